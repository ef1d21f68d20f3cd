/*
 * Shows the detail page for one product item whose id arrives in the fragment arguments, and lets
 * the user type an amount, see an estimated return and buy, withdraw or open related pages.
 * onActivityCreated inflates the layout and init binds views and listeners; onResume then calls
 * getEquDetail, whose response fills the views and sets the shared fields model, highInvest,
 * RateOfWanYuan and availableBalance. The text watcher and the click handlers read those fields.
 * Buying runs lend, then checkUserPayPassword, then submitTender, with each step possibly
 * detouring to an authentication, pay-password or recharge screen. Screens are pushed through
 * replaceFragment onto android.R.id.content with back-stack entries.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.dlzc.fragment.LoginFragment;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetJYPwdFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_DetailApi;
import com.brateria.taihe.p2p.http.api.Investment_E_DetailWithDrawFragmentApi;
import com.brateria.taihe.p2p.http.api.Investment_E_SubmitApi;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailModel;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailSubmitModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.http.model.WithDrawDetailModel;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State here is shared between view listeners and network callbacks, all touching the same fields;
 * model stays null until the first successful detail response.
 */
public class ToInvest_Equ_DetailFragment extends BaseFragment {

	/**
	 * Argument key written by newFragment and read back in init to get the item id that
	 * getEquDetail sends.
	 */
	public final static String INVEST_ITEM_ID = "investItemId";

	View viewExpect, viewClickView, viewRate;
	TextView txtBottomExpect;
	ImageView imgLive, imgLoadView, imgSafe, imgRule;
	Button btnBottomSellAll;
	AnimationDrawable frameAnimation;
	private Button btnLend;
	private TextView txtAutoSetting, txtService;
	private TextView txtWithDraw;
	private View viewDealWith, viewEarnsCount, viewAmount, viewErans, viewFrg;
	private LinearLayout viewSafe, viewRule, viewLive;
	/**
	 * The three flags below are true while the matching child section is collapsed (hidden, "up"
	 * icon); the click listener flips them on each tap.
	 */
	LinearLayout viewSafeChild, viewRuleChild, viewLiveChild;
	/**the item id used to query the detail*/
	private String itemId;
	/** swipe layout */
	SwipeRefreshLayout refreshLayout;
	View loadView;
	TextView txtLoadView;
	/**edit of bottom*/
	ClearEditText editbottom;
	/**Edit Cover button*/
	Button btnEditCover;
	/**text show of e-qutiy*/
	TextView txtEarns, txtRate, txtRateReward, txtEarnsOf, txtEarnsCount;
	/**count of money*/
	TextView txtAmount, txtResidual, txtDealWith, txtPercent, txtShow;
	/** is need to show all of introduce of live*/
	boolean isLiveAll = true;
	/** is need to show all of introduce of safe*/
	boolean isSafeAll = true;
	/** is need to show all of introduce of rule*/
	boolean isRuleAll = true;
	/**user Balance*/
	double availableBalance = 0;
	/** limited max tender */
	double highInvest = 0;
	/** income per ten thousand */
	double RateOfWanYuan = 0;

	/**
	 * Last successful detail response; while it is null the click listener refuses every click
	 * with a busy toast, including the section toggles.
	 */
	Investment_E_DetailModel model;
	/** whether it is in requesting  data*/
	boolean isRequesting=false;;

