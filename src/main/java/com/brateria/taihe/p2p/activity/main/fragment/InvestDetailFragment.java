/*
 * Shows the detail screen for one lending item and lets the user type an amount and start a
 * tender. Each resume, pull-to-refresh or tap on the load panel runs getItemDetail, and
 * afterRequestSuccess then fills the header, starts a countdown to the bidding time, derives
 * expectRate and investLimit, and builds the collapsible detail lists. A tap on the lend button
 * runs a chain: login check, authentication lookup, pay-password lookup, then afterCheck validates
 * the amount and submits the tender. investLimit, availableMoney, expectRate and the three
 * isXxxAll flags are shared by the refresh path and the input and click handlers, so getItemDetail
 * resets them before each request.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetJYPwdFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.CurrentTimeAPi;
import com.brateria.taihe.p2p.http.api.InvestItemDetailApi;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.TenderApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListItemRepayDetailModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.LineProgressRunningView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * One onClick serves the lend button, the edit cover, the three expandable sections and the load
 * panel, dispatched by view id.
 */
public class InvestDetailFragment extends BaseFragment implements OnClickListener {
	/**
	 * Argument key for the item id that onActivityCreated reads and each detail and tender request
	 * sends.
	 */
	private static final String INVEST_ITEM_ID = "investItemId";

	SwipeRefreshLayout refreshLayout;

	private LineProgressRunningView progressView;

	/**
	 * At most one countdown runs: afterRequestSuccess cancels the previous timer before it creates
	 * a new one, and onPause cancels it. The refetch in onResume recreates it while bidding time
	 * remains.
	 */
	private DetailTimer timer;

	/** 小标题 */
	private TextView txtTopBoutiqueName;
	/** 还款方式 */
	private TextView txtTopRepayType;
	/** 剩余金额(万元单位) */
	private TextView txtTopResidualAmount;
	/** 项目总金额(万元单位) */
	private TextView txtTopAmount;

	private View layoutBottom;
	/** 没有募集情况下显示项目状态情况 */
	private Button btnBottom;
	/** 钱数编辑框 */
	ClearEditText editBottom;
	/** 折叠条中编辑框上提示框 */
	TextView txtBottomShow;
	/** 预计收多少文本 */
	TextView txtBottomExpect;
	/** 预计收提示框所在view */
	View viewExpect;
	/** 未登录或余额不足时覆盖编辑框的按钮 */
	private Button btnEditCover;

	/**
	 * Disabled while a countdown runs; DetailTimer enables it and sets its label when the
	 * countdown ends.
	 */
	Button btnLend;

	private TextView txtContentRewardsDes;

	private View viewContentVerify;
	private LinearLayout linearVerify;
	private ImageView imgContentVerify;

	private View viewContentCarInfo;
	private LinearLayout linearCarInfo;
	private ImageView imgContentCarInfo;

	private View viewContentBorrowerInfo;
	private LinearLayout linearBorrowerInfo;
	private ImageView imgContentBorrowerInfo;

	private View viewContentBorrowerDes;
	private TextView txtContentBorrowerDes;

	private View viewContentRepayPlan;
	private LinearLayout linearRepayPlan;

	View loadView;
	ImageView imgLoadView;
	TextView txtLoadView;
	View viewClickView;

	/**
	 * Parsed from the response's balance detail. It stays 0 when logged out or when the balance is
	 * blank, "0" or "0.00". That keeps the edit cover visible and caps investLimit at 0.
	 */
	private double availableMoney = 0;

	/**
	 * Upper bound for the typed amount. It is the smallest of residual amount, highest allowed
	 * investment and available balance, rounded down to a multiple of 100. It is reset to 0 at
	 * each request, so typed input is clamped to 0 until a response arrives.
	 */
	int investLimit = 0;

	AnimationDrawable frameAnimation;

	/**
	 * Income per yuan invested, (repay amount - item limit) / item limit. The text watcher
	 * multiplies it by the typed amount.
	 */
	double expectRate = 0;

	/**
	 * Per-section toggles read and flipped by the show methods. true means the next call renders
	 * at most two rows and sets the flag to false. false means the next call renders every row and
	 * sets it back to true.
	 */
	private boolean isVerifyAll = true;
	private boolean isCarInfoAll = true;
	private boolean isBorrowerAll = true;
	// 显示色彩
	private int color = Color.parseColor("#868686");

	private String itemId;

	/**
	 * Wall-clock time the detail request started. The countdown subtracts the time elapsed since
	 * then.
	 */
	private long startRequestTime = 0;
	/** 全局倒计时时长 */
	private long biddingTime = 0;

	/** 标识是否正在请求数据 */
	boolean isRequesting = false;

	/** 标识是否需要使用动画 */
	private boolean showProgressUseAnimation = true;

	public static final String SET_BACK_BUTTON_LISTENER = "setBackButtonListener";

	/**
	 * Last successful detail response. The section toggles in onClick reread their lists from it.
	 */
	InvestmentListItemModel investModel;

