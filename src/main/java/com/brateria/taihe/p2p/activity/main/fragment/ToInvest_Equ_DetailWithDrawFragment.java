/*
 * Drives a transfer-out (withdrawal) screen. It reads a WithDrawDetailModel from the arguments and
 * fills in the bank label, the limit hint and the sub-branch row. While the user types, it keeps
 * the entered amount in editCount, capped at the available balance yuE. The radio buttons set
 * type, and a sub-branch can be picked through BankBranchFragment, which also replaces the
 * province and city codes. Submitting asks for the trade password, encrypts it and calls
 * Investment_E_WithDrawApi.eQuWithdraw; on success this screen is swapped for
 * PayApproveResultFragment.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveResultFragment;
import com.brateria.taihe.p2p.activity.recharge.fragment.BankBranchFragment;
import com.brateria.taihe.p2p.activity.recharge.fragment.WithdrawFragment.ReceiveDataFromBankBranchFrgListener;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_WithDrawApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.WithDrawDetailModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog.TradePwDialogBtnListener;

/**
 * 转出页面
 * 
 */
public class ToInvest_Equ_DetailWithDrawFragment extends BaseFragment implements OnClickListener{

	/**
	 * Argument key under which the caller must put the Parcelable WithDrawDetailModel; without it
	 * model stays null.
	 */
	public static final String EQU_WITHDRAW_MODEL = "equWithdrawModel";
	WithDrawDetailModel model;
	private RadioButton btnBankCard, btnYuE;
	private View viewBankName, viewSubBranch;
	private TextView txtBankName;
	private TextView txtSelectSubBank;
	private TextView txtBottom;
	EditText editAmount;
	TextView txtRealAmount;
	Button btnSubmit;
	
	DialogLoadingView dialogLoading;
	
	/**
	 * Sent as the first request argument: it starts at 0, the balance radio sets 0 and the
	 * bank-card radio sets 1.
	 */
	private int type = 0;
	//可提现余额
	double yuE = 0;
	//提现金额
	double editCount = 0;

