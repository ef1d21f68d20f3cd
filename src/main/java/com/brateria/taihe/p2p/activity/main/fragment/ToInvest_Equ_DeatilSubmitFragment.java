/*
 * Shows the confirmation screen for a pending equity investment and submits its payment, either
 * from the account balance (payWay 0) or by bank card (payWay 1). onActivityCreated reads the
 * investment model from the arguments and calls init, which binds the views and then
 * loadPurchasePage, which fills in the amounts and preselects a pay way. onClick switches the pay
 * way or starts payEqu, which asks for the trade password and then calls confirmPay to run the pay
 * API. Depending on the returned PAYTYPE, confirmPay either opens PayApproveResultFragment at once
 * through replaceFragment or first goes through LianLianPay. The isPaying flag and the loading
 * dialog are shared by every payment path, and leaving the screen cancels the pending purchase
 * through cancleEqu.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.brateria.taihe.p2p.LianLianCallBack;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.LianLianPay;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveResultFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_PayApi;
import com.brateria.taihe.p2p.http.api.Investment_E_SubmitCancleApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailSubmitModel;
import com.brateria.taihe.p2p.http.model.LianLianCallBackModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;

public class ToInvest_Equ_DeatilSubmitFragment extends BaseFragment implements
        OnClickListener {

    private TextView txtName;
    private TextView txtRate;
    private TextView txtAmount;
    private TextView txtEarns;
    private TextView txtYuE;
    private TextView txtYuECheck;
    private TextView txtBankCard;
    private View viewBankCardDes;
    private TextView txtRealCount;
    private TextView txtFee;
    private View viewBank;
    private View viewBankBelow;
    /**
     * The caller must put the model in the arguments under this key; without arguments the screen
     * only shows a toast and init never runs, so no view is bound.
     */
    public static final String INVET_EQU_MODEL = "investEquModel";
    private Investment_E_DetailSubmitModel investModel;

    private String itemId;

    /**
     * True only when the parsed balance covers INVESTMONEY; loadPurchasePage sets it, and onClick
     * reads it to decide which warnings to show and whether a purchase may go ahead.
     */
    private boolean isAvable = false;
    private double money = 0;
    /**
     * Loading dialog, created non-cancelable in init, shown by confirmPay and dismissed by each
     * branch that ends a payment attempt.
     */
    DialogLoadingView dialog;

    /**
     * Blocks a second payment while one is in flight; confirmPay sets it to true and each terminal
     * callback sets it back to false.
     */
    boolean isPaying = false;

    /**
     * Sent to Investment_E_PayApi.payNow unchanged: 0 means balance, 1 means bank card.
     */
    private int payWay = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_to_invest_deatailconform, null);
        setContentView(view);
        setTitle("确认支付");

        // The back arrow cancels the pending purchase before popping this screen, matching
        // onBackpressed.
        layoutBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cancleEqu();
                getFragmentManager().popBackStack();
            }
        });
        if (getArguments() == null) {
            ToastUtil.showNormalToast("服务器繁忙,请稍后再试", getActivity());
        } else {
            investModel = getArguments().getParcelable(INVET_EQU_MODEL);
            init(view);
        }
    }

    @Override
    public boolean onBackpressed() {
        cancleEqu();
        return super.onBackpressed();
    }

    /**
     * 取消投资
     */
    final void cancleEqu() {
       // The cancel request is sent only when both the item id and the invest id are present; both
       // callbacks ignore the result, and any exception is only printed, so leaving the screen
       // never waits on the server.
       try {
           if(investModel != null && !TextUtils.isEmpty(investModel.getITEMID())
                   && !TextUtils.isEmpty(investModel.getINVESTID())){
               Investment_E_SubmitCancleApi.canclePurchase(investModel.getITEMID(),
                       investModel.getINVESTID(), new Callback<String>() {
                           @Override
                           public void onSuccess(String s) {

                           }

                           @Override
                           public void onFail(ServerResultCode serverResultCode, String errorMsg) {

                           }
                       });
           }
       }catch (Exception e){
           e.printStackTrace();
       }



    }

    private void init(View view) {
        txtName = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtName);
        txtRate = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtRate);
        txtAmount = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtAmount);
        txtEarns = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtEarns);

        txtYuE = (TextView) view.findViewById(R.id.fragment_to_invest_dct_txtyue);
        txtYuECheck = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtyueCheck);
        txtBankCard = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtbankcard);
        viewBankCardDes = view
                .findViewById(R.id.fragment_to_invest_dct_txtbankcheckdes);
        txtRealCount = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtDesRealCount);
        txtFee = (TextView) view
                .findViewById(R.id.fragment_to_invest_dct_txtDesFee);

        Button btnPurchase = (Button) view
                .findViewById(R.id.fragment_to_invest_dct_Afterbtnperchase);
        viewBank = view.findViewById(R.id.fragment_to_invest_dct_bank);
        viewBankBelow = view.findViewById(R.id.fragment_to_invest_dct_bank_below);

        // The balance row, the card row and the purchase button all go to this fragment's onClick,
        // which tells them apart by view id.
        txtYuECheck.setOnClickListener(this);
        txtBankCard.setOnClickListener(this);
        btnPurchase.setOnClickListener(this);

        dialog = new DialogLoadingView(getActivity());
        dialog.setCancelable(false);
        // This runs after every findViewById above because it writes into those views.
        loadPurchasePage();
    }

    private void loadPurchasePage() {

        try {
            txtName.setText(investModel.getITEMTITLE());
            // 余额比较
            String available = investModel.getAVABAL();
            // A null or empty balance is treated as "0" so parseDouble does not throw; for
            // example, an empty balance with INVESTMONEY 100 gives 0 >= 100, which is false, so
            // the card branch is chosen.
            if (available == null || available.length() == 0) {
                available = "0";
            }

            // Example: an AVABAL of "500.00" with INVESTMONEY 300 preselects the balance (payWay
            // 0) and shows the deducted amount on the balance row.
            if (Double.parseDouble(available) >= investModel.getINVESTMONEY()) {
                isAvable = true;
                payWay = 0;
                txtYuECheck.setText("-￥"
                        + String.format(getResources().getString(R.string.money), investModel.getINVESTMONEY() + 0));
                txtYuECheck.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.select_true, 0);

                txtBankCard.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.select_false, 0);

                // 如果使用银行卡支付
                if ("1".equals(investModel.getUSEDBANK())) {
                    txtBankCard.setTextColor(Color.parseColor("#f25a2b"));
                    txtBankCard.setText(investModel.getBANKNAME() + "("
                            + investModel.getBANKCARDID() + ")");
                    viewBank.setVisibility(View.VISIBLE);
                    viewBankBelow.setVisibility(View.VISIBLE);

                } else {
                    viewBank.setVisibility(View.GONE);
                    viewBankBelow.setVisibility(View.GONE);
                }

            } else {
                // When the balance is short, payWay is set to 1 whatever USEDBANK holds; the card
                // is drawn as selected only when USEDBANK is "1".
                payWay = 1;
                isAvable = false;
                txtYuECheck.setText("余额不足");

                txtYuECheck.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.select_false, 0);

                // 如果使用银行卡支付
                if ("1".equals(investModel.getUSEDBANK())) {
                    txtBankCard.setTextColor(Color.parseColor("#f25a2b"));
                    txtBankCard.setText(investModel.getBANKNAME() + "("
                            + investModel.getBANKCARDID() + ")");
                    txtBankCard.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.select_true, 0);
                    viewBank.setVisibility(View.VISIBLE);
                    viewBankBelow.setVisibility(View.VISIBLE);

                } else {
                    viewBank.setVisibility(View.GONE);
                    viewBankBelow.setVisibility(View.GONE);
                }
            }

            // 投资金额

            txtAmount.setText(String.format("%1$2.2f", investModel.getINVESTMONEY()));
            // 预期收益
            if (TextUtils.isEmpty(investModel.getEXPECTINCOME())) {
                txtEarns.setText("0.00");
            } else {
                txtEarns.setText(String.format("%1$2.2f", Double.parseDouble(investModel.getEXPECTINCOME())));
            }
            // 利率
            if (TextUtils.isEmpty(investModel.getITEMRATE())) {
                txtRate.setText("0.00%");
            } else {
                txtRate.setText(String.format("%1$2.2f", Double.parseDouble(investModel
                        .getITEMRATE())) + "%");
            }
            // 余额
            if (TextUtils.isEmpty(investModel.getAVABAL())) {
                txtYuE.setText("0.00");
            } else {
                txtYuE.setText(String.format("%1$2.2f", Double.parseDouble(investModel
                        .getAVABAL())) + "元");
            }
        } catch (Exception e) {
            dialog.dismiss();
            ToastUtil.showNormalToast("服务器繁忙，请稍后重试", getActivity());
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_to_invest_dct_txtyueCheck:

                // The balance is chosen even when it is insufficient; the toast only warns, and
                // the purchase check below decides what happens next.
                payWay = 0;

                viewBankCardDes.setVisibility(View.GONE);
                if (!isAvable) {
                    ToastUtil.showNormalToast("余额不足", getActivity());
                } else {

                    txtYuECheck.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.select_true, 0);
                }
                txtBankCard.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.select_false, 0);
                break;
            case R.id.fragment_to_invest_dct_txtbankcard:

                // payWay becomes 1 even when USEDBANK is "0"; only the checkmark is withheld.
                payWay = 1;

                if ("0".equals(investModel.getUSEDBANK())) {
                    ToastUtil.showNormalToast("银行卡不可用", getActivity());
                } else {
                    txtBankCard.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.select_true, 0);

                }
                txtYuECheck.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.select_false, 0);


                // The rate defaults to 0 when RECHARGEFEERATE is missing, so the fee is 0 and the
                // real amount equals the investment. Example: INVESTMONEY 1000 and rate 0.005 give
                // a fee of 5.0 and a real amount of 995.0. The values are raw double strings with
                // no formatting applied.
                double rate = 0;

                String feeRate = investModel.getRECHARGEFEERATE();
                if (feeRate != null && feeRate.length() != 0) {
                    rate = Double.parseDouble(feeRate);
                }

                txtFee.setText(investModel.getINVESTMONEY() * rate + "");
                txtRealCount.setText(investModel.getINVESTMONEY() * (1 - rate)
                        + "");
                viewBankCardDes.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_to_invest_dct_Afterbtnperchase:
                // The purchase is refused only when the balance is short and USEDBANK is "0"; in
                // every other case payEqu runs with the current payWay.
                if (!isAvable) {
                    // 银行卡是否可用
                    if ("0".equals(investModel.getUSEDBANK())) {
                        ToastUtil.showNormalToast(
                                "支付失败(余额不足/银行卡不可用，请充值或重新绑卡)", getActivity());
                        break;
                    }

                }

                payEqu();

                break;
        }
    }

    private void payEqu() {
        // While an earlier attempt is still waiting for a callback, no new password dialog opens.
        if (isPaying) {
            ToastUtil.showNormalToast("正在处理上一次的付款结果，请耐心等待", getActivity());
        } else {
            // This local dialog is the trade password dialog; it hides the loading dialog field
            // for the rest of this method.
            final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(getActivity());
            dialog.setCancelable(false);

            dialog.setTradeListener(new TradePassswordNoLimitDialog.TradePwDialogBtnListener() {
                @Override
                public void submitClick(final String payPw) {
                    // confirmPay starts the request and shows the loading dialog before the
                    // password dialog closes.
                    confirmPay(payPw);
                    dialog.dismiss();
                }
            });

            dialog.show(getFragmentManager(), "");
        }


    }

    /**
     * 确认支付
     */
    final void confirmPay(String payPw) {
        try {
            payPw = AESUtil.encrypt(payPw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set before the request is sent, so a tap arriving during the network call is
        // already rejected by payEqu.
        isPaying = true;
        dialog.show(getFragmentManager(), "");
        Investment_E_PayApi.payNow(investModel.getINVESTID(), investModel.getITEMID(),
                payWay, payPw, new Callback<BankCardAuthenticModel>() {

                    @Override
                    public void onSuccess(final BankCardAuthenticModel model) {
                        // PAYTYPE "0" goes straight to the result page with the returned URL. Any
                        // other value passes the SIGN to LianLianPay and keeps isPaying and the
                        // loading dialog until that SDK reports back.
                        if ("0".equals(model.getPAYTYPE()))
                        {
                            isPaying = false;
                            dialog.dismiss();
                            replaceFragment(model.getURL());

                        } else {
                            lianlianPay(model);
                        }

                    }

                    @Override
                    public void onFail(ServerResultCode resultCode, String errorMsg) {
                        // On a failed API call the flag and the dialog are reset, the server
                        // message is shown, and the user stays on this screen.
                        isPaying = false;
                        dialog.dismiss();
                        ToastUtil.showNormalToast(errorMsg, getActivity());
                    }
                });
    }

    /***
     * 连连支付
     */
    final void lianlianPay(final BankCardAuthenticModel model) {
        new LianLianPay().pay(getActivity(), model.getSIGN(), new LianLianCallBack<LianLianCallBackModel>() {

            @Override
            public void onSucceed(LianLianCallBackModel result) {
                // A null result is routed to onFailed with "9999", so it also opens the result
                // page with that code appended to the URL.
                if (result == null) {
                    onFailed("9999");
                } else {
                    isPaying = false;
                    dialog.dismiss();
                    String code = result.getRet_code();
                    ToastUtil.showNormalToast(result.getRet_msg(), getActivity());
                    // Code "1006" only pops this screen. Every other code is concatenated directly
                    // onto model.getURL() with no separator and opens the result page.
                    if ("1006".equals(code)) {
                        getFragmentManager().popBackStack();
                    } else {
                        replaceFragment(model.getURL() + code);
                    }
                }

            }

            @Override
            public void onFailed(String errorCode) {
                ToastUtil.showNormalToast(errorCode, getActivity());
                replaceFragment(model.getURL() + errorCode);
                isPaying = false;
                dialog.dismiss();
            }

        });
    }

    /**
     * Opens PayApproveResultFragment in android.R.id.content with the result URL and a fromPage
     * value of 5 in its arguments.
     */
    final void replaceFragment(final String url) {
        FragmentManager manager = getFragmentManager();
        PayApproveResultFragment payApproveResultFragment = new PayApproveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultUrl", url);
        bundle.putInt("fromPage", 5);
        payApproveResultFragment.setArguments(bundle);
        // popBackStack is queued before this transaction's commit, so the pop runs first and the
        // result page replaces this confirmation screen, which pressing back no longer returns to.
        manager.popBackStack();
        FragmentTransaction trasaction = manager.beginTransaction();
        trasaction.replace(android.R.id.content, payApproveResultFragment,
                "PayApproveResultFragment");
        trasaction.addToBackStack("PayApproveResultFragment");
        trasaction.commit();


    }
}