	/**
	 * load Ebao page.
	 * 
	 * @param itemId
	 *            item id for query interface
	 * 
	 * @return the new fragment
	 */
	public static ToInvest_Equ_DetailFragment newFragment(String itemId) {
		ToInvest_Equ_DetailFragment fragment = new ToInvest_Equ_DetailFragment();

		// The id is passed through the arguments bundle so init can read it with getArguments
		// after the fragment is attached.
		Bundle args = new Bundle();
		args.putString(INVEST_ITEM_ID, itemId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * One handler for every registered view. It first hides the keyboard and both hint panels and
	 * requires a loaded model. The revenue-description link, the service link and the three
	 * section toggles work without login; every other id goes to the default branch, which needs
	 * network and a stored user token, otherwise it pushes LoginFragment. txtAutoSetting is
	 * registered too but has no inner case, so after those checks it does nothing.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			hideInput();
			txtShow.setVisibility(View.GONE);
			viewExpect.setVisibility(View.GONE);
			if (model == null) {
				ToastUtil.showNormalToast("服务器繁忙", getActivity());
				return;
			}
			switch (v.getId()) {
			case R.id.view_equ_detail_alllincome:
				if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
					ToastUtil.showNormalToast("请检查网络连接",
							getActivity());
					return;
				}
				WebViewFragment f = new WebViewFragment();
				Bundle arg = new Bundle();
				arg.putInt("key_model", 7);
				// Opens the revenue description URL taken from the loaded model in a
				// WebViewFragment pushed onto the back stack.
				arg.putString("ABOUT_RICHCOIN_URL",model.getREVENUEDESCRIPTIONURL()); 
				f.setArguments(arg);
				replaceFragment(f,"WebViewFragment");
				break;
			case R.id.view_equ_detail_live_up:
				// Collapsed state expands: flag cleared, "down" icon, children shown; the else
				// branch reverses all three.
				if (isLiveAll) {
					isLiveAll = false;
					imgLive.setImageResource(R.drawable.down);
					viewLiveChild.setVisibility(View.VISIBLE);
				} else {
					isLiveAll = true;
					imgLive.setImageResource(R.drawable.up);
					viewLiveChild.setVisibility(View.GONE);
				}
				break;
			case R.id.view_equ_detail_safe_up:
				if (isSafeAll) {
					isSafeAll = false;
					imgSafe.setImageResource(R.drawable.down);
					viewSafeChild.setVisibility(View.VISIBLE);
				} else {
					isSafeAll = true;
					imgSafe.setImageResource(R.drawable.up);
					viewSafeChild.setVisibility(View.GONE);
				}
				break;
			case R.id.view_equ_detail_rule_up:
				if (isRuleAll) {
					isRuleAll = false;
					viewRuleChild.setVisibility(View.VISIBLE);
					imgRule.setImageResource(R.drawable.down);
				} else {
					isRuleAll = true;
					viewRuleChild.setVisibility(View.GONE);
					imgRule.setImageResource(R.drawable.up);
				}
				break;
			case R.id.txt_equ_detail__rule_service:
				if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
					ToastUtil.showNormalToast("请检查网络连接",
							getActivity());
					return;
				}
				WebViewFragment fr = new WebViewFragment();
				Bundle args = new Bundle();
				args.putInt("key_model", 8);
				// Same as the revenue link but with the service agreement URL from the model and
				// its own back-stack tag.
				args.putString("ABOUT_RICHCOIN_URL",model.getSERVICEAGREEMENTURL()); 
				fr.setArguments(args);
				replaceFragment(fr, "WebViewFragment_EquService");
				break;

			default:
				if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
					ToastUtil.showNormalToast("请检查网络连接",
							getActivity());
					return;
				}
				/** 必须登录了才能响应点击事件，否则跳转到登录界面 */
				if (TextUtils.isEmpty(THSharePreferencesHelperUtil
						.getUserToken(getActivity()))) {
					LoginFragment fragment = new LoginFragment();
					Bundle b = new Bundle();
					b.putString("FROM_PAGE_TAG", "FROM_PAGE_TAG");
					fragment.setArguments(b);
					replaceFragment(fragment, "LoginFragment");
					return;
				}

