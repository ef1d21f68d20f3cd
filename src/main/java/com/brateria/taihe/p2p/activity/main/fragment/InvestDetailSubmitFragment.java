/*
 * Shows the confirm-payment screen for an investment and submits the payment. onActivityCreated
 * inflates the layout, init binds the views and listeners, and tenderOrReTender reads the tender
 * model from the arguments and fills the labels through tender or reTender, chosen by the
 * source-page flag. The T-coin switch sets useTB and recomputes the amount shown. The submit
 * button opens a trade-password dialog whose input goes to confirmPay, which sends it with
 * investPayId and useTB to PaymentForTenderApi.payNow. investPayId is set only while the labels
 * are filled, so that step has to run before a payment. On success, replaceFragment swaps in the
 * result page.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.os.Bundle;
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
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog.TradePwDialogBtnListener;

/**
 * 确认支付页
 * <p/>
 * 显示项目名称、年化率、期限、投资金额、预计收益、钱包余额、可用T币及最终支付金额，
 * 可通过开关选择是否使用T币抵扣，输入交易密码后提交支付。
 */
public class InvestDetailSubmitFragment extends BaseFragment {

    /**
     * 调用此activity的FragmentActivity的Bundle中投资对象的key值
     */
    public static final String INVEST_MODEL = "";
    /**
     * 如果是从投资记录页进来该activity的Bundle中投资投资编号
     */
    public static final String INVEST_ID = "invest_id";
    /**
     * 此Activity调用者的FragmentActivity中投资金额
     */
    public static final String INVEST_MONEY = "investMoney";
    /**
     * 页面跳转标识
     */
    public static final String FROM_PAGE = "fromPage";

    /**
     * Key：从详细页来
     */
    public static final int FROM_INVEST_DETAIL_PAGE = 1;

    /**
     * Key：从投资记录页来
     */
    public static final int FROM_INVEST_RECORD_PAGE = 2;

    //界面上的相关元素
    /**
     * 项目名称
     */
    private TextView txtName;

    /**
     * 项目年化率
     */
    private TextView txtRate;

    /**
     * 项目期限
     */
    private TextView txtDuration;

    /**
     * 本次投资金额
     */
    private TextView txtMoney;

    /**
     * 收益描述
     */
    private TextView txtDescription;

    /**
     * 钱包余额
     */
    private TextView txtYuE;
    /**
     * 最终支付金额
     */
    TextView txtMoneyCheck;
    /**
     * 可用T币
     */
    private TextView txtTCionDescription;
    /**
     * 进度框
     */
    DialogLoadingView loadingDialog;
    /**
     * 投资相关实体类
     */
    TenderModel investModel;

    /**
     * 标识是否正在支付
     */
    boolean isPaying = false;

    /**
     * 是否使用T币抵扣
     * 1：是 ,0：否
     */
    int useTB = 1;

    /**
     * 投资单号
     */
    private String investPayId;

