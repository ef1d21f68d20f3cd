/*
 * Drives the logged-in account tab: it shows the user's asset and balance figures, the eight
 * function tiles, the new-message dot and a scrolling notice, and it routes taps on them to other
 * screens. On each resume the views are first painted from the cached account and icon models in
 * XmlCacheUtil, then three server requests (account info, newest message, tile icons) overwrite
 * them when they answer. The isRequesting flag keeps onResume and setUserVisibleHint from starting
 * overlapping account requests. accountModel holds the last account data shown, and the click
 * handlers pass it on to other screens. Recharge and e-account taps make chained requests behind a
 * non-cancelable loading dialog that each callback dismisses.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.InviteFriends.InviteFriendsActivity;
import com.brateria.taihe.p2p.activity.bankcard.BankCardActivity;
import com.brateria.taihe.p2p.activity.bankcard.ChangeToLianlianActivity;
import com.brateria.taihe.p2p.activity.calculator.CalculatorActivity;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.financial.FinancialActivity;
import com.brateria.taihe.p2p.activity.fund.FundActivity;
import com.brateria.taihe.p2p.activity.main.AccountInfoActivity;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.activity.msgcenter.MsgCenterActivity;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.set.SetActivity;
import com.brateria.taihe.p2p.activity.tcoin.TCoinActivity;
import com.brateria.taihe.p2p.activity.userinfo.UserInfoActivity;
import com.brateria.taihe.p2p.http.api.AccountInfoApi;
import com.brateria.taihe.p2p.http.api.AccountInfoIcon;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_Api;
import com.brateria.taihe.p2p.http.api.MsgCenterListApi;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.AccountInfoIconModel;
import com.brateria.taihe.p2p.http.model.AccountInfoModel;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.http.model.MsgCenterListModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.XmlCacheUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.BtnRunningWithNoFocusView;
import com.brateria.taihe.p2p.view.CircleUserImgView;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.umeng.analytics.MobclickAgent;

/**
 * ClassName: AccountFragment <br/> Function: 我的账户页面. <br/>
 */
public class AccountFragment extends Fragment implements View.OnClickListener {
	/** imgUser:用户头像. */
	CircleUserImgView imgUser;

	/** txtSetting:设置. */
	TextView txtSetting;

	/** txtCount:账户总资产（元）. */
	TextView txtCount;

	/** txtBalance:可用余额（元）. */
	TextView txtBalance;

	/** txtRunning:易宝系统维护跑马灯公告. */
	BtnRunningWithNoFocusView txtRunning;

	/** viewCount:包含资产和可用余额的view. */
	View viewCount;

	/** viewAccountNewMsg:是否显示新消息（云朵旁边的小点）. */
	View viewAccountNewMsg;

	/** viewLogin:未登录显示立即登录或注册. */
	View viewLogin;

	/**
	 * btnRecharge:立即充值
	 */
	private Button btnRecharge;

	/**
	 * txtInvestRecoreds:投资记录
	 */
	private TextView txtInvestRecoreds;

	/**
	 * imgInvestRecords:投资记录ICON
	 */
	private ImageView imgInvestRecords;

	/**
	 * txtTcoin:T币
	 */
	private TextView txtTcoin;

	/**
	 * imgTcoin:T币ICON
	 */
	private ImageView imgTcoin;

	/**
	 * txtFuns:定期
	 */
	private TextView txtFuns;

	/**
	 * imgFuns:定期ICON
	 */
	private ImageView imgFuns;

	/**
	 * txtBankcard:银行卡
	 */
	private TextView txtBankcard;

	/**
	 * imgBankcard:银行卡ICON
	 */
	private ImageView imgBankcard;

	/**
	 * txtEqu:e账户
	 */
	private TextView txtEqu;

	/**
	 * imgEqu:e账户
	 */
	private ImageView imgEqu;

	/**
	 * txtInviteFriends:邀请好友
	 */
	private TextView txtInviteFriends;

	/**
	 * imgInviteFriends:邀请好友
	 */
	private ImageView imgInviteFriends;

	/**
	 * txtCalc:计算器
	 */
	private TextView txtCalc;

	/**
	 * imgCalc:计算器
	 */
	private ImageView imgCalc;