	private String editSubBankName = "请选择支行";
	/**
	 * These default codes are sent unless setCode replaces them with the codes returned by the
	 * branch picker.
	 */
	private String provinceCode = "330000";
	private String cityCode = "330100";
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.frg_withdraw, null);
		setTitle("转出");
		setContentView(view);
		setBackBtnListener("");
		Bundle bundle = getArguments();
		// A missing bundle only shows a toast; init still runs with a null model, so
		// getEquWithDrawDetail's catch shows a second toast and submit later refuses to proceed.
		if(bundle==null){
			try {
				ToastUtil.showNormalToast("服务器繁忙，请稍后再试",getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		model = bundle == null ? null : (WithDrawDetailModel) bundle
				.getParcelable(EQU_WITHDRAW_MODEL);
		init(view);
	}

	private void init(View view) {
		btnBankCard = (RadioButton) view.findViewById(R.id.weal_radio_editBank);
		btnYuE = (RadioButton) view.findViewById(R.id.weal_radio_leftBalance);
		viewBankName = view.findViewById(R.id.weal_linear_showBankName);
		txtBankName = (TextView) view.findViewById(R.id.weal_txt_bankAccount);
		viewSubBranch = view.findViewById(R.id.eQU_layout_selectSubBranch);
		txtSelectSubBank = (TextView) view.findViewById(R.id.weal_txt_subBank);
		editAmount = (EditText) view.findViewById(R.id.weal_edit_withDrawAmount);
		txtRealAmount = (TextView) view.findViewById(R.id.txt_realAmount);
		btnSubmit = (Button) view.findViewById(R.id.weal_btn_submit);
		txtBottom = (TextView) view.findViewById(R.id.txt_bottom);
		btnBankCard.setOnClickListener(this);
		btnYuE.setOnClickListener(this);
		txtSelectSubBank.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		dialogLoading = new DialogLoadingView(getActivity());
		dialogLoading.setCancelable(false);
		// MoneyValueFilter limits what can be typed as an amount, and LengthFilter caps the text
		// at 12 characters.
		editAmount.setFilters(new InputFilter[] { new MoneyValueFilter(),new InputFilter.LengthFilter(12) });
		editAmount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				boolean isNoCount=true;
				try {
					// Empty or unparseable text counts as 0, which the submit check later rejects.
					editCount=Double.parseDouble(s.toString());
				} catch (Exception e) {
					editCount = 0;
				}
				
				// The cap changes only editCount, not the visible text; e.g. with yuE 100 and
				// "150" typed, editCount becomes 100 and 100 is what gets submitted, while the
				// field still shows 150 with the cursor moved to the end.
				if(editCount>yuE){
					editAmount.setHint("本次最多可转出"+String.format(getResources().getString(R.string.wallet_amount), yuE)+"元");
					editCount=yuE;
					editAmount.setSelection(editAmount.getText().toString().length());
				}
				if (model != null) {
					// Shows the capped amount minus the fee, e.g. 100 - 2 gives 98 formatted with
					// wallet_amount; it is skipped when model is null.
					txtRealAmount.setText(String.format(getResources().getString(R.string.wallet_amount), (editCount-model.getWITHDRAWFEE())));
				}
				// The button is enabled for any non-empty text, even "0", so the zero check is
				// repeated in onClick.
				isNoCount = TextUtils.isEmpty(s.toString());
				btnSubmit.setEnabled(!isNoCount);
			}
		});
		getEquWithDrawDetail();
	}

	private void getEquWithDrawDetail() {
		try {
			// Every model access sits inside this try, so a null model or a malformed
			// WITHDRAWAMOUNT ends up in the catch toast instead of crashing.
			txtBankName.setText(model.getBANKNAME() + "("
					+ model.getBANKCARDID() + ")");
			// A null or empty limit leaves yuE at 0, so any entry is capped to 0 and submission is
			// refused.
			if (model.getWITHDRAWAMOUNT()!=null && model.getWITHDRAWAMOUNT().length()>0){
				yuE=Double.parseDouble(model.getWITHDRAWAMOUNT());
			}
			editAmount.setHint("本次最多可转出"+String.format(getResources().getString(R.string.wallet_amount), yuE)+"元");
			// "0" hides the sub-branch row. Otherwise an empty value or the placeholder text goes
			// into the hint only, leaving getText empty, so that empty text is what the request
			// sends as the branch.
			if ("0".equals(model.getSELECTBANKCARDBRANCH())) {
				viewSubBranch.setVisibility(View.GONE);
			} else {
				viewSubBranch.setVisibility(View.VISIBLE);
				String subBranch = model.getBANKSUBBRANCH();
				if (!TextUtils.isEmpty(model.getBANKSUBBRANCH()) && !"请选择支行".equals(subBranch))
					txtSelectSubBank.setText(subBranch);
				else
					txtSelectSubBank.setHint(subBranch);
			}

		} catch (Exception e) {
			ToastUtil.showNormalToast("服务器繁忙，请返回重试", getActivity());
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weal_radio_editBank:
			type = 1;
			viewBankName.setVisibility(View.VISIBLE);
			txtRealAmount.setVisibility(View.VISIBLE);
			txtBottom.setVisibility(View.VISIBLE);
			// The two radios swap between white and blue text to mark which destination is
			// selected.
			btnBankCard.setTextColor(Color.parseColor("#ffffff"));
			btnYuE.setTextColor(Color.parseColor("#27a1e5"));
			break;
		case R.id.weal_radio_leftBalance:
			type = 0;
			viewBankName.setVisibility(View.GONE);
			txtRealAmount.setVisibility(View.GONE);
			txtBottom.setVisibility(View.GONE);
			btnBankCard.setTextColor(Color.parseColor("#27a1e5"));
			btnYuE.setTextColor(Color.parseColor("#ffffff"));
			break;
		case R.id.weal_txt_subBank:
			chooseSubBranch();
			break;
		case R.id.weal_btn_submit:
			// Submission needs a loaded model and a positive capped amount before the password
			// dialog opens.
			if(model==null){
				ToastUtil.showNormalToast("服务器繁忙，点击重新加载页面！", ThApplication.getInstance());
			}else{
				if (editCount<=0) {
					ToastUtil.showNormalToast("转出金额不能为0", getActivity());
				} else {
					confirmWithDraw();
				}
			}
			break;
		}
	}

	/**
	 * 选择副行
	 */
	private void chooseSubBranch() {
		// The picker is added over android.R.id.content and put on the back stack, so going back
		// returns here; its result comes in through setCode.
		BankBranchFragment frag = new BankBranchFragment();
		frag.setFrgListener(new ReceiveDataFromBankBranchFrgListener() {
			@Override
			public void setData(String bankName, String ProvinceCode,
					String CityCode) {
				setCode(bankName, ProvinceCode, CityCode);
			}
		});
		FragmentTransaction transaction = this.getActivity()
				.getSupportFragmentManager().beginTransaction();
		transaction.add(android.R.id.content, frag, "BankBranchFragment");
		transaction.addToBackStack("BankBranchFragment");
		transaction.commit();
	}

	/**
	 * 银行所在省市
	 */
	final void setCode(String subBank, String provinceCode, String cityCode){
		// The chosen branch becomes the visible text, which confirmSubmit reads as the branch
		// parameter, and its codes replace the defaults.
		this.txtSelectSubBank.setText(subBank);
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;		
		this.editSubBankName = subBank;
	}
	
	// 转出确认
		private void confirmWithDraw() {
			// The dialog cannot be cancelled; submitClick starts the request with the entered
			// password and only then dismisses the dialog.
			final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(
					getActivity());
			dialog.setCancelable(false);
			dialog.setTradeListener(new TradePwDialogBtnListener() {

				@Override
				public void submitClick(String password) {
					confirmSubmit(password);
					dialog.dismiss();
				}
			});
			dialog.show(getFragmentManager(), "");
		}

		// 转出提交
		final void confirmSubmit(String tradePwd) {
			String pwd;
			try {
				// If encryption fails, the method returns before the loading dialog appears, so
				// nothing needs dismissing.
				pwd = AESUtil.encrypt(tradePwd);
			} catch (Exception e1) {
				e1.printStackTrace();
				ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
				return;
			}
			// The loading dialog is not cancelable, so it stays until onFail or onSuccess
			// dismisses it.
			dialogLoading.show(getFragmentManager(), "");
			// The amount sent is the checked editCount (capped at the limit), and the branch is the
			// visible text of txtSelectSubBank, which is empty when only the hint shows.
			Investment_E_WithDrawApi.eQuWithdraw(type, String.format(getResources().getString(R.string.wallet_amount), editCount),
					txtSelectSubBank.getText().toString(),
					provinceCode, cityCode, pwd,
					new Callback<BankCardAuthenticModel>() {
						@Override
						public void onFail(ServerResultCode code, String msg) {
							dialogLoading.dismiss();
							ToastUtil.showNormalToast(msg, getActivity());
						}

						@Override
						public void onSuccess(BankCardAuthenticModel model) {
							// The URL from the response is handed to the result page before the
							// loading dialog is closed.
							replaceFragment(model.getURL());
							dialogLoading.dismiss();
						}
					});
		}
		
		/**
		 * 替换为支付结果页
		 * 
		 * @param url
		 */
		final void replaceFragment(String url) {
			// The result page gets the URL under "resultUrl" and the page tag 7 under "fromPage".
			// The latest back-stack entry is popped first, then the content container is replaced
			// and the new page is recorded on the back stack.
			PayApproveResultFragment payApproveResultFragment = new PayApproveResultFragment();
			Bundle bundle = new Bundle();
			bundle.putString("resultUrl", url);
			bundle.putInt("fromPage", 7);
			payApproveResultFragment.setArguments(bundle);
			FragmentManager fmManager = getFragmentManager();
			fmManager.popBackStack();
			FragmentTransaction transaction = fmManager.beginTransaction();
			transaction.replace(android.R.id.content, payApproveResultFragment, "PayApproveResultFragment");
			transaction.addToBackStack("PayApproveResultFragment");
			transaction.commit();
		}
}
