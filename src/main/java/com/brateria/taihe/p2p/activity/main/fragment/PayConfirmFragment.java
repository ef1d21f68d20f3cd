/*
 * Shows the confirmation page for paying for a tender and submits the payment once the user enters
 * a trade password. The factory `newFragment` stores the tender model and a payment type in the
 * arguments. `onActivityCreated` then inflates the layout, `init` finds the views and wires the
 * listeners, and `tenderOrReTender` reads the model and fills the views. The T-coin switch sets
 * `useTB` and the shown amount. The buy button opens a password dialog whose submit calls
 * `confirmPay`, which on success hands the returned URL to `replaceFragment`.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateria.android.common.widget.OnChangedListener;
import com.brateria.android.common.widget.SlipButton;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveResultFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.PaymentForTenderApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;

public class PayConfirmFragment extends BaseFragment {

	private static final String BUNDLE_KEY_MODEL = "BUNDLE_KEY_MODEL";
	private static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
	TenderModel investModel;
	

	private View viewZhaiquanCount;
	private TextView txtZhaiquanCount;
	private TextView txtName;
	private TextView txtRate;
	private TextView txtDuration;
	private TextView txtMoney;
	private TextView txtDescription;
	private TextView txtYuE;
	TextView txtMoneyCheck;
	private TextView txtTCionDescription;
	private SlipButton btnSlide;
	private View viewUsedTcoinline;

	DialogLoadingView loadingDialog;

	private String investPayId;
	
	/**
	 * Guards `confirmPay` against a second submission while a request is in flight; each callback
	 * path resets it.
	 */
	boolean isPaying = false;

	// 1: pay with T-coin deduction, 0: without
	int useTB = 1;

	final void confirmPay(final String pw) {
		
		// Repeated taps or dialog submits while a payment is pending return here without sending
		// another request.
		if(isPaying){
			
			return;
		}else{
			
			isPaying = true;
		}
		String passwd = pw;

		try {
			passwd = AESUtil.encrypt(pw);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadingDialog.show(getFragmentManager(), "");
		final Callback<BankCardAuthenticModel> payCallback = new Callback<BankCardAuthenticModel>() {

			@Override
			public void onSuccess(BankCardAuthenticModel model) {
				loadingDialog.dismiss();
				isPaying = false;
				replaceFragment(model.getURL());
			}
			@Override
			public void onFail(ServerResultCode resultCode, String msg) {
				isPaying = false;
				loadingDialog.dismiss();
				ToastUtil.showNormalToast(msg, getActivity());
			}

		};

		// Type 0 calls `payNow` and type 1 calls `payNowTx`; any other type sends no request.
		switch (getArguments().getInt(BUNDLE_KEY_TYPE)) {
		
		case 0:
			PaymentForTenderApi.payNow(investPayId,useTB ,
					passwd,payCallback);
			break;
		case 1:
			PaymentForTenderApi.payNowTx(investPayId,useTB ,
					passwd,payCallback);
			break;
		default:
			break;
		}

	}

	private void init(View parent) {

		txtName = (TextView) parent.findViewById(R.id.p2p_id_product_name);

		viewZhaiquanCount = parent
				.findViewById(R.id.p2p_ll_zhaiquan_count);

		txtZhaiquanCount = (TextView) parent
				.findViewById(R.id.p2p_product_name_zhaiquan_count);
		txtRate = (TextView) parent.findViewById(R.id.p2p_id_txt_rate);
		txtDuration = (TextView) parent.findViewById(R.id.p2p_id_txt_data);

		txtMoney = (TextView) parent.findViewById(R.id.p2p_id_txt_money);

		txtDescription = (TextView) parent
				.findViewById(R.id.p2p_id_txt_description);

		txtYuE = (TextView) parent.findViewById(R.id.p2p_id_txt_yue);

		txtMoneyCheck = (TextView) parent.findViewById(R.id.p2p_txt_chekc_money);

		viewUsedTcoinline=parent.findViewById(R.id.p2p_line_can_use_tcoin);

		txtTCionDescription = (TextView) parent.findViewById(R.id.p2p_txt_can_use_tcoin);

		btnSlide = (SlipButton) parent
				.findViewById(R.id.p2p_btn_buy_coin);

		// Starts checked, matching the initial `useTB` of 1 and the discounted amount that
		// `tender` writes.
		btnSlide.setChecked(true);

		Button btnTender = (Button) parent.findViewById(R.id.p2p_id_btn_buy);

		loadingDialog = new DialogLoadingView(getActivity());
		loadingDialog.setCancelable(false);

		btnSlide.setOnChangedListener(new OnChangedListener() {

			@Override
			public void OnChanged(boolean checkState) {

				// The switch can fire before a model was read; it then shows a zero amount and
				// keeps the deduction flag on.
				if (investModel == null) {

					txtMoneyCheck.setText("-￥ 0.00");
					useTB = 1;
					return;
				}

				if (checkState) {

					// Checked shows the investment minus the T-coin discount: an investment of
					// 1000.0 with DISCOUNTMONEY "50" gives "-￥950.00".
					txtMoneyCheck.setText("-￥"
							+ String.format(
									"%1$2.2f",

									investModel.getINVESTMONEY()
											- Double.parseDouble(investModel
													.getDISCOUNTMONEY())));
					useTB = 1;

				} else {

					txtMoneyCheck.setText("-￥"
							+ String.format("%1$2.2f",
									investModel.getINVESTMONEY()));
					useTB = 0;
				}

			}
		});

		

		btnTender.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				hideInput();
				final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(getActivity());

				dialog.setCancelable(true);
				dialog.setTradeListener(new TradePassswordNoLimitDialog.TradePwDialogBtnListener() {

					@Override
					public void submitClick(String passwd) {
						// The password is submitted before the dialog is dismissed; `confirmPay`
						// shows its own loading dialog.
						confirmPay(passwd);
						dialog.dismiss();
					}
				});

				dialog.show(getFragmentManager(), "");
			}
		});

	}

	/**
	 * The type chooses the payment API in `confirmPay` (0 or 1); the model is required by
	 * `tenderOrReTender`, which otherwise only shows a toast.
	 */
	public static PayConfirmFragment newFragment(int type, TenderModel model) {

		Bundle bundle = new Bundle();

		bundle.putParcelable(BUNDLE_KEY_MODEL, model);
		bundle.putInt(BUNDLE_KEY_TYPE, type);
		PayConfirmFragment fragment = new PayConfirmFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Pops the top back-stack entry, then swaps the result page into `containerId` and records it
	 * under its simple class name, so Back from the result skips that popped entry.
	 */
	final void replaceFragment(String resultUrl) {
		

		PayApproveResultFragment resultFragment = new PayApproveResultFragment();

		Bundle bundle = new Bundle();
		bundle.putString("resultUrl", resultUrl);
		bundle.putInt("fromPage", 3);
		resultFragment.setArguments(bundle);
		
		FragmentManager fm=getFragmentManager();
		fm.popBackStack();
		FragmentTransaction ft=fm.beginTransaction();
		ft.replace(containerId, resultFragment, PayApproveResultFragment.class.getSimpleName());
		ft.addToBackStack(PayApproveResultFragment.class.getSimpleName());
		ft.commit();
	}



	/**
	 * Fills every view from `investModel`, so it must run after `init`. Any exception, such as a
	 * non-numeric DISCOUNTMONEY failing `parseDouble`, stops the filling partway and shows a toast
	 * instead.
	 */
	private void tender() {

		try {

			investPayId = investModel.getINVESTID();
			txtName.setText(investModel.getITEMTITLE());
			txtRate.setText(String.format(getString(R.string.p2p_buy_format_rate),
					investModel.getITEMRATE()) + "%");
			txtDuration.setText(investModel.getITEMREPAYDATE());
			txtMoney
					.setText(String.format("%1$2.2f",
							investModel.getINVESTMONEY()));
			txtYuE.setText(String.format("%1$2.2f", investModel.getAVABAL())
					+ "元");
			double money = investModel.getINVESTMONEY()
					- Double.parseDouble(investModel.getDISCOUNTMONEY());
			txtMoneyCheck.setText("-￥" + String.format("%1$2.2f", money));

			// The expected T-coin count is appended to the income text only when it is positive.
			if (investModel.getEXPECTTB() <= 0) {

				txtDescription.setText("*预计收益"
						+ String.format("%1$2.2f",
								investModel.getEXPECTINCOME()) + "元");
			} else {

				txtDescription.setText("*预计收益"
						+ String.format("%1$2.2f",
								investModel.getEXPECTINCOME()) + "元"+",T币"
						+ investModel.getEXPECTTB()+"个");
			}

			// A USEDTB of "0" hides the whole T-coin row, switch included, so `useTB` stays at its
			// initial 1.
			if ("0".equals(investModel.getUSEDTB()))
			{
				 txtTCionDescription.setVisibility(View.GONE);
				 viewUsedTcoinline.setVisibility(View.GONE);
				 btnSlide.setVisibility(View.GONE);
			}
			else
			{

				 txtTCionDescription.setVisibility(View.VISIBLE);
				 viewUsedTcoinline.setVisibility(View.VISIBLE);
				 btnSlide.setVisibility(View.VISIBLE);
				 txtTCionDescription.setText(investModel.getAVAILABLETB());
			}

			// A CODE of "1" shows the transfer share count, truncated to an int: "3.0" shows as
			// 3份.
			if ("1".equals(investModel.getCODE())) {

				txtZhaiquanCount.setText((int) MoneyUtil.getDouble(investModel
						.getTRANSFERSHARE()) + "份");

				viewZhaiquanCount.setVisibility(View.VISIBLE);

			} else {
				viewZhaiquanCount.setVisibility(View.GONE);
			}

		} catch (Exception e) {

			e.printStackTrace();
			ToastUtil.showNormalToast("服务器繁忙，请返回再试",
					getActivity());
		}
	}

	private void tenderOrReTender() {

		Bundle bundle = getArguments();

		if (bundle == null || bundle.getParcelable(BUNDLE_KEY_MODEL) == null) {
			ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
		} else {
			investModel = bundle.getParcelable(BUNDLE_KEY_MODEL);

			tender();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View parent = LayoutInflater.from(getActivity()).inflate(
				R.layout.p2p_fragment_pay_amount, null);
		setTitle("确认支付");
		setContentView(parent);

		setBackBtnListener(" ");
		// `init` must come first because `tender` writes into the views it looks up.
		init(parent);
		tenderOrReTender();

	}
}