	/**
	 * txtMessage:消息
	 */
	private TextView txtMessage;

	/**
	 * imgMessage:消息
	 */
	private ImageView imgMessage;

	/**
	 * True while an account request started by showAccountInfo is pending, so that method starts
	 * no second one; both of its callbacks set it back to false.
	 */
	boolean isRequesting = false;

	/**
	 * Last model handed to showData, either from the cache or from the server; it stays null until
	 * then. Read by the asset-detail and scrolling-notice clicks.
	 */
	private AccountInfoModel accountModel;

	private double balance;
	private double tcoin;
	private double freeze;
	private double count;
	private double equ;
	private double investing;
	private double interest;
	private int tcoinCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.fragment_account, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Lookups happen here, before onResume, because onResume and the callbacks it starts write
		// straight into these fields.
		txtRunning = (BtnRunningWithNoFocusView) view.findViewById(R.id.txt_account_running);
		imgUser = (CircleUserImgView) view.findViewById(R.id.img_account_user);
		txtSetting = (TextView) view.findViewById(R.id.txt_account_setting);

		// The tile containers stay local because only their clicks matter; the text and icon
		// inside each tile are fields because showNetIcon rewrites them.
		View viewFinancial = view.findViewById(R.id.view_account_financial);

		View viewTcoin = view.findViewById(R.id.view_account_tcoin);

		View viewFund = view.findViewById(R.id.view_account_fund);

		View viewBankcard = view.findViewById(R.id.view_account_bankcard);

		View viewEqu = view.findViewById(R.id.view_account_e);

		View viewInvite = view.findViewById(R.id.view_account_invite_friends);

		View viewCalc = view.findViewById(R.id.view_account_calculator);

		View viewMsg = view.findViewById(R.id.view_account_msg);

		viewCount = view.findViewById(R.id.view_account_count);

		txtCount = (TextView) view.findViewById(R.id.txt_account_total);
		viewLogin = view.findViewById(R.id.view_account_login);
		txtBalance = (TextView) view.findViewById(R.id.txt_account_balance);
		btnRecharge = (Button) view.findViewById(R.id.btn_account_recharge);
		viewAccountNewMsg = view.findViewById(R.id.view_account_new_msg);

		txtInvestRecoreds = (TextView) view.findViewById(R.id.txt_account_investment_record);
		imgInvestRecords = (ImageView) view.findViewById(R.id.img_account_investment_record);

		txtTcoin = (TextView) view.findViewById(R.id.txt_account_tcoin);
		imgTcoin = (ImageView) view.findViewById(R.id.img_account_tcoin);

		txtFuns = (TextView) view.findViewById(R.id.txt_account_fund);
		imgFuns = (ImageView) view.findViewById(R.id.img_account_fund);

		txtBankcard = (TextView) view.findViewById(R.id.txt_account_repayment);
		imgBankcard = (ImageView) view.findViewById(R.id.img_account_repayment);

		txtEqu = (TextView) view.findViewById(R.id.txt_account_e);
		imgEqu = (ImageView) view.findViewById(R.id.img_account_e);

		txtInviteFriends = (TextView) view.findViewById(R.id.txt_account_invite_friends);
		imgInviteFriends = (ImageView) view.findViewById(R.id.img_account_invite_friends);

		txtCalc = (TextView) view.findViewById(R.id.txt_account_calculator);
		imgCalc = (ImageView) view.findViewById(R.id.img_account_calculator);

		txtMessage = (TextView) view.findViewById(R.id.txt_account_msg);
		imgMessage = (ImageView) view.findViewById(R.id.img_account_msg);