    /**
     * 开始交易
     *
     * @param pin 交易密码
     */
    final void confirmPay(String pin) {
        // isPaying blocks a second payNow while one is in flight, so a repeated submit from the
        // dialog is ignored until a callback clears the flag.
        if (!isPaying) {
            isPaying = true;
            try {
                // The password is AES-encrypted by AESUtil before it is handed to the payment API.
                pin = AESUtil.encrypt(pin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading dialog is not cancelable (see init), so the user stays on it until one
            // of the callbacks dismisses it.
            loadingDialog.show(getFragmentManager(), "");
            // useTB is sent as 1 or 0, following the switch state at the moment of submit.
            PaymentForTenderApi.payNow(investPayId, useTB, pin, new Callback<BankCardAuthenticModel>() {
                @Override
                public void onFail(ServerResultCode resultCode, String info) {
                    // Clearing the flag on failure lets the user enter the password again and
                    // retry; the server's message is shown as a toast.
                    isPaying = false;
                    loadingDialog.dismiss();
                    ToastUtil.showNormalToast(info, getActivity());
                }

                @Override
                public void onSuccess(BankCardAuthenticModel info) {
                    loadingDialog.dismiss();
                    isPaying = false;
                    // The URL from the response becomes the "resultUrl" argument of the result
                    // page.
                    replaceFragment(info.getURL());
                }
            });
        }
    }

    private void init(View view) {
        txtName = (TextView) view.findViewById(R.id.txt_iid_name);
        txtRate = (TextView) view.findViewById(R.id.txt_iid_rate);
        txtDuration = (TextView) view.findViewById(R.id.txt_iid_term);
        txtMoney = (TextView) view.findViewById(R.id.txt_iid_amount);
        txtDescription = (TextView) view.findViewById(R.id.txt_iid_turn);
        txtYuE = (TextView) view.findViewById(R.id.txt_iid_financial_balances);
        txtMoneyCheck = (TextView) view.findViewById(R.id.txt_iid_financial_money_after);
        txtTCionDescription = (TextView) view.findViewById(R.id.txt_iid_financial_tb);
        SlipButton checkTB = (SlipButton) view.findViewById(R.id.sb_iid_financial_tb);
        // The switch starts checked to match the default useTB = 1, and the initial amount text
        // also subtracts the discount.
        checkTB.setChecked(true);
        Button submitBtn = (Button) view.findViewById(R.id.btn_iid_dt_submit);
        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);
        checkTB.setOnChangedListener(new OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                // If no tender model was loaded, the amount is shown as zero and useTB stays 1
                // whichever way the switch is set.
                if (investModel == null) {
                    txtMoneyCheck.setText("-￥ 0.00");
                    useTB = 1;
                } else {
                    if (CheckState) {
                        // Checked means the discount is applied; for example, an investment of
                        // 1000 with DISCOUNTMONEY "12.5" shows "-￥987.50".
                        txtMoneyCheck.setText("-￥" + String.format("%1$2.2f", investModel.getINVESTMONEY() - Double.parseDouble(investModel.getDISCOUNTMONEY())));
                        useTB = 1;
                    } else {
                        txtMoneyCheck.setText("-￥" + String.format("%1$2.2f", investModel.getINVESTMONEY()));
                        // Unchecked shows the full amount, such as "-￥1000.00", and sends useTB =
                        // 0 on the next payment.
                        useTB = 0;
                    }
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // A new password dialog is built on each tap; submitClick forwards the entered
                // password to confirmPay and closes the dialog.
                final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(getActivity());
                dialog.setCancelable(true);
                dialog.setTradeListener(new TradePwDialogBtnListener() {
                    @Override
                    public void submitClick(String pwd) {
                        confirmPay(pwd);
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
            }
        });
    }

    private void reTender(String investId) {
        try {
            // Sets the order id that confirmPay later passes to payNow.
            investPayId = investModel.getINVESTID();
            txtName.setText(investModel.getITEMTITLE());
            txtRate.setText(String.format(getString(R.string.frg_invest_detail_submit_item_rate), investModel.getITEMRATE()) + "%");
            txtDuration.setText(investModel.getITEMREPAYDATE());
            txtMoney.setText(String.format(getString(R.string.frg_invest_detail_submit_item_rate), investModel.getINVESTMONEY()));
            txtDescription.setText("*预计收益" + String.format("%1$2.2f", investModel.getEXPECTINCOME()) + "元,T币" + investModel.getEXPECTTB() + "个");
            txtYuE.setText(String.format("%1$2.2f", investModel.getAVABAL()) + "元");
            // DISCOUNTMONEY arrives as a string, and a non-numeric value throws
            // NumberFormatException, which the catch below turns into a toast.
            txtMoneyCheck.setText("-￥" + String.format("%1$2.2f", investModel.getINVESTMONEY() - Double.parseDouble(investModel.getDISCOUNTMONEY())));
            txtTCionDescription.setText(investModel.getAVAILABLETB());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请返回再试", getActivity());
        }
    }

    /**
     * 支付提交成功后跳转到支付结果页
     */
    final void replaceFragment(String url) {
        //创建支付结果页fragment实例
        final PayApproveResultFragment payApproveResultFragment = new PayApproveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultUrl", url);
        bundle.putInt("fromPage", 3);
        payApproveResultFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, payApproveResultFragment, "PayApproveResultFragment");
        fragmentTransaction.addToBackStack("PayApproveResultFragment");
        fragmentTransaction.commit();
    }

    /**
     * Fills the labels when arriving from the detail page; the "%1$2.2f" format always gives two
     * decimals, so 5 becomes "5.00".
     */
    private void tender() {
        try {
            investPayId = investModel.getINVESTID();
            txtName.setText(investModel.getITEMTITLE());
            txtRate.setText(String.format(getString(R.string.frg_invest_detail_submit_item_rate), investModel.getITEMRATE()) + "%");
            txtDuration.setText(investModel.getITEMREPAYDATE());
            txtMoney.setText(String.format("%1$2.2f", investModel.getINVESTMONEY()));
            txtDescription.setText("*预计收益" + String.format("%1$2.2f", investModel.getEXPECTINCOME()) + "元,T币" + investModel.getEXPECTTB() + "个");
            txtYuE.setText(String.format("%1$2.2f", investModel.getAVABAL()) + "元");
            // The amount shown after the discount equals the switch's checked value, so the text
            // agrees with the default useTB = 1.
            double investAfterDiscount = investModel.getINVESTMONEY() - Double.parseDouble(investModel.getDISCOUNTMONEY());
            txtMoneyCheck.setText("-￥" + String.format("%1$2.2f", investAfterDiscount));
            txtTCionDescription.setText(investModel.getAVAILABLETB());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请返回再试", getActivity());
        }
    }

    /**
     * 获取从详细Fragment或者投资记录Fragment传过来的数据
     */
    private void tenderOrReTender() {
        Bundle bundle = getArguments();
        // With no arguments or no model, only a toast is shown; investModel and investPayId stay
        // null, and the labels keep their layout text.
        if (bundle == null) {
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
        } else if (bundle.getParcelable(INVEST_MODEL) == null) {//如果值为空
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
        } else {
            investModel = bundle.getParcelable(INVEST_MODEL);
            // A FROM_PAGE value other than 1 or 2 matches no case, so the model is stored but no
            // label is filled and investPayId stays unset.
            switch (bundle.getInt(FROM_PAGE)) {
                case FROM_INVEST_DETAIL_PAGE:
                    tender();
                    break;
                case FROM_INVEST_RECORD_PAGE:
                    reTender(bundle.getString(InvestDetailSubmitFragment.INVEST_ID));
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with no parent and passed to BaseFragment.setContentView instead of
        // being returned from onCreateView.
        View view = inflater.inflate(R.layout.frg_invest_detail_submit, null);
        setTitle("确认支付");
        setContentView(view);
        setBackBtnListener(" ");
        init(view);
        // Runs after init, because tender and reTender write into the TextViews that init looks
        // up.
        tenderOrReTender();
    }
}
