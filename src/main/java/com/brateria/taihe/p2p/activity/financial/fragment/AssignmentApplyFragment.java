/*
 * Shows an assignment (transfer) application for one investment: it fetches the investment's
 * details from the server, fills read-only labels and two editable fields (a price part stepped by
 * 100 and a share amount), and keeps the total and fee labels in step with those fields.
 * onActivityCreated installs the layout, reads the id argument, looks up the views and starts the
 * load. A successful load stores the server's range, the rule and agreement URLs and the invest id
 * in fields that the click handler uses later. The plus and minus buttons change pricePart and
 * sharePart and write them into the fields, while typing changes only the text. Submitting checks
 * the fields and, on success, opens the URL the server returns in a web view fragment on the back
 * stack.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.MyFinancialList_ZhaiQuan_AssignmentApplyApi;
import com.brateria.taihe.p2p.http.api.MyFinancialList_ZhaiQuan_AssignmentApplyInfoApi;
import com.brateria.taihe.p2p.http.model.MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel;
import com.brateria.taihe.p2p.http.model.MyFinancialList_ZhaiQuan_AssignmentApplyModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

// 债权转让申请
public class AssignmentApplyFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Argument key under which the caller passes the id; onActivityCreated reads it into itemId,
	 * and itemId is sent with the detail request.
	 */
	public static final String INVEST_ID = "invest_id";

	// 转让申请部分
	TextView txtTenderName; // 标题
	TextView txtTenderDeadline; // 期限和利率
	TextView txtTenderSum; // 投标总金额
	TextView txtTenderTime; // 投标时间
	TextView txtTenderLastDate; // 剩余时间
	TextView txtTenderUsableum; // 最大可转让份额
	TextView txtTenderValue; // 现客户价值
	private ImageView imgPriceSubtract;
	EditText txtPricePart; // 调价比例
	private ImageView imgPriceAdd;
	private ImageView imgShareSubtract;
	EditText txtSharePart; // 为转让份额
	private ImageView imgShareAdd;
	TextView txtPriceRange; // 调价范围
	TextView txtOutSum; // 转让总金额
	TextView txtChargeRate; // 手续费率
	TextView txtCharge; // 手续费

	private Button SubmitBtn; // 提交并支付按钮
	private TextView txtAgreementText; // 转让协议

	// 加载中部分
	View loadView;
	View viewClickView;
	ImageView imgLoadView; // 图片
	TextView txtLoadView; // 文字

	// 转让申请部分
	String assignmentRule; // 转让规则
	String assignmentTalk; // 转让协议
	String assignmentUrl; // 转让成功后的URL
	/**
	 * Taken from the server's detail response, not from the argument, and sent with the submit
	 * request.
	 */
	String investId; // 投标id
	/**
	 * Stepped by 100 with the price buttons; it is loaded only when the server sends a non-empty
	 * roll-out value, so otherwise it keeps its previous value (0 at first).
	 */
	int pricePart; // 调价部分
	/**
	 * Stepped by the share buttons (+1 and −0.01) and clamped against showPriceMin and
	 * showPriceMax; like pricePart, typing in the field does not update it.
	 */
	double sharePart; // 转让份额
	double tenderAmount; // 投标金额
	/**
	 * Upper bound that the price-add button compares pricePart against; it is set to 0 when the
	 * server field is empty, and then the add button never steps.
	 */
	double usableAmount; // 最大可转让份额
	double valueAmount; // 当前价值

	// 滑动动画
	AnimationDrawable frameAnimation;

	/**
	 * Parsed from the server's range fields; these bound the share buttons and the submit check,
	 * and submit accepts a share equal to either end.
	 */
	double showPriceMin; // 调价最小值
	double showPriceMax; // 调价最大值

	// 传过来的itemId
	private String itemId;
	private double priceUporDown = 0; // 调整价的数值
	private double showPricePart = 0; // 调价后的百分比
	private double showSharePart = 0; // 调整价后的转让金额（输入的时候用）
	private TextView txtPriceUporDown; // 调整价的数值显示

	// 往后面传的数据
	String outPrice; // 调价部分
	String outShare; // 转让份额

	/**
	 * 初始化控件，设置监听
	 */
	private void InitAllAndSetListener() {
		// 转让申请部分
		txtTenderName = (TextView) getActivity().findViewById(
				R.id.txt_tender_name); // 标题
		// Views are looked up through the activity, so they are found only after setContentView in
		// onActivityCreated has installed the fragment's layout.
		txtTenderDeadline = (TextView) getActivity().findViewById(
				R.id.txt_tender_deadline); // 期限和利率
		txtTenderSum = (TextView) getActivity().findViewById(
				R.id.txt_tender_sum); // 投标总金额
		txtTenderTime = (TextView) getActivity().findViewById(
				R.id.txt_tender_time); // 投标时间
		txtTenderLastDate = (TextView) getActivity().findViewById(
				R.id.txt_tender_last_date); // 剩余期限
		txtTenderUsableum = (TextView) getActivity().findViewById(
				R.id.txt_tender_usable_sum); // 最大可转让份额
		txtTenderValue = (TextView) getActivity().findViewById(
				R.id.txt_tender_value); // 现客户价值
		imgPriceSubtract = (ImageView) getActivity().findViewById(
				R.id.img_price_subtract); // 调价减
		txtPricePart = (EditText) getActivity().findViewById(
				R.id.txt_price_part); // 调价份额
		// Typing in the price field recomputes the total and fee labels. The watcher reads
		// txtOutSum and txtCharge, which are assigned further down, but it first fires only after
		// this method has returned and some text has been set.
		txtPricePart.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// 转让总金额
				txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
						getOutSum()));
				// 手续费
				txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
						getCharge()));

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		imgPriceAdd = (ImageView) getActivity().findViewById(
				R.id.img_price_add); // 调价加
		imgShareSubtract = (ImageView) getActivity().findViewById(
				R.id.img_share_subtract); // 份额减
		txtSharePart = (EditText) getActivity().findViewById(
				R.id.txt_share_part); // 转让份额
		// The share field gets the same recalculation, so a change in either field keeps the total
		// and fee consistent.
		txtSharePart.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 转让总金额
				txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
						getOutSum()));
				// 手续费
				txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
						getCharge()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		imgShareAdd = (ImageView) getActivity().findViewById(R.id.img_share_add); // 份额加
		txtPriceRange = (TextView) getActivity().findViewById(
				R.id.txt_price_rang); // 范围
		txtOutSum = (TextView) getActivity().findViewById(R.id.txt_out_sum); // 转让总金额
		txtCharge = (TextView) getActivity().findViewById(R.id.txt_charge); // 手续费
		txtChargeRate = (TextView) getActivity().findViewById(
				R.id.txt_out_charge_rate); // 手续费率
		SubmitBtn = (Button) getActivity().findViewById(R.id.btn_submit); // 提交并支付按钮
		txtAgreementText = (TextView) getActivity().findViewById(
				R.id.txt_agreement_text); // 转让协议

		// 加载中部分
		loadView = getActivity().findViewById(R.id.loading_view);
		imgLoadView = (ImageView) getActivity().findViewById(R.id.img_load_view);
		txtLoadView = (TextView) getActivity().findViewById(R.id.txt_load_view);
		viewClickView = getActivity().findViewById(R.id.load_view_click);

		// Any tap on the loading area, even while a load is running, starts the detail request
		// again.
		loadView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getAssignmentApplyInfo();
			}
		});

		// outPrice and outShare are the strings sent on submit. This method, a successful load,
		// the plus/minus buttons and submit refresh them.
		outPrice = txtPricePart.getText().toString();
		outShare = txtSharePart.getText().toString();


		// 设置点击事件
		imgPriceSubtract.setOnClickListener(this);
		imgPriceAdd.setOnClickListener(this);
		imgShareSubtract.setOnClickListener(this);
		imgShareAdd.setOnClickListener(this);
		SubmitBtn.setOnClickListener(this);
		txtAgreementText.setOnClickListener(this);
	}

	/**
	 * 设置动画，加载数据
	 */
	final void getAssignmentApplyInfo() {
		// Shows the loading view and hides the retry view before each request, so a retry starts
		// from the same state as the first load.
		loadView.setVisibility(View.VISIBLE);
		viewClickView.setVisibility(View.GONE);
		imgLoadView.setBackgroundResource(R.drawable.main_loading_anim);
		txtLoadView.setText("加载中...");

		frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
		// The frame animation is started through post, so it runs from the view's message queue
		// after this method returns rather than inside it.
		imgLoadView.post(new Runnable() {
			@Override
			public void run() {
				frameAnimation.start();
			}
		});

		// The request uses itemId from the arguments; its callbacks either fill the screen or
		// switch the loading view to an error or empty state.
		MyFinancialList_ZhaiQuan_AssignmentApplyInfoApi.getMyFinancialList_ZhaiQuan_AssignmentApplyInfo(itemId, new Callback<MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel>() {

			@Override
			public void onFail(ServerResultCode code, String msg) {
				// Any exception raised while updating the screen in this callback is caught and
				// logged, not passed on.
				try{
					if (code==ServerResultCode.NEED_LOGIN) {
						// 跳转登录
						Intent i=new Intent(getActivity(), DLZCActivity.class);
						// When the server says login is needed, the login screen opens for a
						// result with request code 4132 and the loading view is left as it is.
						startActivityForResult(i, 4132);
					} else {
						// Any other failure stops the animation, shows the retry view with the
						// busy text and error image, and toasts the server's message.
						frameAnimation.stop();
						loadView.setVisibility(View.VISIBLE);
						viewClickView.setVisibility(View.VISIBLE);
						txtLoadView.setText("服务器繁忙");
						imgLoadView.setBackgroundResource(R.drawable.main_loading_error);
						ToastUtil.showNormalToast(msg,getActivity());
					}
				}catch(Exception e){
					Log.e("errorCode", "MyFinancialListApi");
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccess(MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel data) {
				frameAnimation.stop();
				// A null model or an empty title counts as no data and goes to the else branch,
				// which shows the retry view with the overturn image.
				if (data != null&&!data.getITEMTITLE().isEmpty()) {
					loadView.setVisibility(View.GONE);
					viewClickView.setVisibility(View.GONE);
					// 转让申请标题
					try {
						// Titles longer than 5 characters are cut; for example, a 7-character
						// title shows its first 5 characters followed by four dots.
						if (data.getITEMTITLE().length() > 5) {
							txtTenderName.setText(data.getITEMTITLE()
									.substring(0, 5) + "....");
						} else {
							txtTenderName.setText(data.getITEMTITLE());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// 期限和利率
					if (!data.getITEMREPAYDATE().isEmpty()
							&& data.getITEMRATE().isEmpty()) {
						// The label depends on which of term and rate are present: term only, rate
						// only, both (the rate then gets a percent sign), or neither, which hides
						// the label.
						txtTenderDeadline.setText("(期限"
								+ data.getITEMREPAYDATE() + ")");
					} else if (!data.getITEMRATE().isEmpty()
							&& data.getITEMREPAYDATE().isEmpty()) {
						txtTenderDeadline.setText("(收益率"
								+ data.getITEMRATE() + ")");
					} else if (!data.getITEMREPAYDATE().isEmpty()
							&& !data.getITEMRATE().isEmpty()) {
						txtTenderDeadline.setText("(期限"
								+ data.getITEMREPAYDATE() + ", 收益率"
								+ data.getITEMRATE() + "%)");
					} else {
						txtTenderDeadline.setVisibility(View.GONE);
					}
					// 投标总金额
					if (data.getINVESTMONEY().isEmpty()) {
						// An empty money field counts as 0, so the label still shows a formatted
						// amount.
						tenderAmount = 0;
						txtTenderSum.setText(String.format(getActivity().getString(R.string.invest_amount),
								tenderAmount)); // 投标总金额
					} else {
						tenderAmount = Double.parseDouble(data
								.getINVESTMONEY());
						txtTenderSum.setText(String.format(getActivity().getString(R.string.invest_amount),
								tenderAmount)); // 投标总金额
					}

					// 投标时间
					txtTenderTime.setText(data.getPAYTIME());
					// 剩余时间
					txtTenderLastDate.setText("剩余" + data.getRESIDUALDATE()
							+ "天");
					// 最大可转让份额
					if (data.getTRANSFERSHAREPORTION().isEmpty()) {
						usableAmount = 0;
						txtTenderUsableum.setText(String.format(getActivity().getString(R.string.invest_amount),
								usableAmount));
					} else {
						usableAmount = Double.parseDouble(data
								.getTRANSFERSHAREPORTION());
						txtTenderUsableum.setText(String.format(getActivity().getString(R.string.invest_amount),
								usableAmount));
					}

					// 当前价值
					if (data.getASSIGNMENTAMOUNT().isEmpty()) {
						valueAmount = 0;
						txtTenderValue.setText(String.format(getActivity().getString(R.string.invest_amount),
								valueAmount));
					} else {
						txtTenderValue.setText(String.format(getActivity().getString(R.string.invest_amount),
								Double.parseDouble(data
										.getASSIGNMENTAMOUNT())));
					}
					// 调价比例变化部分
					if (data.getROLLOUTSHAREPORTION().isEmpty()) {
						// When the server sends no roll-out value, the field shows 0 but pricePart
						// is not changed.
						txtPricePart.setText("0"); // 调价部分百分比
					} else {
						pricePart = Integer.parseInt(data
								.getROLLOUTSHAREPORTION());
						txtPricePart.setText(data.getROLLOUTSHAREPORTION());
					}
					// 转让份额比例变化部分
					if (data.getMONEYADD().isEmpty()) {
						// The share field works the same way: it shows 0.00 and sharePart is not
						// reset.
						txtSharePart.setText("0.00");
					} else {
						sharePart = Double.parseDouble(data.getMONEYADD()
								.toString()); // 调价后的转让份额金额
						txtSharePart.setText(String.format(getActivity().getString(R.string.invest_amount),
								sharePart));
					}

					// 上调或下调
					txtPriceRange.setText("范围:" + data.getMONEYADDRANGEMIN()
							+ "-" + data.getMONEYADDRANGEMAX() + "元"); // 范围

					// The range strings are parsed into doubles; for example, "1.00" and "2.00"
					// give showPriceMin 1.0 and showPriceMax 2.0.
					showPriceMin = Double.parseDouble(data
							.getMONEYADDRANGEMIN().toString());
					showPriceMax = Double.parseDouble(data
							.getMONEYADDRANGEMAX().toString());

					// 转让总金额
					txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount), getOutSum()));
					// 手续费率
					txtChargeRate.setText("(实际转让价格的" + data.getFEERATE()
							+ "%)");
					// 手续费
					txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount), getCharge()));

					// These values are kept for the right title button, the agreement link and
					// submit.
					assignmentRule = data.getASSIGNMENTRULEURL();
					assignmentTalk = data.getASSIGNMENTSERVICEURL();
					investId = data.getINVESTID();
					outPrice = txtPricePart.getText().toString();
					outShare = txtSharePart.getText().toString();
				} else {
					loadView.setVisibility(View.VISIBLE);
					viewClickView.setVisibility(View.VISIBLE);
					imgLoadView
							.setBackgroundResource(R.drawable.main_loading_overturn);
					txtLoadView.setText("暂无数据");
				}

			}

		});

	}

	/**
	 * 手续费
	 */
	final double getCharge() {
		// The charge is price part × share × rate percent, e.g. 200 × 1.50 × 0.5% = 1.5. If any of
		// the three texts fails to parse, the result is 0.
		double charge = 0;
		// The rate is the rate label's text with every character except digits and dots removed,
		// then divided by 100; for example, "(实际转让价格的0.5%)" becomes "0.5" and then 0.005. A label
		// with no digits leaves an empty string, which does not parse.
		try {
			int partPrice = Integer.parseInt(txtPricePart.getText().toString());
			double sharePrice = Double.parseDouble(txtSharePart.getText()
					.toString());
			double rate = Double.parseDouble(txtChargeRate.getText().toString()
					.replaceAll("[^0-9.]", "")) / 100;
			double out = partPrice * sharePrice;
			charge = out * rate;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return charge;
	}

	/**
	 * 转让总金额值
	 */
	final double getOutSum() {
		// The local outPrice hides the field of the same name, and this method never changes that
		// field. The price part is parsed as an integer, so "200.5" fails and the sum is 0, while
		// 200 and 1.50 give 300.
		double outPrice = 0;
		try {
			outPrice = Integer.parseInt(txtPricePart.getText().toString())
					* Double.parseDouble(txtSharePart.getText().toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return outPrice;
	}

	/**
	 * Puts the given fragment in place of whatever is in containerId and adds the step to the back
	 * stack, tagged with WebViewFragment's simple name, so Back returns to this screen.
	 */
	final void replace(Fragment fragment) {
		FragmentTransaction tr = this.getActivity().getSupportFragmentManager().beginTransaction();
		tr.replace(containerId, fragment, WebViewFragment.class.getSimpleName());
		tr.addToBackStack(WebViewFragment.class.getSimpleName());
		tr.commit();
	}

	/**
	 * 方法执行入口
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// setContentView has to run first, because InitAllAndSetListener finds its views through
		// the activity and getAssignmentApplyInfo then uses them.
		super.onActivityCreated(savedInstanceState);

		// 设置主界面内容view
		setContentView(LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_assignment_apply, null));
		setTitle("转让申请"); // 转让申请
		setRightBtnTxt(0, "转让规则"); // 右边按钮：转让规则
		setRightBtnTxtcolor(Color.parseColor("#27a1e5"));
		setRightBtnListener(this); // 右键转让规则监听
		setBackBtnListener("");// 左键返回键监听

		// 获取资源
		if (!getArguments().getString(INVEST_ID).isEmpty()) { // 投标id
			// itemId is set only when the argument is non-empty; otherwise it keeps its previous
			// value (null at first), and the request sends that.
			itemId = getArguments().getString(INVEST_ID);
		}
		// 初始化
		InitAllAndSetListener();
		// 初始化信息
		getAssignmentApplyInfo();
	}

	/**
	 * The right title button, the agreement link, submit and the four step buttons all come here
	 * and are told apart by view id.
	 */
	@Override
	public void onClick(View v) {
		// A new instance is made on every click; only the agreement and rule branches use it, and
		// the submit callback builds its own.
		WebViewFragment productDetailsFragment = new WebViewFragment();

		switch (v.getId()) {
		// 提交并支付按钮
		case R.id.btn_submit:
			int outPricePart = Integer.parseInt(txtPricePart.getText()
					.toString()); // 价格部分
			double outSharePart = Double.parseDouble(txtSharePart.getText()
					.toString());// 转让份额部分

			// The price must be a multiple of 100, so 300 passes and 250 is refused; only after
			// that is the share checked against the inclusive range.
			if (outPricePart % 100 != 0) {
				ToastUtil.showNormalToast("请输入100的整数倍!",getActivity());
			} else {
				// 判断是否大于最大值或者小于最小值
				if (!(outSharePart > showPriceMax || outSharePart < showPriceMin)) {
					// This sends the field texts validated above.
					outPrice = txtPricePart.getText().toString();
					outShare = txtSharePart.getText().toString();
					// Submits with the server's investId. On success the returned URL opens in a
					// web view with key_model 12; on failure the message is only toasted.
					MyFinancialList_ZhaiQuan_AssignmentApplyApi.getMyFinancialList_ZhaiQuan_AssignmentApply(investId, outPrice, outShare, new Callback<MyFinancialList_ZhaiQuan_AssignmentApplyModel>() {

						@Override
						public void onFail(ServerResultCode code, String msg) {
							ToastUtil.showNormalToast(msg,getActivity());
						}

						@Override
						public void onSuccess(MyFinancialList_ZhaiQuan_AssignmentApplyModel data) {
							assignmentUrl = data.getURL();
							WebViewFragment productDetailsFragment = new WebViewFragment();
							Bundle bundle = new Bundle();
							bundle.putInt("key_model", 12);
							bundle.putString("ABOUT_RICHCOIN_URL", assignmentUrl);
							productDetailsFragment.setArguments(bundle);
							replace(productDetailsFragment);
						}

					});



				} else {
					ToastUtil.showNormalToast("请在调价范围内重新调价!",getActivity());
				}
			}

			break;
		// 转让协议弹出框
		case R.id.txt_agreement_text:
			Bundle bundle = new Bundle();
			bundle.putInt("key_model", 10);
			// assignmentTalk stays null until a load has succeeded.
			bundle.putString("ABOUT_RICHCOIN_URL", assignmentTalk);
			productDetailsFragment.setArguments(bundle);
			replace(productDetailsFragment);
			break;
		// 调价加
		case R.id.img_price_add:
			// Adds 100 to pricePart while it is below usableAmount; with a cap of 500, 400 becomes
			// 500 and 500 stays 500. The text is always rewritten from pricePart, which replaces
			// any value typed in by hand.
			if (pricePart >= usableAmount) {
				txtPricePart.setText("" + pricePart);
			} else {
				pricePart += 100;
				txtPricePart.setText("" + pricePart);
			}
			// 转让总金额
			txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
					getOutSum()));
			// 手续费
			txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
					getCharge()));
			// outPrice is refreshed from the field after each step, so it matches the price shown.
			outPrice = txtPricePart.getText().toString();
			break;
		// 调价减
		case R.id.img_price_subtract:
			// The floor is 100: at or below it the field shows 100 but pricePart is not changed,
			// so 0 stays 0 while the field reads 100.
			if (pricePart <= 100) {
				txtPricePart.setText("100");
			} else {
				pricePart -= 100;
				txtPricePart.setText("" + pricePart);
			}
			// 转让总金额
			txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
					getOutSum()));
			// 手续费
			txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
					getCharge()));
			outPrice = txtPricePart.getText().toString();
			break;
		// 转让金额加
		case R.id.img_share_add:
			// Adds 1 per tap up to showPriceMax; once sharePart reaches the maximum, the field
			// shows the maximum and sharePart is not changed.
			if (sharePart >= showPriceMax) {
				txtSharePart.setText(String.format(getActivity().getString(R.string.invest_amount),
						showPriceMax));
			} else {
				sharePart += 1;
				txtSharePart.setText(String.format(getActivity().getString(R.string.invest_amount),
						sharePart));
			}
			// 转让总金额
			txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
					getOutSum()));
			// 手续费
			txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
					getCharge()));
			outShare = txtSharePart.getText().toString();
			break;
		// 转让金额减
		case R.id.img_share_subtract:
			// Subtracts 0.01 per tap down to showPriceMin, and the value is shown through the
			// invest_amount format; at or below the minimum the field shows the minimum.
			if (sharePart <= showPriceMin) {
				txtSharePart.setText(String.format(getActivity().getString(R.string.invest_amount),
						showPriceMin));
			} else {
				sharePart -= 0.01;
				txtSharePart.setText(String.format(getActivity().getString(R.string.invest_amount),
						sharePart));
			}
			// 转让总金额
			txtOutSum.setText(String.format(getActivity().getString(R.string.invest_amount),
					getOutSum()));
			// 手续费
			txtCharge.setText(String.format(getActivity().getString(R.string.invest_amount),
					getCharge()));
			outShare = txtSharePart.getText().toString();
			break;
		// 转让规则
		case R.id.rightBtn: {
			// The rule page uses key_model 11, the agreement 10 and the submit result 12; each
			// passes its URL under ABOUT_RICHCOIN_URL, and the rule URL stays null until a load
			// has succeeded.
			Bundle bundle2 = new Bundle();
			bundle2.putInt("key_model", 11);
			bundle2.putString("ABOUT_RICHCOIN_URL", assignmentRule);
			productDetailsFragment.setArguments(bundle2);
			replace(productDetailsFragment);
		}
			break;
		default:
			break;
		}

	}
}