		// Every clickable view shares this fragment as its listener, and onClick tells them apart
		// by view id.
		txtRunning.setOnClickListener(this);
		imgUser.setOnClickListener(this);
		txtSetting.setOnClickListener(this);
		viewFinancial.setOnClickListener(this);
		viewTcoin.setOnClickListener(this);
		viewFund.setOnClickListener(this);
		viewBankcard.setOnClickListener(this);
		viewEqu.setOnClickListener(this);
		viewInvite.setOnClickListener(this);
		viewCalc.setOnClickListener(this);
		viewMsg.setOnClickListener(this);
		viewLogin.setOnClickListener(this);
		viewCount.setOnClickListener(this);
		btnRecharge.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());

		// 设为false
		isRequesting = false;

		// The user counts as logged in here only when both a cached account model and a non-empty
		// stored token exist; if either is missing, the logged-out layout is shown.
		AccountInfoModel account = XmlCacheUtil.getInstance().get(AccountInfoModel.class);

		String userToken = THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance());
		// 判断用户是否已登录
		if (null != account && !TextUtils.isEmpty(userToken)) {
			// 显示用户数据
			showData(account);
		} else {
			// 隐藏用户数据，显示登录
			viewCount.setVisibility(View.GONE);
			// "- -" is the placeholder for both money fields while no account data is shown.
			txtCount.setText("- -");
			txtBalance.setText("- -");
			imgUser.setVisibility(View.GONE);
			txtSetting.setVisibility(View.GONE);
			txtRunning.setVisibility(View.GONE);
			viewLogin.setVisibility(View.VISIBLE);
		}
		// 新消息
		viewAccountNewMsg.setVisibility(View.GONE);

		// 立即显示缓存中功能图标
		AccountInfoIconModel netIcon = XmlCacheUtil.getInstance().get(AccountInfoIconModel.class);
		// The cached icons are painted at once so the tiles need not wait for the network;
		// showNetIcon does nothing for a null or empty model, leaving the layout defaults.
		showNetIcon(netIcon);

		// The three requests run independently, and each one repaints its own views when it
		// answers.
		showAccountInfo();
		getMsgCenterList();
		getActivityIcon();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume so the analytics library records how long the page
		// was on screen.
		MobclickAgent.onPageEnd(this.getClass().getName());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// A pager calls this when the tab is switched to; the isResumed check keeps the requests
		// from running before onResume has set up the views, while still refreshing on tab
		// switches during a resume.
		if (isVisibleToUser && this.isResumed()) {
			showAccountInfo();
			getMsgCenterList();
			getActivityIcon();
		}
	}

	/**
	 * Requests fresh account info unless one is already pending. On success it hands the model to
	 * showData; on failure it chooses between the logged-out and logged-in layouts.
	 */
	public void showAccountInfo() {
		if (!isRequesting) {
			isRequesting = true;
			AccountInfoApi.getAccountInfo(true, new Callback<AccountInfoModel>() {

				@Override
				public void onSuccess(AccountInfoModel model) {
					isRequesting = false;
					try {
						showData(model);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					isRequesting = false;
					try {
						// The layout switches to logged-out when the server reports NEED_LOGIN or
						// no token is stored; any other failure keeps the logged-in layout with
						// whatever figures were last shown.
						if (ServerResultCode.NEED_LOGIN.equals(resultCode)
								|| TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
							// 隐藏用户数据，显示登录
							viewLogin.setVisibility(View.VISIBLE);
							viewCount.setVisibility(View.GONE);
							txtCount.setText("- -");
							txtBalance.setText("- -");
							imgUser.setVisibility(View.GONE);
							txtSetting.setVisibility(View.GONE);
							// Clearing the stored authentication name makes later asset and
							// recharge taps treat the user as not verified until showData or the
							// user-info lookup stores it again.
							txtRunning.setVisibility(View.GONE);
							// 清空身份认证
							THSharePreferencesHelperUtil.setUserAuthenticaton(ThApplication.getInstance(), "");
						} else {
							// 显示个人信息
							viewCount.setVisibility(View.VISIBLE);
							imgUser.setVisibility(View.VISIBLE);
							txtSetting.setVisibility(View.VISIBLE);
							viewLogin.setVisibility(View.GONE);
						}
						// Both failure branches hide the scrolling notice.
						txtRunning.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});
		}
	}

	/**
	 * Paints the logged-in layout from the model and records it in three places: accountModel, the
	 * stored authentication name and the XML cache, which lets the next onResume show it before
	 * the network answers. If something throws partway through, the views set so far keep their
	 * new values and the later save steps are skipped.
	 */
	final void showData(AccountInfoModel model) {
		try {
			// 缓存数据
			accountModel = model;
			// 账户信息
			txtCount.setText(String.format(getActivity().getString(R.string.account_txtcount_content), model.getASSET()));
			txtBalance.setText("" + MoneyUtil.getDefStr(model.getAVABAL()));
			viewCount.setVisibility(View.VISIBLE);
			viewLogin.setVisibility(View.GONE);
			txtSetting.setVisibility(View.VISIBLE);

			// 获取头像
			String avatarUrl = THSharePreferencesHelperUtil.getUserAvatarUrl(getActivity());
			ImageLoadUtil.loadAvatarImage(imgUser, avatarUrl, R.drawable.img_account_user_default,
					R.drawable.img_account_user_default);
			imgUser.setVisibility(View.VISIBLE);

			// The notice is shown only when the model carries a non-empty description; otherwise
			// it is hidden, so a stale message does not persist.
			if (!TextUtils.isEmpty(model.getYBDESCRIPTION())) {
				txtRunning.setText(model.getYBDESCRIPTION());
				txtRunning.setVisibility(View.VISIBLE);
			} else {
				txtRunning.setVisibility(View.GONE);
			}

			// 保存身份认证
			THSharePreferencesHelperUtil.setUserAuthenticaton(ThApplication.getInstance(), model.getAUTHENTICNAME());
			// 缓存
			XmlCacheUtil.getInstance().save(model);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getActivityIcon:获取服务端的功能模块图标.
	 */
	private void getActivityIcon() {
		// On success the icon model is cached before it is shown, so the next onResume paints it
		// at once. On failure the cached copy is shown again, if one exists.
		AccountInfoIcon.getAccountInfoIcon(new Callback<AccountInfoIconModel>() {

			@Override
			public void onSuccess(AccountInfoIconModel model) {

				try {
					// 缓存
					XmlCacheUtil.getInstance().save(model);

					showNetIcon(model);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				try {
					// 显示缓存中的数据
					AccountInfoIconModel model = XmlCacheUtil.getInstance().get(AccountInfoIconModel.class);
					if (model != null) {
						showNetIcon(model);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Each detail entry's KEY picks the tile whose title and icon are replaced, following the
	 * mapping in the case comments. Keys outside "1" to "8" are ignored, and if two entries share
	 * a key the later one wins. A null or empty list leaves every tile as it was.
	 */
	final void showNetIcon(AccountInfoIconModel model) {
		try {
			if (model != null && model.getDETAIL() != null && model.getDETAIL().size() > 0) {
				for (AccountInfoIconModel.DETAILEntity item : model.getDETAIL()) {
					switch (item.getKEY()) {
						case "1": {
							// 投资记录
							txtInvestRecoreds.setText(item.getTITLE());
							// The same drawable serves as both placeholder and error image, so a
							// tile keeps its built-in icon while the URL loads or if it fails.
							ImageLoadUtil
									.loadNormalImage(imgInvestRecords, item.getURL(),
											R.drawable.img_account_investment_record,
											R.drawable.img_account_investment_record);
							break;
						}

						case "2": {
							// T币
							txtTcoin.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgTcoin, item.getURL(), R.drawable.img_account_tcoin_default,
									R.drawable.img_account_tcoin_default);

							break;
						}

						case "3": {
							// 定期
							txtFuns.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgFuns, item.getURL(), R.drawable.img_account_fund_default,
									R.drawable.img_account_fund_default);

							break;
						}

						case "4": {
							// 银行卡
							txtBankcard.setText(item.getTITLE());
							ImageLoadUtil
									.loadNormalImage(imgBankcard, item.getURL(), R.drawable.img_account_bankcard_default,
											R.drawable.img_account_bankcard_default);

							break;
						}

						case "5": {
							// e账户
							txtEqu.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgEqu, item.getURL(), R.drawable.img_account_e_default,
									R.drawable.img_account_e_default);

							break;
						}

						case "6": {
							// 邀请好友
							txtInviteFriends.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgInviteFriends, item.getURL(),
									R.drawable.img_account_invite_friends, R.drawable.img_account_invite_friends);
							break;
						}

						case "7": {
							// 计算器
							txtCalc.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgCalc, item.getURL(), R.drawable.img_account_calculator,
									R.drawable.img_account_calculator);
							break;
						}

						case "8": {
							// 消息
							txtMessage.setText(item.getTITLE());
							ImageLoadUtil.loadNormalImage(imgMessage, item.getURL(), R.drawable.img_account_msg,
									R.drawable.img_account_msg);
							break;
						}

						default: {
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the message list with the arguments as given and looks only at its first entry to
	 * decide whether the new-message dot shows. The dot appears only when that entry's READSTATE
	 * is not "2" and its SENDTIME is non-null and differs from the stored last message time. For
	 * example, a SENDTIME equal to the stored value hides the dot, while any different value shows
	 * it.
	 */
	private void getMsgCenterList() {
		MsgCenterListApi.getMsgCenterList(1, 1, 0, new Callback<MsgCenterListModel>() {

			@Override
			public void onSuccess(MsgCenterListModel model) {

				try {
					if (null == model || null == model.getDETAIL() || model.getDETAIL().size() <= 0) {
						viewAccountNewMsg.setVisibility(View.GONE);
					} else {
						if ("2".equals(model.getDETAIL().get(0).getREADSTATE())) {
							viewAccountNewMsg.setVisibility(View.GONE);
						} else {
							String serviceTime = model.getDETAIL().get(0).getSENDTIME();
							String lastMsgTime = THSharePreferencesHelperUtil.getLastMsgTime();
							if (null != serviceTime && !serviceTime.equals(lastMsgTime)) {
								viewAccountNewMsg.setVisibility(View.VISIBLE);
							} else {
								viewAccountNewMsg.setVisibility(View.GONE);
							}
						}
					}
				} catch (Exception e) {
					// An exception while inspecting the list, like a request failure, leaves the
					// dot hidden.
					viewAccountNewMsg.setVisibility(View.GONE);
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				viewAccountNewMsg.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A result of -1 from checkNetworkingState counts as no connection, and every tap stops
		// here with a toast.
		boolean isNetWorkConnted = NetworkingUtil.checkNetworkingState(getActivity()) == -1 ? false : true;
		if (!isNetWorkConnted) {
			// 网络连接有问题
			ToastUtil.showNormalToast("请检查网络连接", getActivity());
			return;
		}
		int vId = v.getId();
		// The token check comes before any routing, so without a token every tap, the calculator
		// included, opens the login screen.
		if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
			// 登录页面
			Intent it = new Intent(getActivity(), DLZCActivity.class);
			startActivity(it);
		} else if (R.id.view_account_calculator == v.getId()) {
			// 计算器页面
			Intent it = new Intent(getActivity(), CalculatorActivity.class);
			startActivity(it);
		} else {
			// 已经登录的用户操作
			switch (vId) {
				case R.id.img_account_user: {
					// 用户信息
					Intent it = new Intent(getActivity(), UserInfoActivity.class);
					startActivity(it);

					break;
				}

				case R.id.txt_account_setting: {
					// 设置
					Intent it = new Intent(getActivity(), SetActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_count: {
					// 资产详情
					Intent it = new Intent(getActivity(), AccountInfoActivity.class);
					// 判断是否已实名认证
					String realName = THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance());
					// With no stored authentication name the user gets a toast, but
					// AccountInfoActivity still opens without the account extra. A verified user
					// whose accountModel is still null gets a busy toast and no screen; otherwise
					// the model travels as the "accountInfo" extra.
					if (TextUtils.isEmpty(realName)) {
						ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
					} else {
						if (null == accountModel) {
							ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
							return;
						}
						it.putExtra("accountInfo", accountModel);
					}
					startActivity(it);

					break;
				}

				case R.id.view_account_financial: {
					// 投资记录
					Intent it = new Intent(getActivity(), FinancialActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_tcoin: {
					// T币
					Intent it = new Intent(getActivity(), TCoinActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_fund: {
					// 理财账户
					Intent it = new Intent(getActivity(), FundActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_e: {
					// e账户
					goToEquDetailPage();

					break;
				}

				case R.id.view_account_bankcard: {
					// 银行卡
					Intent it = new Intent(getActivity(), BankCardActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_invite_friends: {
					// 邀请好友
					Intent it = new Intent(getActivity(), InviteFriendsActivity.class);
					startActivity(it);

					break;
				}

				case R.id.view_account_msg: {
					// 消息中心
					Intent it = new Intent(getActivity(), MsgCenterActivity.class);
					startActivity(it);

					break;
				}

				case R.id.btn_account_recharge: {
					// 立即充值
					goToRechargePage();
					break;
				}
				case R.id.txt_account_running: {
					// 易宝改签连连
					Intent intent = new Intent(getActivity(), ChangeToLianlianActivity.class);
					Bundle bundle = new Bundle();
					// The available balance is turned into a string by concatenation, and the
					// second balance is passed as the model's string; both come from accountModel.
					bundle.putString("avaliabale_amount", "" + accountModel.getAVABAL());
					bundle.putString("yibao_yuE", accountModel.getYBBANLANCE());
					intent.putExtras(bundle);
					startActivity(intent);
					break;
				}
				default: {
					break;
				}
			}
		}
	}

	/**
	 * goToRechargePage:立即充值的操作.
	 */
	private void goToRechargePage() {

		// The non-cancelable loading dialog blocks further taps until a callback dismisses it.
		// With a stored authentication name the flow goes straight to toRechargePage; otherwise
		// the user info is fetched first to learn the verification state.
		final DialogLoadingView loadingView = new DialogLoadingView(getActivity());
		loadingView.setCancelable(false);
		loadingView.show(getFragmentManager(), "");

		String userAuthticatonInfo = THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance());
		if (TextUtils.isEmpty(userAuthticatonInfo)) {
			// 本地没有实名认证信息
			// 请求用户信息(包含用户绑卡数据)，判断登陆用户是否已经实名认证了
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

				@Override
				public void onSuccess(UserInfoModel model) {
					// The dialog is dismissed as soon as the user info arrives, so the
					// recharge-detail request that may follow runs with no dialog on screen.
					loadingView.dismiss();
					try {
						if (null != model) {
							// An unverified user gets the warning toast and is still sent to
							// RechargeActivity, but with no recharge details attached.
							if (TextUtils.isEmpty(model.getAUTHENTICNAME())) {
								ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
								Intent it = new Intent(getActivity(), RechargeActivity.class);
								startActivity(it);
							} else {
								// Storing the name and the pay-password state means the next
								// recharge tap skips this lookup and goes directly to
								// toRechargePage.
								THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(),
										model.getAUTHENTICNAME());
								// 保存支付密码设置状态
								String payPassword = model.getAUTHENTICPAYPWD();
								THSharePreferencesHelperUtil.setUserPayPassword(payPassword);
								// 已实名认证，加载充值信息
								toRechargePage(loadingView);
							}
						} else {
							// A null model only shows a toast, and no screen opens.
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					loadingView.dismiss();
					ToastUtil.showNormalToast(msg, getActivity());
				}

			});

		} else {
			// 已经是实名认证的用户
			toRechargePage(loadingView);
		}
	}

	/**
	 * goToEquDetailPage:获取e账户产品的itemId，然后跳转到产品详情页面.
	 */
	private void goToEquDetailPage() {

		// Fetches the e-account product and opens its detail page. When the result is null the
		// item id becomes an empty string, and the page is still opened with it along with the "2"
		// argument as passed.
		final DialogLoadingView loadingView = new DialogLoadingView(getActivity());
		loadingView.setCancelable(false);
		loadingView.show(getFragmentManager(), "");

		Investment_E_Api.getEInvestmentListApi(false, new Callback<Investment_E_Model>() {
			@Override
			public void onSuccess(Investment_E_Model result) {
				loadingView.dismiss();
				try {
					String itemId = result != null ? result.getITEMID() : "";
					startActivity(InvestItemDetailActivity.newIntent(getActivity(), itemId, "2"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				loadingView.dismiss();
				try {
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * toRechargePage:(加载充值相关信息，初始化充值界面).
	 */
	final void toRechargePage(final DialogLoadingView loadingView) {
		// Fetches the recharge details and opens RechargeActivity with them as the "rechargeInfo"
		// extra. A failure shows the server's message instead, and both callbacks dismiss the
		// dialog passed in by goToRechargePage.
		RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {

			@Override
			public void onSuccess(RechargeDetailModel result) {
				loadingView.dismiss();
				try {
					Intent it = new Intent(getActivity(), RechargeActivity.class);
					it.putExtra("rechargeInfo", result);
					startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				loadingView.dismiss();
				try {
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}
}