				// Reached only when the network is up and the user has a token; picks the
				// logged-in action for the clicked id.
				switch (v.getId()) {
				case R.id.txt_equ_detailWithDraw:
					equWithdraw();
					break;
				case R.id.view_equ_detail_earnsOfCount:
					replaceFragment(new ToInvest_Equ_DetaiAlllIncomeFragment(),
							"ToInvest_Equ_DetaiAlllIncomeFragment");
					break;

				case R.id.view_equ_detail_holdingAmount:
					replaceFragment(
							new ToInvest_Equ_DetailHoldindAmountFragment(),
							"ToInvest_Equ_DetailHoldindAmountFragment");
					break;

				case R.id.view_equ_detail_holdingOrderCount:
					replaceFragment(new ToInvest_Equ_DetailHistoryFragment(),
							"ToInvest_Equ_DetailHistoryFragment");
					break;
				case R.id.btn_invest_equ_lend:// 购买
					lend();
					break;
				}
				break;
			}

		}
	};

	/**
	 * Binds every view, wires the listeners, reads itemId and shows the loading overlay with its
	 * animation. It sends no request itself; the first fetch comes from onResume, which runs after
	 * onActivityCreated.
	 */
	private void init(View v) {
		txtWithDraw = (TextView) v.findViewById(R.id.txt_equ_detailWithDraw);
		viewErans = v.findViewById(R.id.view_equ_detail_alllincome);
		txtEarns = (TextView) v.findViewById(R.id.txt_equ_detail_holdingEarns);
		txtAmount = (TextView) v
				.findViewById(R.id.txt_equ_detail_holdingAmount2);
		viewAmount = v.findViewById(R.id.view_equ_detail_holdingAmount);

		txtEarnsCount = (TextView) v
				.findViewById(R.id.txt_equ_detail_earnsOfAllCount);
		viewEarnsCount = v.findViewById(R.id.view_equ_detail_earnsOfCount);

		viewDealWith = v.findViewById(R.id.view_equ_detail_holdingOrderCount);
		txtDealWith = (TextView) v
				.findViewById(R.id.txt_equ_detail_holdingOrderCount);

		txtResidual = (TextView) v.findViewById(R.id.txt_equ_detail_surplus);

		txtEarnsOf = (TextView) v
				.findViewById(R.id.txt_equ_details_earnsOf10000);

		viewRate = v.findViewById(R.id.txt_equ_details_rate_reward_view);

		txtRate = (TextView) v.findViewById(R.id.txt_equ_details_rate);

		txtRateReward = (TextView) v
				.findViewById(R.id.txt_equ_details_rate_reward);

		txtPercent = (TextView) v.findViewById(R.id.txt_equ_details_percent);

		txtAutoSetting = (TextView) v
				.findViewById(R.id.txt_equ_detail_autoSetting);

		viewLive = (LinearLayout) v.findViewById(R.id.view_equ_detail_live_up);

		imgLive = (ImageView) v.findViewById(R.id.img_equ_detail_live_up);

		viewLiveChild = (LinearLayout) v
				.findViewById(R.id.view_equ_detail_live_child);

		viewSafe = (LinearLayout) v.findViewById(R.id.view_equ_detail_safe_up);

		imgSafe = (ImageView) v.findViewById(R.id.img_equ_detail_safe_up);

		viewSafeChild = (LinearLayout) v
				.findViewById(R.id.view_equ_detail_safe_child);

		viewRule = (LinearLayout) v.findViewById(R.id.view_equ_detail_rule_up);

		imgRule = (ImageView) v.findViewById(R.id.img_equ_detail_rule_up);

		viewRuleChild = (LinearLayout) v
				.findViewById(R.id.view_equ_detail_rule_child);

		txtService = (TextView) v.findViewById(R.id.txt_equ_detail__rule_service);

		btnBottomSellAll = (Button) v
				.findViewById(R.id.txt_invest_equ_sellAllGoBut);

		viewSellStill = v.findViewById(R.id.view_invest_equ_sellStill);

		editbottom = (ClearEditText) v
				.findViewById(R.id.edit_invest_equ_bottom);
		
		btnEditCover=(Button)v.findViewById(R.id.btn_equ_detail_Edit_Cover);
		
		
		// Overlay button on the amount input. No token opens DLZCActivity; a token with no stored
		// authentication goes to dealCoverBtn, which re-checks on the server; an authenticated
		// user with zero or negative balance gets the recharge dialog; with a positive balance
		// nothing happens, and getEquDetail hides the button in that case anyway.
		btnEditCover.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))){
					startActivity(new Intent(getActivity(),DLZCActivity.class));
				}else{
					if(TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))){
						dealCoverBtn();
					}else{
						if(availableBalance <= 0){
							checkBalance();
						}
					}
				}
			}
		});

		btnLend = (Button) v.findViewById(R.id.btn_invest_equ_lend);

		txtShow = (TextView) v.findViewById(R.id.txt_equ_details_show);

		viewExpect = v.findViewById(R.id.view_equ_detail_expect);

		txtBottomExpect = (TextView) v
				.findViewById(R.id.txt_equ_details_bottom_expect);

		txtWithDraw.setOnClickListener(listener);

		btnLend.setOnClickListener(listener);

		viewErans.setOnClickListener(listener);

		viewEarnsCount.setOnClickListener(listener);

		viewAmount.setOnClickListener(listener);

		viewDealWith.setOnClickListener(listener);

		txtService.setOnClickListener(listener);

		txtAutoSetting.setOnClickListener(listener);

		viewLive.setOnClickListener(listener);

		viewSafe.setOnClickListener(listener);

		viewRule.setOnClickListener(listener);

		// Tapping the input shows the limit hint in txtShow; the focus listener in onEditChange
		// hides it again when focus leaves.
		editbottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtShow.setVisibility(View.VISIBLE);
			}
		});

		// Must run after editbottom, txtShow, viewExpect and txtBottomExpect are bound, because
		// its listeners use all four.
		onEditChange();
		// onResume fetches details only when this id is non-null.
		itemId = getArguments().getString(INVEST_ITEM_ID);
		viewFrg = v.findViewById(R.id.viewFrg);
		// Touching the page background hides the keyboard and both panels; returning false leaves
		// the touch unconsumed so the views underneath still handle it.
		viewFrg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideInput();
				txtShow.setVisibility(View.GONE);
				viewExpect.setVisibility(View.GONE);
				return false;
			}
		});

		// Retrieve the SwipeRefreshLayout
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.vpid_refresh);
		// Set a listener to be invoked when the list should be refreshed.
		SwipeRefreshLayoutUtil.initStyle(refreshLayout);
		// Offline: the spinner is stopped at once and a toast shown. Online: getEquDetail's
		// callbacks stop the spinner; if a request is already running, the spinner is stopped when
		// that request finishes.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
					refreshLayout.setRefreshing(false);
					ToastUtil.showNormalToast("网络连接已断开", getActivity());
					return;
				}
				getEquDetail();
			}
		});

		loadView = v.findViewById(R.id.view_id_load);
		imgLoadView = (ImageView) v.findViewById(R.id.img_id_load);
		txtLoadView = (TextView) v.findViewById(R.id.txt_load_id);
		viewClickView = v.findViewById(R.id.view_id_click);
		// Retry tap on the failure overlay: switches the overlay back to the loading animation and
		// text and hides the retry view before requesting again.
		loadView.setOnClickListener(new View.OnClickListener() {
            // click event in case of failure, refresh
			@Override
			public void onClick(View view) {
				imgLoadView.setBackgroundResource(R.drawable.loading);
				txtLoadView.setText("加载中...");
				frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
				loadView.setVisibility(View.VISIBLE);
				viewClickView.setVisibility(View.GONE);
				// start is posted so it runs after the current layout pass, once the background
				// drawable is attached to a laid-out view.
				imgLoadView.post(new Runnable() {

					@Override
					public void run() {

						frameAnimation.start();
					}
				});
				getEquDetail();
			}
		});
		// Initial state: the loading overlay covers the page until getEquDetail reports success or
		// failure.
		loadView.setVisibility(View.VISIBLE);
		viewClickView.setVisibility(View.GONE);
		imgLoadView.setBackgroundResource(R.drawable.loading);
		txtLoadView.setText("加载中...");

		frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
		imgLoadView.post(new Runnable() {

			@Override
			public void run() {

				frameAnimation.start();
			}
		});

	}

	/**
	 * Builds the page content here rather than in onCreateView, then sets the title and back
	 * button before init binds the views.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_equ_detail, null);
		setContentView(v);
		setTitle("e取");
		setBackBtnListener(getActivity());

		init(v);

	}
	
	// estimated income when monitoring key cursor of edit
	private void onEditChange() {
		// MoneyValueFilter plus a hard cap of 12 characters on what can be typed.
		editbottom.setFilters(new InputFilter[] { new MoneyValueFilter(), new InputFilter.LengthFilter(12) });
		editbottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					txtShow.setVisibility(View.VISIBLE);
				} else {
					txtShow.setVisibility(View.GONE);
				}
			}
		});

		editbottom.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Unparseable text leaves money at 0, so the estimate shows 0.00. When money
				// exceeds highInvest the text is replaced with the cap to two decimals and the
				// cursor moved to the end. That setText fires this method again with the capped
				// value, which is no longer above the cap, so the loop stops. Before the first
				// detail response highInvest is 0, so any positive input is reset to 0.00.
				double money = 0;
				String str = s.toString();
				if (str.length() > 0) {
					try {
						money = Double.parseDouble(str);
					} catch (Exception e) {
					} finally {
						if (highInvest < money) {
							money = highInvest;
							editbottom.setText(String.format("%1$2.2f",
									highInvest));
							editbottom.setSelection(editbottom.getText()
									.toString().length());
						}

						// RateOfWanYuan is earnings per 10,000 units. Example: 50000 typed with a
						// rate of 1.25 gives 50000 * 1.25 / 10000 = 6.25.
						double currentExpect = money * RateOfWanYuan / 10000;

						txtBottomExpect.setText(String.format("%1$2.2f",
								currentExpect));
						viewExpect.setVisibility(View.VISIBLE);
					}

				} else {
					// Empty text hides the estimate panel instead of showing 0.00.
					viewExpect.setVisibility(View.GONE);
				}
			}
		});

	}

	// to open page of lend
	final void lend() {
		// Step one of buying: null or "0" item status blocks the purchase. If no authentication
		// name is stored locally, it is fetched from the server; an empty name sends the user to
		// the approval page, and otherwise the name and pay password are cached before
		// checkUserPayPassword continues.
		if (model.getITEMSTATUS() == null || "0".equals(model.getITEMSTATUS())) {
			ToastUtil.showNormalToast("暂不可购买", getActivity());
			return;
		}
		if(TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))){
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>(){
				@Override
				public void onSuccess(UserInfoModel model) {
					try {
						if(model != null){
							if(TextUtils.isEmpty(model.getAUTHENTICNAME())){
								ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
								goToApprovmentPage();
							}else{
								THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), model.getAUTHENTICNAME());
								THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
								checkUserPayPassword();
							}
						}else{
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFail(ServerResultCode code, String msg) {
					if(NetworkingUtil.checkNetworkingState(getActivity()) == -1){
						msg = "网络连接已断开";
					}
					if(ServerResultCode.NETWORK_ERROR == code || ServerResultCode.TIME_OUT == code ){
						msg = "当前投标人数过多，请稍后再试";
					}
					ToastUtil.showNormalToast(msg, getActivity());
		        }
			});
		}else{
			checkUserPayPassword();
		}
	}

	// checks real-name authentication, then prompts for a recharge
	final void dealCoverBtn(){
		final DialogLoadingView dialog = new DialogLoadingView(getActivity());
		dialog.setCancelable(false);
		dialog.show(getFragmentManager(), "");
		
		if(TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))){
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>(){
				@Override
				public void onSuccess(UserInfoModel model) {
					dialog.dismiss();
					try {
						if(model != null){
							if(TextUtils.isEmpty(model.getAUTHENTICNAME())){
								ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
								goToApprovmentPage();
							}else{
								THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), model.getAUTHENTICNAME());
								THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
								checkBalance();
							}
						}else{
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFail(ServerResultCode code, String msg) {
					dialog.dismiss();
					if(NetworkingUtil.checkNetworkingState(getActivity()) == -1){
						msg = "网络连接已断开";
					}
					if(ServerResultCode.NETWORK_ERROR == code || ServerResultCode.TIME_OUT == code ){
						msg = "当前投标人数过多，请稍后再试";
					}
					ToastUtil.showNormalToast(msg, getActivity());
		        }
			});
		}else{
			dialog.dismiss();
			checkBalance();
		}
	}
	
	/**
	 * Pushes PayApproveFragment with from_page set to 6, replacing the whole activity content and
	 * adding a back-stack entry.
	 */
	final void goToApprovmentPage(){
		Fragment approveFragment = new PayApproveFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("from_page",6);
		approveFragment.setArguments(bundle);
		FragmentTransaction ssmanager = getFragmentManager().beginTransaction();
		ssmanager.replace(android.R.id.content, approveFragment, "PayApproveFragment");
		ssmanager.addToBackStack("PayApproveFragment");
		ssmanager.commit();
	}
	
	// open the withdraw page
	final void equWithdraw() {
		if (model.getITEMSTATUS() == null) {
			ToastUtil.showNormalToast("暂不可购买", getActivity());
			return;
		}
		// before entering the withdraw page, check whether the account
		// has passed real-name validation.
		String userAuth = THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity());
		if (userAuth.length() == 0) {
			ToastUtil.showNormalToast("请先进行实名认证", getActivity());
			return;
		}
		final DialogLoadingView dialog=new DialogLoadingView(getActivity());
		dialog.setCancelable(false);
		dialog.show(getFragmentManager(), "");
		
		addCall(Investment_E_DetailWithDrawFragmentApi.getWithDrawDeatil(new Callback<WithDrawDetailModel>() {

			@Override
			public void onSuccess(WithDrawDetailModel model) {
				dialog.dismiss();
				try {
					if (model == null) {
						ToastUtil.showNormalToast("服务器繁忙,请稍后再试", getActivity());
						return;
					}
					ToInvest_Equ_DetailWithDrawFragment fragment = new ToInvest_Equ_DetailWithDrawFragment();
					Bundle args = new Bundle();
					args.putParcelable("equWithdrawModel", model);
					fragment.setArguments(args);
					replaceFragment(fragment,"ToInvest_Equ_DetailWithDrawFragment");
				} catch (Exception e) {
					ToastUtil.showNormalToast("服务器繁忙,请稍后再试", getActivity());
					e.printStackTrace();
					return;
				}
			}
			
			@Override
			public void onFail(ServerResultCode code, String msg) {
				dialog.dismiss();
				ToastUtil.showNormalToast(msg, getActivity());
            }
		}));
	}

	/*
	 * request net data for Equity detail information
	 *
	 */
	final void getEquDetail() { // Equity
		// Drops the call while a previous detail request is still running.
		if(isRequesting){
			return;
		}
		isRequesting=true;

		addCall(Investment_E_DetailApi.geteEinvestmentDetail(itemId,new Callback<Investment_E_DetailModel>() {
			@Override
			public void onSuccess(Investment_E_DetailModel model) {
				// The overlay, the busy flag and the refresh spinner are reset before the try, so
				// any later exception still leaves the page able to retry.
				frameAnimation.stop();
				loadView.setVisibility(View.GONE);
				isRequesting=false;
				refreshLayout.setRefreshing(false);
				try {
					ToInvest_Equ_DetailFragment.this.model = model;
                    //for not login;
                    if(THSharePreferencesHelperUtil.getUserToken(getActivity())==null || THSharePreferencesHelperUtil.getUserToken(getActivity()).length()==0){
                    }else {
                        // Each personal amount is parsed; a negative value is shown as 0.00,
                        // anything else through the format_money resource. Example: "-3.5" shows
                        // 0.00, "12.3" is formatted as 12.3.
                        if(model.getYESTERDAYREVENUE()!=null) {
                            if(Double.parseDouble(model.getYESTERDAYREVENUE()) <0){
                                txtEarns.setText(String.format(getActivity().getString(R.string.format_money),Double.parseDouble("0.00")));
                            }else {
                                txtEarns.setText(String.format(getActivity().getString(R.string.format_money),
                                        Double.parseDouble(model.getYESTERDAYREVENUE())));
                            }
                        }
                        if(model.getCUMULATIVEREVENUE()!=null) {// 累计收益
                            if(Double.parseDouble(model.getCUMULATIVEREVENUE()) <0){
                                txtEarnsCount.setText(String.format(getActivity().getString(R.string.format_money),Double.parseDouble("0.00")));
                            }else{
                                txtEarnsCount.setText(String.format(getActivity().getString(R.string.format_money),
                                        Double.parseDouble(model.getCUMULATIVEREVENUE())));
                            }
                        }
                        if(model.getHOLDINGAMOUNT()!=null){//待收本金
                            if(Double.parseDouble(model.getHOLDINGAMOUNT()) <0){
                                txtAmount.setText(String.format(getActivity().getString(R.string.format_money),Double.parseDouble("0.00")));
                            }else {
                                txtAmount.setText(String.format(getActivity().getString(R.string.format_money),
                                        Double.parseDouble(model.getHOLDINGAMOUNT())));
                            }
                        }

                        if(model.getPURCHASEAMOUNT()!=null){// 持有订单总数
                            if(Double.parseDouble(model.getPURCHASEAMOUNT()) <0){
                                txtDealWith.setText(String.format(getActivity().getString(R.string.format_money),Double.parseDouble("0.00")));
                            }else  {
                                txtDealWith.setText(String.format(getActivity().getString(R.string.format_money),
                                        Double.parseDouble(model.getPURCHASEAMOUNT())));
                            }
                        }

                        editbottom.setHint("最多可转入"+MoneyUtil.getDefStr(model.getLIMITAMOUNT())+"元");
                    }
					// From here on the fields are filled whether or not the user is logged in.
					txtResidual.setText(MoneyUtil.getDefStr(model.getRESIDUALAMOUNT()));// 剩余可投
					if(model.getANNUALREVENUE()!=null) {
                        if(Double.parseDouble(model.getANNUALREVENUE()) <0){
                            txtRate.setText(String.format(getActivity().getString(R.string.format_money),Double.parseDouble("0.00")));
                        }else  {
                            txtRate.setText(String.format(getActivity().getString(R.string.format_money),
                                    Double.parseDouble(model.getANNUALREVENUE())));
                        }
                        txtPercent.setVisibility(View.VISIBLE);
                    }

					if(model.getWANGYUANREVENUE()!=null){// 万份收益
                        if(Double.parseDouble(model.getWANGYUANREVENUE()) <0){
                            txtEarnsOf.setText("万份收益"+
                                    String.format("%1$2.2f",Double.parseDouble("0.00"))+"元");
                        }else  {
                            txtEarnsOf.setText("万份收益"+
							String.format("%1$2.2f",
							Double.parseDouble(model.getWANGYUANREVENUE()))+"元");
                        }
                    }

				// Status "0" swaps the input row for btnBottomSellAll; any other status shows the
				// input row and puts the limit description into the hint text.
				if ("0".equals(model.getITEMSTATUS())) {
					btnBottomSellAll.setVisibility(View.VISIBLE);
					viewSellStill.setVisibility(View.GONE);
				} else {
					btnBottomSellAll.setVisibility(View.GONE);
					viewSellStill.setVisibility(View.VISIBLE);
					txtShow.setText(model.getLIMITDESCRIPTION());
				}

				// An empty extra-rate string hides the bonus view and shows the plain percent
				// sign. Otherwise it shows the bonus as "+value%", formatted from the raw string
				// and not parsed.
				if (TextUtils.isEmpty(model.getANNUALREVENUEADD())) { // 额外年化收益
					viewRate.setVisibility(View.GONE);
					txtPercent.setVisibility(View.VISIBLE);
				} else {
					txtPercent.setVisibility(View.GONE);
					viewRate.setVisibility(View.VISIBLE);
					txtRateReward.setText("+" + model.getANNUALREVENUEADD()+ "%");
				}
				// Rebuilds the three collapsible sections from the response lists. Their open or
				// closed state is kept, because the flags are not reset here.
				detailLive(model.getDESCRIPTION()); // 产品说明
				detailSafe(model.getSAFETYASSURANCE());// 安全保障
				detailRule(model.getPRODUCT()); //  项目规则
				// These parse after the views are filled. A null or non-numeric rate or limit
				// throws into the catch below, which shows the failure overlay over the views
				// already updated.
				RateOfWanYuan = Double.parseDouble(model.getWANGYUANREVENUE());
				highInvest = Double.parseDouble(model.getLIMITAMOUNT());
				availableBalance = MoneyUtil.getDouble(model.getAVAILABLEBALANCE());
				// The cover button is hidden only for a logged-in user with positive balance;
				// logged-out users and users with no balance see it.
				if(!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity())) && availableBalance>0){
					btnEditCover.setVisibility(View.GONE); // 余额足够时隐藏。
				}else{
					btnEditCover.setVisibility(View.VISIBLE); // 未登录状态「一键认购」 显示，余额不足时显示。
				}
				} catch (Exception e1) {
					frameAnimation.stop();
					loadView.setVisibility(View.VISIBLE);
					viewClickView.setVisibility(View.VISIBLE);
					imgLoadView.setBackgroundResource(R.drawable.frame);
					txtLoadView.setText("服务器繁忙");
					e1.printStackTrace();
					return;
				}

			}
			// Shows the retry overlay, clears the busy flag and spinner, and toasts the server
			// message; the try guards against the fragment being detached when the callback
			// arrives.
			@Override
			public void onFail(ServerResultCode code, String msg) {
				frameAnimation.stop();
				try {
					loadView.setVisibility(View.VISIBLE);
					viewClickView.setVisibility(View.VISIBLE);
					imgLoadView.setBackgroundResource(R.drawable.frame);
					txtLoadView.setText("服务器繁忙");
					isRequesting=false;
					refreshLayout.setRefreshing(false);
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}));

	}

	/**
	 * A null or empty list leaves the previous rows in place. Otherwise the rows are rebuilt as
	 * one grey 13sp TextView per string, each with the oval bullet.
	 */
	final void detailSafe(List<String> safe) {
		if (safe == null || safe.size() == 0) {
			return;
		}
		viewSafeChild.removeAllViews();
		int color = Color.parseColor("#868686");

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < safe.size(); i++) {
			TextView txt = new TextView(getActivity());
			txt.setTextColor(color);
			txt.setTextSize(13);
			txt.setText(safe.get(i));
			txt.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.oval), null, null, null);
			viewSafeChild.addView(txt, params);
		}
	}

	@SuppressLint("InflateParams")
	final void detailRule(List<Map<String, String>> rule) {
		if (rule == null) {
			return;
		}
		viewRuleChild.removeAllViews();
		for (Map<String, String> map : rule) {
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_detail_rule, null);
			TextView title = (TextView) v.findViewById(R.id.txt_item_detail_rule_title);
			TextView content = (TextView) v.findViewById(R.id.txt_item_detail_rule_content);
			Set<String> keys = map.keySet();
			for (String s : keys) {
				title.setText(s.replace("<br>", ""));
			}
			Collection<String> values = map.values();
			for (String s : values) {
				content.setText(s.replace("<br>", ""));
			}
			viewRuleChild.addView(v);
		}
	}

	/**
	 * Live
	 */
	final void detailLive(List<String> live) {
		if (live == null || live.size() == 0) {
			return;
		}
		viewLiveChild.removeAllViews();
		int color = Color.parseColor("#868686");
		LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		for (int i = 0; i < live.size(); i = i + 2) {

			LinearLayout lineaView = new LinearLayout(getActivity());
			lineaView.setOrientation(LinearLayout.HORIZONTAL);
			lineaView.setWeightSum(2f);
			// ==============first row============

			TextView txt = new TextView(getActivity());
			txt.setLayoutParams(params);
			txt.setTextColor(color);
			txt.setTextSize(13);
			txt.setText(live.get(i));
			txt.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.oval), null, null, null);
			lineaView.addView(txt);

			// ====================second row ==============
			if (i + 1 <= live.size() - 1) {
				TextView txt2 = new TextView(getActivity());
				txt2.setLayoutParams(params);
				txt2.setTextColor(color);
				txt2.setTextSize(13);
				txt2.setText(live.get(i + 1));
				txt2.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.oval), null, null, null);
				lineaView.addView(txt2);
			}

			viewLiveChild.addView(lineaView,paramsLine);
		}
	}

	/**
	 * Shows an insufficient-balance dialog whose recharge button opens a blocking loading dialog
	 * and starts toRechargePage, which dismisses it.
	 */
	final void checkBalance(){
		DialogUtil.showDialog(getActivity(), "账户余额不足", "充值",
				new View.OnClickListener() {
			public void onClick(View view) {
				DialogLoadingView dialog = new DialogLoadingView(
						getActivity());
				dialog.setCancelable(false);
				dialog.show(getFragmentManager(), "");
				toRechargePage(dialog);
				// DialogUtil keeps the dialog in a static field. It is dismissed and cleared
				// here so a later show starts fresh.
				DialogUtil.dialog.dismiss();
				DialogUtil.dialog = null;
			}
		});
	}

	/**
	 * Replaces the whole activity content and records the tag on the back stack, so Back returns
	 * here and onResume refetches the detail.
	 */
	final void replaceFragment(Fragment fragment, String tag) {
		FragmentTransaction ssmanager = getFragmentManager().beginTransaction();
		ssmanager.replace(android.R.id.content, fragment, tag);
		ssmanager.addToBackStack(tag);
		ssmanager.commit();
	}

	// submit bid transaction
	final void submitTender() {
		// An empty, unparseable, zero or negative amount stops here with a toast. The amount is
		// not compared with highInvest again; the text watcher has already capped it.
		String str = editbottom.getText().toString();
		double lendSum = 0;
		try {
			lendSum = Double.parseDouble(str);
		} catch (Exception e1) {
		}
		if (str.length() == 0 || lendSum <= 0) {
			ToastUtil.showNormalToast("请输入投资金额", getActivity());
			return;
		}
		final DialogLoadingView dialog = new DialogLoadingView(getActivity());
		dialog.setCancelable(false);
		dialog.show(getFragmentManager(), "");
		// The item id comes from the loaded model, not from itemId, so it reflects the last
		// successful response.
		addCall(Investment_E_SubmitApi.purchase(model.getITEMID(), lendSum,
						new Callback<Investment_E_DetailSubmitModel>() {
							@Override
							public void onSuccess(Investment_E_DetailSubmitModel model) {
								dialog.dismiss();
								try {
									if (model == null) {
										ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
										return;
									}
									ToInvest_Equ_DeatilSubmitFragment fragment = new ToInvest_Equ_DeatilSubmitFragment();
									Bundle args = new Bundle();
									args.putParcelable("investEquModel", model);
									fragment.setArguments(args);
									replaceFragment(fragment,"ToInvest_Equ_DeatilSubmitFragment");
								} catch (Exception e) {
									ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
									e.printStackTrace();
									return;
								}
							}
							@Override
							public void onFail(ServerResultCode code,
									String msg) {
								dialog.dismiss();
								try {
									if(NetworkingUtil.checkNetworkingState(getActivity()) == -1){
										msg = "网络连接已断开";
									}
									// Same message precedence as lend. A BALANCE_ERROR code also
									// opens the recharge dialog, and the toast still shows.
									if(ServerResultCode.NETWORK_ERROR == code || ServerResultCode.TIME_OUT == code ){
										msg = "当前投标人数过多，请稍后再试";
									}
									if (ServerResultCode.BALANCE_ERROR == code) {//余额不足
										checkBalance();
									}
									ToastUtil.showNormalToast(msg, getActivity());
								} catch (Exception e) {
									ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
									e.printStackTrace();
								}
				            }
		}));
	}

	/**
	 * jump to recharge page for recharge money
	 * 
	 * @param dialog
	 *            loading dialog dismissed when the request ends
	 */
	final void toRechargePage(final DialogLoadingView dialog) {
		RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {

			@Override
			public void onSuccess(RechargeDetailModel model) {
				dialog.dismiss();
				try {
					Intent intent = new Intent(getActivity(),
							RechargeActivity.class);
					intent.putExtra("rechargeInfo", model);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFail(ServerResultCode code, String msg) {
				dialog.dismiss();
				try {
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}
	
	// 检测用户交易密码
    final void checkUserPayPassword(){
        // A cached pay password goes straight to submitTender. Otherwise the user info is fetched:
        // an empty password pushes SetJYPwdFragment, and a present one is cached and the tender
        // submitted.
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserPayPassword())){
            UserInfoApi.getUserInfo(new Callback<UserInfoModel>(){
                @Override
                public void onSuccess(UserInfoModel model) {
                    try {
                        if(model != null){
                            if(TextUtils.isEmpty(model.getAUTHENTICPAYPWD())){
                                SetJYPwdFragment fragemnt = new SetJYPwdFragment();
                                FragmentTransaction ssmanager = getFragmentManager().beginTransaction();
                                ssmanager.replace(android.R.id.content, fragemnt, "SetJYPwdFragment");
                                ssmanager.addToBackStack("SetJYPwdFragment");
                                ssmanager.commit();
                            }else{
                                THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
                                submitTender();
                            }
                        }else{
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFail(ServerResultCode code, String msg) {
                    if(NetworkingUtil.checkNetworkingState(getActivity()) == -1){
                        msg = "网络连接已断开";
                    }
                    if(ServerResultCode.NETWORK_ERROR == code || ServerResultCode.TIME_OUT == code ){
                        msg = "当前投标人数过多，请稍后再试";
                    }
                    ToastUtil.showNormalToast(msg, getActivity());
                }
            });
        }else{
            submitTender();
        }
    }

    /**
     * Row holding the amount input; getEquDetail shows it or btnBottomSellAll depending on the
     * item status.
     */
    View viewSellStill;
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Fetches again on every resume, including return from a pushed page, so balances and
		// holdings reflect purchases or withdrawals made there. The hint and estimate panels are
		// also hidden.
		super.onResume();
		if (itemId != null) {
			getEquDetail();
		}
		txtShow.setVisibility(View.GONE);
		viewExpect.setVisibility(View.GONE);
	}
}