	/**
	 * Counts down to the bidding time, writing the remaining time on the lend button once per
	 * interval, then enables the button and sets its invest label.
	 */
	class DetailTimer extends CountDownTimer {
		public DetailTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btnLend.setEnabled(true);
			btnLend.setText("立即投资");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Millisecond remainder is truncated to whole seconds before formatting.
			btnLend.setText(CurrencyTextUtil.getDuration(millisUntilFinished / 1000));
		}
	}

	/**
	 * setBackButton chooses which setBackBtnListener overload onActivityCreated calls: an empty
	 * string when true, the hosting activity when false.
	 */
	public static InvestDetailFragment newFragment(String itemId, boolean setBackButton) {
		InvestDetailFragment fragment = new InvestDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString(INVEST_ITEM_ID, itemId);
		bundle.putBoolean(SET_BACK_BUTTON_LISTENER, setBackButton);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The layout is inflated here, after the activity exists, and handed to setContentView
		// instead of being returned from onCreateView.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_investment_detail_, null);
		setContentView(view);

		Bundle bundle = getArguments();
		itemId = bundle.getString(INVEST_ITEM_ID);
		if (bundle.getBoolean(SET_BACK_BUTTON_LISTENER)) {
			setBackBtnListener("");
		} else {
			setBackBtnListener(getActivity());
		}

		init(view);
	}

	private void init(View view) {
		// Touching the content area hides the hint, the expected-income panel and the keyboard.
		// Returning false lets the touch still reach the children and scrolling.
		view.findViewById(R.id.layout_content).setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				txtBottomShow.setVisibility(View.GONE);
				viewExpect.setVisibility(View.GONE);
				hideInput();
				return false;
			}
		});

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_top);
		SwipeRefreshLayoutUtil.initStyle(refreshLayout);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A result of -1 from checkNetworkingState is taken as no connection. The spinner
				// is stopped here because no request will stop it.
				if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
					refreshLayout.setRefreshing(false);
					ToastUtil.showNormalToast("网络连接已断开", getActivity());
				} else {
					getItemDetail();
				}
			}
		});

		progressView = (LineProgressRunningView) view.findViewById(R.id.txt_top_image);

		// 小标题
		txtTopBoutiqueName = (TextView) view.findViewById(R.id.txt_top_boutiqueName);
		// 还款方式
		txtTopRepayType = (TextView) view.findViewById(R.id.txt_top_repayType);
		// 剩余金额
		txtTopResidualAmount = (TextView) view.findViewById(R.id.txt_top_residualAmount);
		// 项目总金额
		txtTopAmount = (TextView) view.findViewById(R.id.txt_top_amount);

		// 底部布局(钱数编辑框和按钮)
		layoutBottom = view.findViewById(R.id.layout_bottom);
		// 非募集状态时显示项目状态的按钮
		btnBottom = (Button) view.findViewById(R.id.btn_bottom_show);
		// 输入框
		editBottom = (ClearEditText) view.findViewById(R.id.edit_bottom);
		// 额度不够时编辑框覆盖层
		btnEditCover = (Button) view.findViewById(R.id.btn_edit_cover);
		// 投资按键
		btnLend = (Button) view.findViewById(R.id.btn_lend);
		btnLend.setOnClickListener(this);
		// 输入投资金额提醒
		txtBottomShow = (TextView) view.findViewById(R.id.txt_bottom_showHint);
		// 计算预计收入
		txtBottomExpect = (TextView) view.findViewById(R.id.txt_bottom_expect);
		viewExpect = view.findViewById(R.id.view_expect);

		// 无额度 启投按键监听
		btnEditCover.setOnClickListener(this);

		// 点击或聚焦输入框时显示提示
		editBottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				txtBottomShow.setVisibility(View.VISIBLE);
			}
		});
		// The remaining-amount hint follows focus, and the click listener shows it again when the
		// field is tapped while it already has focus.
		editBottom.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					txtBottomShow.setVisibility(View.VISIBLE);
				} else {
					txtBottomShow.setVisibility(View.GONE);
				}
			}
		});

		// MoneyValueFilter runs first, then a cap of 10 characters.
		editBottom.setFilters(new InputFilter[] { new MoneyValueFilter(), new LengthFilter(10) });
		editBottom.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				if (TextUtils.isEmpty(text)) {
					// 当输入为空时隐藏预期收益
					viewExpect.setVisibility(View.GONE);
				} else {
					// Text that does not parse as an int, such as "100.5" or a value past the int
					// range, counts as 0, so the panel shows 0.00.
					int moneyCount = 0;
					try {
						moneyCount = Integer.parseInt(text);
					} catch (Exception ex) {
						// 无法解析时按0处理
					} finally {
						// Clamp, for example investLimit 5000 and typed 8000: the text becomes
						// "5000", the cursor moves to the end and income uses 5000. setText fires
						// this watcher again, but the second pass sees 5000 as not above the limit
						// and stops.
						if (investLimit < moneyCount) {
							// 超限时自动填满
							editBottom.setText("" + investLimit);
							editBottom.setSelection(editBottom.getText().toString().length());
							moneyCount = investLimit;
						}
						// Two decimals, for example 1000 * 0.12 gives "120.00".
						txtBottomExpect.setText(String.format("%1$2.2f", moneyCount * expectRate));
						viewExpect.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		txtContentRewardsDes = (TextView) view.findViewById(R.id.txt_content_rewardsDes);

		viewContentVerify = view.findViewById(R.id.view_content_verify);
		linearVerify = (LinearLayout) view.findViewById(R.id.linear_verify_list);
		imgContentVerify = (ImageView) view.findViewById(R.id.img_content_verify);
		viewContentVerify.setOnClickListener(this);

		viewContentCarInfo = view.findViewById(R.id.view_content_carInfo);
		linearCarInfo = (LinearLayout) view.findViewById(R.id.linear_car_Info);
		imgContentCarInfo = (ImageView) view.findViewById(R.id.img_content_carInfo);
		viewContentCarInfo.setOnClickListener(this);

		viewContentBorrowerInfo = view.findViewById(R.id.view_content_borrowerInfo);
		linearBorrowerInfo = (LinearLayout) view.findViewById(R.id.linear_borrower_info);
		imgContentBorrowerInfo = (ImageView) view.findViewById(R.id.img_content_borrowerInfo);
		viewContentBorrowerInfo.setOnClickListener(this);

		viewContentBorrowerDes = view.findViewById(R.id.view_content_borrowerDes);
		txtContentBorrowerDes = (TextView) view.findViewById(R.id.txt_content_borrowerDes);

		viewContentRepayPlan = view.findViewById(R.id.view_content_repayPlan);
		linearRepayPlan = (LinearLayout) view.findViewById(R.id.linear_repayPlan);

		loadView = view.findViewById(R.id.layout_project_load);
		imgLoadView = (ImageView) view.findViewById(R.id.img_projectBg);
		txtLoadView = (TextView) view.findViewById(R.id.txt_projectIntroduction);
		viewClickView = view.findViewById(R.id.view_click);

		loadView.setOnClickListener(this);

		// Loading state: the frame animation comes from the background drawable set just above.
		// Its start is posted so it runs after the view is attached. The same block is repeated in
		// onClick for retry.
		imgLoadView.setBackgroundResource(R.drawable.ic_project_detail_load);
		txtLoadView.setText("加载中...");
		frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
		loadView.setVisibility(View.VISIBLE);
		viewClickView.setVisibility(View.GONE);
		imgLoadView.post(new Runnable() {
			public void run() {
				frameAnimation.start();
			}
		});
	}

	/**
	 * Every resume refetches the item and re-enables the progress animation, so the bar animates
	 * once per resume and not on pull-to-refresh.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());

		// 设置初始动画属性
		showProgressUseAnimation = true;
		// 隐藏输入提示和预计收益
		txtBottomShow.setVisibility(View.GONE);
		viewExpect.setVisibility(View.GONE);
		// 请求项目详细数据
		getItemDetail();
	}

	@Override
	public void onPause() {
		super.onPause();
		// A cancelled countdown is not resumed. The refetch in onResume computes a fresh one from
		// the new response.
		MobclickAgent.onPageEnd(getClass().getName());
		if (timer != null)
			timer.cancel();
	}

	/**
	 * 服务器时间
	 */
	long serverTime = 0;

	/**
	 * 网络请求获取标的详细
	 */
	final void getItemDetail() {
		// Prevents overlapping requests: a second pull only stops its spinner. isRequesting is
		// cleared only in the detail callbacks, not by the server-time call.
		if (isRequesting) {
			refreshLayout.setRefreshing(false);
			return;
		} else {
			isRequesting = true;
		}

		// 记录开始请求时间
		startRequestTime = System.currentTimeMillis();

		// 重置状态
		investLimit = 0;
		availableMoney = 0;
		biddingTime = 0;
		isBorrowerAll = true;
		isCarInfoAll = true;
		isVerifyAll = true;

		// 请求当前服务器时间
		CurrentTimeAPi.getCurrentTime(new Callback<String>() {
			// Stores the server clock in serverTime, falling back to the device clock when the
			// reply does not parse or the call fails. afterRequestSuccess overwrites it with the
			// item's CURRENTTIME when a bidding date is present.
			@Override
			public void onSuccess(String result) {
				try {
					serverTime = Long.parseLong(result);
				} catch (Exception ex) {
					serverTime = System.currentTimeMillis();
					ex.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				serverTime = System.currentTimeMillis();
			}
		});

		// 请求项目详情
		addCall(InvestItemDetailApi.getSanbiaoDetail(itemId, new Callback<InvestmentListItemModel>() {
			// The panel is hidden and isRequesting cleared before the UI is filled. Any exception
			// thrown while filling it, such as a parse failure, lands in the catch and switches
			// the panel to the error image with the tappable retry area.
			@Override
			public void onSuccess(InvestmentListItemModel result) {
				frameAnimation.stop();
				try {
					loadView.setVisibility(View.GONE);
					refreshLayout.setRefreshing(false);
					isRequesting = false;
					investModel = result;
					afterRequestSuccess(result);
				} catch (Exception ex) {
					frameAnimation.stop();
					loadView.setVisibility(View.VISIBLE);
					viewClickView.setVisibility(View.VISIBLE);
					imgLoadView.setBackgroundResource(R.drawable.ic_project_detail_err);
					txtLoadView.setText("服务器繁忙");
					ex.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				// Failure shows the retry panel with a no-connection or server-busy image, chosen
				// by the network check, and toasts the server message.
				frameAnimation.stop();
				try {
					refreshLayout.setRefreshing(false);
					isRequesting = false;
					loadView.setVisibility(View.VISIBLE);
					viewClickView.setVisibility(View.VISIBLE);
					if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
						imgLoadView.setBackgroundResource(R.drawable.ic_project_detail_noconnect);
						txtLoadView.setText("网络连接已断开");
					} else {
						imgLoadView.setBackgroundResource(R.drawable.ic_project_detail_err);
						txtLoadView.setText("服务器繁忙");
					}
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		}));
	}

	/** 请求成功之后的界面更新 */
	final void afterRequestSuccess(InvestmentListItemModel itemModel) {
		// Only the text after the first "No" is kept, prefixed again. For example "Car loan No123"
		// splits into "Car loan " and "123", giving "No123". A title without "No" leaves the
		// screen title unchanged.
		String title = itemModel.getITEMTITLE();
		if (!TextUtils.isEmpty(title)) {
			String[] split = title.split("No");
			if (split.length > 1) {
				setTitle("No" + split[1]);
			}

		}

		int temp = 0;
		String progress = itemModel.getITEMPROGRESS();
		if (progress == null || progress.length() == 0) {
			temp = 0;
		} else {
			// Progress arrives as a decimal fraction. An integer part of "1" means 100%, otherwise
			// the fraction is scaled. For example, "0.45" gives 45, "0.5" gives 50 and "1.00"
			// gives 100.
			if ("1".equals(progress.split("\\.")[0])) {
				temp = 100;
			} else {
				temp = (int) Math.round(Double.parseDouble(progress) * 100);
			}
		}

		// 设置小标题
		txtTopBoutiqueName.setText(itemModel.getITEMTYPENAME());

		// Percent, rate and the repay period joined to its unit string go to the progress bar.
		// Animation is used only while showProgressUseAnimation is still true.
		progressView.setNumberText(showProgressUseAnimation, temp, "" + itemModel.getITEMRATE(),
				itemModel.getITEMREPAYDATE() + itemModel.getLOANPERIODUNIT());
		// 之后的刷新不再使用动画
		showProgressUseAnimation = false;

		// Item type codes select the label drawable. "8" and any unlisted code share the same
		// default drawable.
		String itemType = itemModel.getITEMTYPE();
		int bgId;
		if ("5".equals(itemType)) {
			bgId = R.drawable.ic_project_labla;
		} else if ("6".equals(itemType)) {
			bgId = R.drawable.ic_project_labla2;
		} else if ("7".equals(itemType)) {
			bgId = R.drawable.ic_project_labla3;
		} else if ("100".equals(itemType)) {
			bgId = R.drawable.ic_project_labla4;
		} else if ("8".equals(itemType)) {
			bgId = R.drawable.ic_project_labla1;
		} else {
			bgId = R.drawable.ic_project_labla1;
		}
		txtTopBoutiqueName.setCompoundDrawablesWithIntrinsicBounds(bgId, 0, 0, 0);

		txtTopRepayType.setText(itemModel.getITEMREPAYTYPENAME());

		// 设置剩余可投
		double tempay;
		// Amounts of 10000 or more are shown in units of 万, for example 25000 gives getDefStr(2.5)
		// + "万". tempay stays in yuan because it is reused for the hint and investLimit below.
		tempay = MoneyUtil.getDouble(itemModel.getRESIDUALAMOUNT());
		if (tempay >= 10000) {
			txtTopResidualAmount.setText(MoneyUtil.getDefStr(tempay / 10000) + "万");
		} else {
			txtTopResidualAmount.setText(MoneyUtil.getDefStr(tempay));
		}

		// 设置总额
		double totalAmount = MoneyUtil.getDouble(itemModel.getITEMLIMIT());
		if (totalAmount >= 10000) {
			txtTopAmount.setText(MoneyUtil.getDefStr(totalAmount / 10000) + "万");
		} else {
			txtTopAmount.setText(MoneyUtil.getDefStr(totalAmount));
		}

		// 项目状态为0时显示投资输入条
		if (itemModel.getITEMSTATE() == 0) {

			// 隐藏状态按钮
			btnBottom.setVisibility(View.GONE);
			// 显示底部输入条
			layoutBottom.setVisibility(View.VISIBLE);

			// 设置键盘字体提醒
			txtBottomShow.setText("剩余可投" + MoneyUtil.getDefStr(tempay) + "元");

			// 判断是否含有倒计时，如果存在进行倒计时。否则没有自动起投的初次加载
			String biddingDate = itemModel.getBIDDINGDATE();
			// Countdown only when a bidding date is present and not "0". biddingTime was reset to
			// 0 by getItemDetail, so without a date the else branch below runs.
			if (biddingDate != null && !biddingDate.isEmpty() && !"0".equals(biddingDate)) {
				// 招标日期转换
				serverTime = Long.parseLong(itemModel.getCURRENTTIME());
				// Remaining time = bidding date - server time - time spent on the request - a 500
				// ms margin. For example, a bidding date 90000 ms after the server time and a 2000
				// ms request give 87500 ms.
				biddingTime = Long.parseLong(biddingDate) - serverTime - (System.currentTimeMillis() - startRequestTime) - 500;
			}

			if (biddingTime > 0) {
				if (timer != null)
					timer.cancel();
				timer = new DetailTimer(biddingTime, 1000);
				timer.start();
				btnLend.setEnabled(false);
			} else {
				// No countdown: only the label is set here; the enabled state is left as it is.
				btnLend.setText("立即投资");
			}

			// 预计收入比例
			double ditm = TextUtils.isEmpty(itemModel.getITEMLIMIT()) ? 0 : Double.parseDouble(itemModel.getITEMLIMIT());
			double tim = TextUtils.isEmpty(itemModel.getREPAYAMOUNT()) ? 0 : Double.parseDouble(itemModel.getREPAYAMOUNT());
			// For example, limit 100000 and repay amount 112000 give 0.12, so typing 1000 shows
			// 120.00.
			expectRate = (tim - ditm) / ditm;

			// 初始化账户余额为0
			if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
				// A missing token means not logged in, and the hint shows a zero balance.
				editBottom.setHint("可用余额0.00元");
			} else {
				// For a logged-in user a blank or zero balance leaves the current hint and
				// availableMoney at 0.
				String temString = itemModel.getBALANCEDETAIL().getAVAILABLEBALANCE();
				if (TextUtils.isEmpty(temString) || "0".equals(temString) || "0.00".equals(temString)) {
				} else {
					availableMoney = Double.parseDouble(temString);
					editBottom.setHint("可用余额 " + MoneyUtil.getDefStr(availableMoney) + "元");
				}
			}

		}
		// 其他状态显示项目状态
		else {
			// Any state other than 0 replaces the input bar with a button showing the state name.
			btnBottom.setText(itemModel.getITEMSTATENAME());
			btnBottom.setVisibility(View.VISIBLE);
			layoutBottom.setVisibility(View.GONE);

		}

		// 项目额外奖励
		List<String> strRewards = itemModel.getREWARDDESCRIPTION();
		// Each reward line is followed by four spaces, including the last, and all are shown in
		// one text view.
		if (strRewards != null && strRewards.size() != 0) {
			String showStr = "";
			for (String string : strRewards) {
				showStr += string + "    ";
			}
			txtContentRewardsDes.setText(showStr);
			txtContentRewardsDes.setVisibility(View.VISIBLE);
		} else {
			txtContentRewardsDes.setVisibility(View.GONE);
		}

		// 认证详情
		List<String> strVerify = itemModel.getAUTHENTICATIONDETAIL();
		if (strVerify == null || strVerify.size() == 0) {
			viewContentVerify.setVisibility(View.GONE);
		} else {
			// The container is cleared because the show methods only append. Since getItemDetail
			// reset the flag to true, this renders the collapsed form and flips the flag to false.
			linearVerify.removeAllViews();
			showVerify(strVerify);
			viewContentVerify.setVisibility(View.VISIBLE);
		}

		// 车辆信息详情
		List<String> strCarInfo = itemModel.getCARDETAIL();
		if (strCarInfo == null || strCarInfo.size() == 0) {
			viewContentCarInfo.setVisibility(View.GONE);
		} else {
			linearCarInfo.removeAllViews();
			showCarInfo(strCarInfo);
			viewContentCarInfo.setVisibility(View.VISIBLE);
		}

		// 借款人信息详情
		List<String> strBorrowerInfo = itemModel.getBORROWERDETAIL();
		// Only null hides this section. An empty list still shows it with no rows.
		if (strBorrowerInfo == null) {
			viewContentBorrowerInfo.setVisibility(View.GONE);
		} else {
			linearBorrowerInfo.removeAllViews();
			showBorrowerInfo(strBorrowerInfo);
			viewContentBorrowerInfo.setVisibility(View.VISIBLE);
		}

		// 借款描述
		String strBorrowerDes = itemModel.getITMEDESCRIPTION();
		if (TextUtils.isEmpty(strBorrowerDes)) {
			viewContentBorrowerDes.setVisibility(View.GONE);
		} else {
			txtContentBorrowerDes.setText(strBorrowerDes);
			viewContentBorrowerDes.setVisibility(View.VISIBLE);
		}

		// 还款计划
		linearRepayPlan.removeAllViews();
		// The plan is rebuilt on each refresh, one inflated row per entry with number, date, type
		// and amount.
		if (itemModel.getREPAYDETAIL() == null || itemModel.getREPAYDETAIL().isEmpty()) {
			viewContentRepayPlan.setVisibility(View.GONE);
		} else {
			for (InvestmentListItemRepayDetailModel detailModel : itemModel.getREPAYDETAIL()) {
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_repay_plan_, null);
				TextView txtNo = (TextView) view.findViewById(R.id.txt_no);
				TextView txtDate = (TextView) view.findViewById(R.id.txt_date);
				TextView txtType = (TextView) view.findViewById(R.id.txt_type);
				TextView txtAmount = (TextView) view.findViewById(R.id.txt_amount);

				txtNo.setText(detailModel.getPLANREPAYNUM() + "");
				txtDate.setText(detailModel.getPLANREPAYDATE() + "");
				txtType.setText("" + detailModel.getPLANREPAYTYPE());
				txtAmount.setText("" + detailModel.getPLANREPAYAMOUNT());

				linearRepayPlan.addView(view);
			}

			viewContentRepayPlan.setVisibility(View.VISIBLE);
		}

		// 将三方值进行对比，取最小值
		if (MoneyUtil.getDouble(itemModel.getHIGNINVESTMONEY()) < tempay) {
			// Cap by the item's highest allowed investment when it is below the residual amount.
			tempay = MoneyUtil.getDouble(itemModel.getHIGNINVESTMONEY());
		}
		// For example, residual 50000, highest 20000 and balance 12345.67 give 12345.67, which the
		// cast truncates to 12345 and the line below rounds down to 12300.
		investLimit = (int) (tempay > availableMoney ? availableMoney : tempay);
		// 设置为整百数值
		investLimit = investLimit - investLimit % 100;
		// 设置完整之后取整百数据，取不到时数据无效按0处理
		if (investLimit < 0) {
			investLimit = 0;
		}

		// 已登录且余额足够时隐藏覆盖按钮
		if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity())) && !(availableMoney < 100)) {
			// The cover is hidden only for a logged-in user with at least 100 available. Otherwise
			// it lies over the input, so a tap reaches the cover case in onClick.
			btnEditCover.setVisibility(View.GONE);
		} else {
			btnEditCover.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// 隐藏键盘
		hideInput();
		// 隐藏输入提示和预计收益
		txtBottomShow.setVisibility(View.GONE);
		viewExpect.setVisibility(View.GONE);

		// Every handled click first hides the keyboard, the hint and the expected-income panel.
		switch (v.getId()) {
		case R.id.btn_lend:
			dealWithBtnLendListener();
			break;

		case R.id.btn_edit_cover:
			// 01 未登录时跳转登录页
			if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
				startActivity(new Intent(getActivity(), DLZCActivity.class));
			}
			// 02 登录但是未认证
			else if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
				dealCoverBtn();
			}
			// 03 已经认证需要检查余额不足弹出框
			else {
				// An authenticated user with at least 100 available gets no action here, since the
				// cover is hidden in that case.
				if (availableMoney < 100) {
					checkBalance();
				}
			}
			break;

		// Each tap clears the list and calls the show method again, which alternates between the
		// first two rows and all rows.
		case R.id.view_content_verify:
			List<String> strVerify = investModel.getAUTHENTICATIONDETAIL();
			linearVerify.removeAllViews();
			showVerify(strVerify);
			break;
		case R.id.view_content_carInfo:
			List<String> strCarInfo = investModel.getCARDETAIL();
			linearCarInfo.removeAllViews();
			showCarInfo(strCarInfo);
			break;
		case R.id.view_content_borrowerInfo:
			List<String> strBorrowerInfo = investModel.getBORROWERDETAIL();
			linearBorrowerInfo.removeAllViews();
			showBorrowerInfo(strBorrowerInfo);
			break;
		// Retry from the error panel: restores the loading image and animation, then refetches.
		case R.id.layout_project_load:
			imgLoadView.setBackgroundResource(R.drawable.ic_project_detail_load);
			txtLoadView.setText("加载中...");
			frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
			loadView.setVisibility(View.VISIBLE);
			viewClickView.setVisibility(View.GONE);
			imgLoadView.post(new Runnable() {
				public void run() {
					frameAnimation.start();
				}
			});
			getItemDetail();
			break;

		default:
			break;
		}
	}

	/**
	 * 投资按点击事件处理工作
	 */
	private void dealWithBtnLendListener() {
		// 01 未登录时跳转登录页
		if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
			startActivity(new Intent(getActivity(), DLZCActivity.class));
		}
		// 02 登录但是未认证
		else if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
			// Authentication is looked up from the server. When found it is cached with the pay
			// password, so the next tap takes the authenticated branch without this call.
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

				@Override
				public void onSuccess(UserInfoModel result) {
					try {
						if (result != null) {
							if (TextUtils.isEmpty(result.getAUTHENTICNAME())) {
								ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
								goToApprovmentPage();
							} else {
								String ret = result.getAUTHENTICNAME();
								THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), ret);
								// 缓存交易密碼
								THSharePreferencesHelperUtil.setUserPayPassword(result.getAUTHENTICPAYPWD());
								checkPayword();
							}
						} else {
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					String temp = (NetworkingUtil.checkNetworkingState(getActivity()) == -1) ? "网络连接已断开" : msg;
					// Network errors and timeouts show a crowded-service message. Other failures
					// show the disconnected text when offline, else the server message.
					ToastUtil.showNormalToast((ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) ? "当前投标人数过多，请稍后再试" : temp, getActivity());
				}
			});
		}
		// 03 已认证
		else {
			// 判断用户是否设置支付密码，没有设置跳转设置支付密码界面，否则进行确认操作
			checkPayword();
		}

	}

	/** 前往实名认证界面 */
	final void goToApprovmentPage() {
		// Replaces the whole content area and joins the back stack, so back returns to this
		// screen. The "from_page" value is passed through as is.
		Fragment fragment = new PayApproveFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("from_page", 6);
		fragment.setArguments(bundle);

		FragmentTransaction t = getFragmentManager().beginTransaction();
		t.replace(android.R.id.content, fragment, "PayApproveFragment");
		t.addToBackStack("PayApproveFragment");
		t.commit();
	}

	/**
	 * 检测交易密码是否设置
	 */
	final void checkPayword() {
		// The cached pay password is checked first. Only when it is blank is user info fetched: no
		// password on the server opens SetJYPwdFragment, otherwise it is cached and afterCheck
		// runs.
		if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserPayPassword())) {
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
				@Override
				public void onSuccess(UserInfoModel result) {
					try {
						if (result != null) {
							if (TextUtils.isEmpty(result.getAUTHENTICPAYPWD())) {
								SetJYPwdFragment fragment = new SetJYPwdFragment();
								FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
								fragmentTransaction.replace(android.R.id.content, fragment, "SetJYPwdFragment");
								fragmentTransaction.addToBackStack("SetJYPwdFragment");
								fragmentTransaction.commit();
							} else {
								THSharePreferencesHelperUtil.setUserPayPassword(result.getAUTHENTICPAYPWD());
								afterCheck();
							}
						} else {
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					String temp = (NetworkingUtil.checkNetworkingState(getActivity()) == -1) ? "网络连接已断开" : msg;
					ToastUtil.showNormalToast((ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) ? "当前投标人数过多，请稍后再试" : temp, getActivity());
				}
			});
		} else {
			// 跳转验证界面
			afterCheck();

		}
	}

	/**
	 * 检测投资签约后转向签约页面
	 */
	final void afterCheck() {
		// 获取编辑端投资钱数
		String temp = editBottom.getText().toString();
		// The amount must parse as a positive int that is a multiple of 100. For example "250" is
		// rejected and "300" is submitted. Text that does not parse counts as 0.
		int investMoney = 0;
		try {
			investMoney = Integer.parseInt(temp);
		} catch (Exception ex) {
			investMoney = 0;
		}

		if (investMoney <= 0) {
			ToastUtil.showNormalToast("请输入投资金额", getActivity());
		} else if (investMoney % 100 != 0) {
			ToastUtil.showNormalToast("投资金额需为100的整数倍", getActivity());
		} else {
			// setCancelable(false) stops back from closing the loading dialog. Both tender
			// callbacks dismiss it first.
			final DialogLoadingView dialog = new DialogLoadingView(getActivity());
			dialog.setCancelable(false);
			dialog.show(getFragmentManager(), "");

			addCall(TenderApi.tender(itemId, investMoney, new Callback<TenderModel>() {
				@Override
				public void onSuccess(TenderModel result) {
					dialog.dismiss();
					try {
						if (result == null) {
							ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
						} else {
							// The confirmation page goes into containerId through the activity's
							// support manager, unlike the other pages, which replace
							// android.R.id.content.
							FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
							t.replace(containerId, PayConfirmFragment.newFragment(0, result), "InvestDetailSubmitFragment");
							t.addToBackStack("InvestDetailSubmitFragment");
							t.commit();
						}
					} catch (Exception ex) {
						ToastUtil.showNormalToast("服务器繁忙", getActivity());
						ex.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					dialog.dismiss();
					try {
						String temp = (NetworkingUtil.checkNetworkingState(getActivity()) == -1) ? "网络连接已断开" : msg;
						if (ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) {
							temp = "当前投标人数过多，请稍后再试";
						}
						// An insufficient-balance result also opens the recharge dialog, alongside
						// the toast.
						if (resultCode == ServerResultCode.BALANCE_ERROR) {
							checkBalance();
						}
						ToastUtil.showNormalToast(temp, getActivity());
					} catch (Exception ex) {
						ToastUtil.showNormalToast("服务器繁忙", getActivity());
						ex.printStackTrace();
					}
				}
			}));
		}
	}

	/**
	 * 提示余额不足并提供充值入口
	 */
	final void checkBalance() {
		// Confirming shows a loading dialog and starts the recharge-detail request, then closes
		// the shared DialogUtil dialog and sets it to null.
		DialogUtil.showDialog(getActivity(), "账户余额不足", "充值", new OnClickListener() {
			@Override
			public void onClick(View v) {
				final DialogLoadingView dialog = new DialogLoadingView(getActivity());
				dialog.setCancelable(false);
				dialog.show(getFragmentManager(), "");
				toRechargePage(dialog);
				DialogUtil.dialog.dismiss();
				DialogUtil.dialog = null;
			}

		});
	}

	/**
	 * 跳转到充值界面
	 * 
	 * @param dialog 加载框，请求结束后关闭
	 */
	final void toRechargePage(final DialogLoadingView dialog) {
		// The loading dialog is dismissed in both callbacks. On success the recharge details are
		// passed to RechargeActivity as "rechargeInfo".
		RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {
			@Override
			public void onSuccess(RechargeDetailModel result) {
				dialog.dismiss();
				try {
					Intent intent = new Intent(getActivity(), RechargeActivity.class);
					intent.putExtra("rechargeInfo", result);
					startActivity(intent);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				dialog.dismiss();
				try {
					ToastUtil.showNormalToast(msg, getActivity());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Handles a tap on the cover by a logged-in user. A loading dialog is shown first and
	 * dismissed on every path. A missing authentication is fetched, and a found name is cached
	 * with the pay password before the balance dialog opens.
	 */
	private void dealCoverBtn() {
		final DialogLoadingView coverDialog = new DialogLoadingView(getActivity());
		coverDialog.setCancelable(false);
		coverDialog.show(getFragmentManager(), "");

		if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
			// 获取用户认证信息
			UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
				@Override
				public void onSuccess(UserInfoModel result) {
					coverDialog.dismiss();
					try {
						if (result != null) {
							if (TextUtils.isEmpty(result.getAUTHENTICNAME())) {
								ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
								goToApprovmentPage();
							} else {
								String ret = result.getAUTHENTICNAME();
								THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), ret);
								// 缓存支付密码和实名状态
								THSharePreferencesHelperUtil.setUserPayPassword(result.getAUTHENTICPAYPWD());
								// 提示余额不足
								checkBalance();
							}
						} else {
							ToastUtil.showNormalToast("服务器繁忙", getActivity());
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode resultCode, String msg) {
					coverDialog.dismiss();
					String temp = (NetworkingUtil.checkNetworkingState(getActivity()) == -1) ? "网络连接已断开" : msg;
					ToastUtil.showNormalToast((ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) ? "当前投标人数过多，请稍后再试" : temp, getActivity());
				}
			});
		} else {
			// 提示余额不足
			coverDialog.dismiss();
			// Authentication is already cached, so the insufficient-balance dialog opens directly.
			checkBalance();

		}

	}

	/**
	 * The new Bundle replaces any arguments the fragment already had, holding only FROM_PAGE_TAG.
	 * The fragment goes into android.R.id.content on the back stack under the same tag.
	 */
	private void replaceFragment(Fragment fragment, String tag, String fromPage) {
		FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putString("FROM_PAGE_TAG", fromPage);
		fragment.setArguments(bundle);
		t.replace(android.R.id.content, fragment, tag);
		t.addToBackStack(tag);
		t.commit();
	}

	/**
	 * The caller must clear the container first, because rows are only appended. With a five-item
	 * list the first call adds two rows and shows the up arrow; the next adds all five and shows
	 * the down arrow.
	 */
	private void showBorrowerInfo(List<String> strList) {
		LinearLayout.LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (isBorrowerAll) {
			isBorrowerAll = false;
			imgContentBorrowerInfo.setImageResource(R.drawable.ic_up);
			for (int i = 0; i < strList.size(); i++) {
				if (i >= 2) {
					break;
				}
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearBorrowerInfo.addView(tv, p);
			}
		} else {
			imgContentBorrowerInfo.setImageResource(R.drawable.ic_down);
			isBorrowerAll = true;
			for (int i = 0; i < strList.size(); i++) {
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearBorrowerInfo.addView(tv, p);
			}
		}
	}

	/**
	 * Same two-state toggle as showBorrowerInfo, using isCarInfoAll and the car-info container.
	 */
	private void showCarInfo(List<String> strList) {
		LinearLayout.LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (isCarInfoAll) {
			imgContentCarInfo.setImageResource(R.drawable.ic_up);
			isCarInfoAll = false;
			for (int i = 0; i < strList.size(); i++) {
				if (i >= 2) {
					break;
				}
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearCarInfo.addView(tv, p);
			}
		} else {
			imgContentCarInfo.setImageResource(R.drawable.ic_down);
			isCarInfoAll = true;
			for (int i = 0; i < strList.size(); i++) {
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearCarInfo.addView(tv, p);
			}
		}
	}

	/**
	 * Same toggle as showBorrowerInfo, using isVerifyAll, and each row gets the verify-circle icon
	 * on its left.
	 */
	private void showVerify(List<String> strList) {
		LinearLayout.LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (isVerifyAll) {
			imgContentVerify.setImageResource(R.drawable.ic_up);
			isVerifyAll = false;
			for (int i = 0; i < strList.size(); i++) {
				if (i >= 2) {
					break;
				}
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verify_circle, 0, 0, 0);
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearVerify.addView(tv, p);
			}
		} else {
			imgContentVerify.setImageResource(R.drawable.ic_down);
			isVerifyAll = true;
			for (int i = 0; i < strList.size(); i++) {
				TextView tv = new TextView(getActivity());
				tv.setText(strList.get(i));
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verify_circle, 0, 0, 0);
				tv.setTextColor(color);
				tv.setTextSize(12);
				linearVerify.addView(tv, p);
			}
		}
	}

	private SpannableString formatAmount(String itemtotal) {
		String str = "";
		// Three ranges: 10000 and up is divided by 10000 with "万", 1000 up to 10000 is divided by
		// 1000 with "千", below that the raw text gets "元". For example "25000" becomes
		// formatAmt("2.5") + "万". Double.valueOf throws on null or non-numeric text.
		if (Double.valueOf(itemtotal) >= 10000) {
			str = CurrencyTextUtil.formatAmt("" + Double.valueOf(itemtotal) / 10000) + "万";
		} else if (Double.valueOf(itemtotal) >= 1000 && Double.valueOf(itemtotal) < 10000) {
			str = CurrencyTextUtil.formatAmt("" + Double.valueOf(itemtotal) / 1000) + "千";
		} else {
			str = CurrencyTextUtil.formatAmt(itemtotal) + "元";
		}
		SpannableString styledText = new SpannableString(str);

		int start = str.length() - 1;
		int end = str.length();
		// Only the last character, the unit, is resized, to 9 with the dip flag set.
		styledText.setSpan(new AbsoluteSizeSpan(9, true), start, end, 33);
		return styledText;
	}

}
