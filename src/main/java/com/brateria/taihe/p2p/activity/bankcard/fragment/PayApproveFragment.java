/*
 * Collects a real name, ID number and bank card number, enables submission only when all three
 * pass their checks, then sends them to the bank card authentication API. The API's reply supplies
 * a sign value for LianLianPay, whose callback either records the user as authenticated and shows
 * a result page, pops back, or shows a failure result. The FROM_PAGE argument picks the container
 * id that addfragment uses for both the result page and the limits page.
 */
package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.taihe.p2p.LianLianCallBack;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.BankCardAuthenticApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.LianLianCallBackModel;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

public class PayApproveFragment extends BaseFragment implements OnClickListener{
	private Button btnSumbit;
	private ClearEditText editName;
	ClearEditText editId;
	ClearEditText editBankCard;
    /**
     * Argument key read in onActivityCreated; its value is one of the FROM_* constants below and
     * chooses the container and the back-button handling.
     */
    public final static String FROM_PAGE = "from_page";
    
    // 跳转的目标页面
    public final static int FROM_BANK_PAGE = 1;
    public final static int FROM_USER_PAGE = 2;
    public final static int FROM_RECHARGE_PAGE = 3;
    public final static int FROM_WITHDRAW_PAGE = 4;
    // 切换到连连成功时
    public final static int FROM_CHANGE_TO_LIANLIAN_PAGE = 5;
    
    // 从标的详情过来
    public final static int FROM_INVEST_DETAIL_PAGE = 6;
    
    public final static int FROM_ACCOUNTINFO_PAGE = 7;
    
    /**
     * Stays 0 when no arguments are set, which matches no case in the switch and so leaves id at 0
     * as well.
     */
    private int key = 0;
    int id;
    
    /**
     * 按钮是否可用判断
     */
    boolean isBankCard = false;
    boolean isId = false;
    
	public PayApproveFragment(){
		
	}
	
	private TextWatcher idWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String str = editId.getText().toString();
			// Only lengths 15 or 18 pass, so a 17-character entry clears the flag; the characters
			// themselves are not checked.
			if(15==str.length() ||18==str.length()){
				isId = true;
			}else{
				isId = false;
			}
			setSubmitBtn();
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	private TextWatcher bankCardWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String str = editBankCard.getText().toString();
			// Both bounds are exclusive: 16 to 29 characters pass, while 15 or 30 fail.
			if(15<str.length() && str.length()<30){
				isBankCard = true;
			}else{
				isBankCard = false;
			}
			setSubmitBtn();
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	private void initAllAndSetListener(View v){
		
		btnSumbit = (Button) v.findViewById(R.id.submit_btn);
		btnSumbit.setOnClickListener(this);
		
		editName = (ClearEditText) v.findViewById(R.id.realname);
		editId = (ClearEditText) v.findViewById(R.id.identity);
		editBankCard = (ClearEditText) v.findViewById(R.id.bankCard);
		
		editId.addTextChangedListener(idWatcher);
		// A keystroke in the name field recomputes isId from the unchanged ID text, so the flag
		// keeps its value and only the button state is refreshed.
		editName.addTextChangedListener(idWatcher);
		editBankCard .addTextChangedListener(bankCardWatcher);
		
		// The limits button hides the keyboard and swaps the limits page into the same container,
		// so id must already be set by the switch in onActivityCreated.
		setRightBtnListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideInput();
				addfragment(id, new LimitsDescriptionFragment());
			}
		});
	}
	
	/**
	 * Runs from the ID and card watchers. The name field also uses the ID watcher, so editing the
	 * name re-evaluates the button.
	 */
	final void setSubmitBtn(){
		// Enabled only when the name is non-empty and both flags are true; any single failing
		// condition disables it.
		if(editName.getText()==null ||editName.getText().toString().isEmpty() || !isBankCard || !isId ){
			btnSumbit.setEnabled(false);
		}else{
			btnSumbit.setEnabled(true);
		}
	}
	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) { 
		super.onActivityCreated(savedInstanceState);
		View v = LayoutInflater.from(getActivity()).inflate( 
				R.layout.pay_approve_fragment_layout, null);
		setTitle("支付认证");
		setRightBtnTxt(0, "限额说明");
		setContentView(v);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			key = bundle.getInt(FROM_PAGE);
		}
		
		// FROM_BANK_PAGE and FROM_ACCOUNTINFO_PAGE share one container but differ in how the back
		// button is set up.
		switch (key) {
		case FROM_BANK_PAGE:
			id = R.id.activity_bank_card;
			setBackBtnListener(" ");
			break;
		case FROM_USER_PAGE:
			id = R.id.user_framelayout;
			setBackBtnListener(getActivity());
			break;
		case FROM_RECHARGE_PAGE:
			id = R.id.recharge_framelayout;
			setBackBtnListener(getActivity());
			break;
		case FROM_WITHDRAW_PAGE:
			id = R.id.withdraw_framelayout;
			setBackBtnListener(getActivity());
			break;
		case FROM_CHANGE_TO_LIANLIAN_PAGE:
			id = R.id.framlayout;
			setBackBtnListener(getActivity());
			break;
		case FROM_INVEST_DETAIL_PAGE:		 
			id = android.R.id.content;
		    setBackBtnListener("");
			break;
		case FROM_ACCOUNTINFO_PAGE:
			id = R.id.activity_bank_card;
			setBackBtnListener(getActivity());
			break;
		}

		initAllAndSetListener(v);
	}

	@Override
	public void onClick(View v) {

		// Repeats the button's checks in the order name, ID, card, so only the first failing field
		// is reported.
		if (editName.getText() == null || editName.getText().toString().isEmpty()) {
			ToastUtil.showNormalToast("真实姓名不能为空", getActivity());
		} else if (!isId) {
			ToastUtil.showNormalToast("身份证号格式不正确", getActivity());
		} else if (!isBankCard) {
			ToastUtil.showNormalToast("银行卡号格式不正确", getActivity());
		}else {
			BankCardAuthenticApi.bankCardAuthentic(editName.getText().toString(),
					editId.getText().toString(), editBankCard.getText().toString(),
					new Callback<BankCardAuthenticModel>() {

					@Override
					public void onSuccess(final BankCardAuthenticModel bankCardModel) {
						// The result page URL is later built from this server reply's URL plus a
						// result code.
						LianLianPay lianLianPay = new LianLianPay();
						lianLianPay.pay(getActivity(), bankCardModel.getSIGN(),
							new LianLianCallBack<LianLianCallBackModel>() {
							// One result fragment and one bundle per payment callback, shared by
							// onFailed and onSucceed.
							PayApproveResultFragment resultFragment = new PayApproveResultFragment();
							Bundle bundle = new Bundle();
							
							@Override
							public void onFailed(String errorCode) {
								
								ToastUtil.showNormalToast("支付失败", getActivity());
								// The code is appended with no separator, so a null callback model
								// yields the server URL ending in 9999.
								bundle.putString("resultUrl",bankCardModel.getURL() + errorCode);
			    				resultFragment.setArguments(bundle);
								addfragment(id, resultFragment);
							}

							@Override
							public void onSucceed(LianLianCallBackModel lianLianCallBackModel) {

								if (lianLianCallBackModel == null) {
									onFailed("9999");
									return;
								}
									
								String retCode = lianLianCallBackModel.getRet_code();
								
								ToastUtil.showNormalToast(lianLianCallBackModel.getRet_msg(), getActivity());
							        
								// 0000 stores the ID number as authenticated and shows the success
								// page; 1006 pops this screen off the back stack; any other code
								// goes through onFailed with 9999, after the return message toast.
								if ("0000".equals(retCode)) {
									
									THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), editId.getText().toString());
									bundle.putString("resultUrl",bankCardModel.getURL() + "0000");
				    				resultFragment.setArguments(bundle);
									addfragment(id, resultFragment);
								} else if("1006".equals(retCode)){
									getFragmentManager().popBackStack();
								}else{
									onFailed("9999");
									return;
									
								}
							}
						});
					}

					@Override
					public void onFail(ServerResultCode resultCode, String msg) {
						ToastUtil.showNormalToast(msg, getActivity());
					}
			});
		}
	}
	
	/**
	 * Replaces the container's content and records it on the back stack under one fixed tag used
	 * for every fragment passed in, so Back returns to this form.
	 */
	final void addfragment(int id, Fragment fragment) {
		
		final String FRAGMENT_TAG = "PayApproveResultFragment";
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(id, fragment,FRAGMENT_TAG);
		ft.addToBackStack(FRAGMENT_TAG);
		ft.commit();
	}
}
