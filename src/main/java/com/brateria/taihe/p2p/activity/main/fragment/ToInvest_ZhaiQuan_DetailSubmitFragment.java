/*
 * Shows a confirmation page for buying a transferred claim and submits the payment.
 * onActivityCreated inflates the layout, init binds the views and switch, then tenderOrReTender
 * reads the parcelable model from the arguments and fills the views. The switch sets useTB and the
 * deducted amount. The tender button opens a trade-password dialog, passes the entered text
 * through AESUtil.encrypt, and hands it to pay. pay sends the model's invest id, useTB and
 * password to PaymentForTenderApi.payNow, and on success replaceFragment pushes
 * PayApproveResultFragment with the returned URL.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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
import com.brateria.taihe.p2p.http.model.Investment_Zhaiquan_DetailSubmitModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;

/**
 * P2P - to invest 债权转让投标确认页面
 */
public class ToInvest_ZhaiQuan_DetailSubmitFragment extends BaseFragment implements View.OnClickListener
{
    // 债权id
    public static final String ZHAIQUAN_ITEMID = "itemId";
    // double 转让金额
    public static final String ZHAIQUAN_INVEST = "invest";
    // 从债权投标页面传过来
    public static final String ZHAIQUAN_TENDER_MODEL = "zhaiQuanTenderModel";
    private TextView txtName;
    private TextView txtRate;
    private TextView txtCount;
    private TextView txtDuration;
    private TextView txtMoney;
    private TextView txtDescription;
    private TextView txtYuE;
    /**
     * Shows the amount taken from the balance; both the switch listener and tender/reTender write
     * it.
     */
    TextView txtYuECheck;
    private TextView txtUseTB;
    private String itemId;
    private double money = 0;
    /**
     * 1 while the switch is on and 0 while it is off; pay sends it as the second argument to
     * payNow. It starts at 1 to match the switch being set on in init.
     */
    int useTB = 1;
    /**
     * Set true before a payNow request and reset in both callbacks, so a second request cannot
     * start while one is still pending.
     */
    boolean isPaying = false;
    // 标识从何页面进入此界面,界面展示有所不同
    public static final String FROM_PAGE = "fromPage";
    /**
     * Values read from the FROM_PAGE argument in tenderOrReTender; any other value leaves the
     * views unfilled.
     */
    public static final int FROM_INVEST_DETAIL_PAGE = 1;
    public static final int FROM_INVEST_RECORD_PAGE = 2;
    /**
     * Filled from the arguments in tenderOrReTender; it stays null until then, or if the bundle
     * holds no model, so the switch listener checks it.
     */
    Investment_Zhaiquan_DetailSubmitModel model;
    DialogLoadingView dialog;
    
    /**
     * Must run before tenderOrReTender, because tender and reTender write into the views bound
     * here.
     */
    private void init(View v)
    {
        txtName = (TextView) v.findViewById(R.id.txt_item_title);
        txtRate = (TextView) v.findViewById(R.id.txt_item_rate);
        txtCount = (TextView) v.findViewById(R.id.txt_transfer_share);
        txtDuration = (TextView) v.findViewById(R.id.txt_item_repaydate);
        txtMoney = (TextView) v.findViewById(R.id.txt_invest_money);
        txtDescription = (TextView) v.findViewById(R.id.txt_invest_description);
        txtYuE = (TextView) v.findViewById(R.id.txt_yue);
        txtYuECheck = (TextView) v.findViewById(R.id.txt_yue_check);
        txtUseTB = (TextView) v.findViewById(R.id.txt_use_tb);
        SlipButton slipBtn = (SlipButton) v.findViewById(R.id.slipbtn);
        // The switch starts on, matching useTB's initial value of 1; the listener is attached only
        // after this call.
        slipBtn.setChecked(true);
        Button button = (Button) v.findViewById(R.id.btn_tender);
        button.setOnClickListener(this);
        slipBtn.setOnChangedListener(new OnChangedListener()
        {
            @Override
            public void OnChanged(boolean checkState)
            {
                // With no model loaded, a zero deduction is shown and the flag stays on.
                if (model == null)
                {
                    txtYuECheck.setText("-￥ 0.00");
                    useTB = 1;
                }
                 // 使用态宝
                else if (checkState)
                {
                    try
                    {
                        // Investment minus discount, for example 1000.0 and "20" gives "-￥980.00".
                        // If the discount text is not numeric, the old text stays but useTB is
                        // still set to 1.
                        txtYuECheck.setText("-￥" + String.format("%1$2.2f", model.getINVESTMONEY() - Double.parseDouble(model.getDISCOUNTMONEY())));
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                    }
                    useTB = 1;
                }
                else
                // 不适用态宝
                {
                    // With the switch off the whole investment is deducted, for example 1000.0
                    // gives "-￥1000.00".
                    txtYuECheck.setText("-￥" + String.format("%1$2.2f", model.getINVESTMONEY()));
                    useTB = 0;
                }
            }
        });
        dialog = new DialogLoadingView(getActivity());
        dialog.setCancelable(false);
    }
    
    /**
     * <p>
     * 点击提交订单
     * </p>
     * <br/>
     * 参数：交易密码
     */
    final void pay(final String selectedPassword)
    {
        // A tap while a request is pending only shows a toast.
        if (isPaying)
        {
            ToastUtil.showNormalToast("正在处理付款请求", getActivity());
        }
        else
        {
            isPaying = true;
            // The loading dialog was made non-cancelable in init, so it stays up until one of the
            // callbacks dismisses it.
            dialog.show(getFragmentManager(), "");
            // Needs model to be non-null; useTB is whatever the switch held at the moment of the
            // tap.
            PaymentForTenderApi.payNow(model.getINVESTID(), useTB, selectedPassword, new Callback<BankCardAuthenticModel>()
            {
                @Override
                public void onFail(ServerResultCode code, String message)
                {
                    try
                    {
                        isPaying = false;
                        dialog.dismiss();
                        ToastUtil.showNormalToast(message, getActivity());
                    }
                    catch (Exception e)
                    {
                        ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onSuccess(BankCardAuthenticModel model)
                {
                    try
                    {
                        isPaying = false;
                        dialog.dismiss();
                        replaceFragment(model.getURL());
                    }
                    catch (Exception e)
                    {
                        // Any exception while dismissing or switching pages, for example once the
                        // fragment is gone, ends here with a toast.
                        ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    
    /**
     * Fills the views when the page is opened from the investment record page.
     */
    private void reTender()
    {
        try
        {
            txtName.setText(model.getITEMTITLE());
            txtRate.setText(String.format("%1$2.2f", model.getITEMRATE()) + "%");
            txtCount.setText(model.getTRANSFERSHARE() + "份");
            txtDuration.setText(model.getITEMREPAYDATE());
            txtMoney.setText(String.format("%1$2.2f", model.getINVESTMONEY()));
            txtDescription.setText("*预计收益" + String.format("%1$2.2f", model.getEXPECTINCOME()) + "元");
            // Same derivation as the switch listener, so the page opens matching the switch's
            // initial on state.
            txtYuECheck.setText("-￥" + String.format("%1$2.2f", model.getINVESTMONEY() - Double.parseDouble(model.getDISCOUNTMONEY())));
            txtUseTB.setText(model.getAVAILABLETB());
            double avabal = 0;
            // An empty or null balance is shown as 0.00元.
            if (TextUtils.isEmpty(model.getAVABAL()))
            {
                avabal = 0;
            }
            else
            {
                try
                {
                    avabal = Double.parseDouble(model.getAVABAL());
                }
                catch (NumberFormatException e)
                {
                    txtYuE.setText("0.00元");
                    e.printStackTrace();
                }
            }
            // Runs after a parse failure too, where avabal is still 0 and the text ends as
            // "0.00元"; a balance of "1234.5" shows "1234.50元".
            txtYuE.setText(String.format("%1$2.2f", avabal) + "元");
            
        }
        catch (NumberFormatException e)
        {
            // A non-numeric discount aborts the method at the deduction line, so the views after
            // it keep their layout text.
            try
            {
                ToastUtil.showNormalToast("服务器繁忙，请返回刷新", getActivity());
                e.printStackTrace();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
    }
    
    /**请求结果展示
     * @param resultUrl 结果页面地址
     */
    final void replaceFragment(String resultUrl)
    {
        // The result page gets the URL and a FROM_PAGE of 3, a value outside the two constants of
        // this class.
        PayApproveResultFragment fragment = new PayApproveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultUrl", resultUrl);
        bundle.putInt(FROM_PAGE, 3);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(containerId, fragment, "PayApproveResultFragment");
        // Added to the back stack so Back returns to this confirmation page.
        ft.addToBackStack("PayApproveResultFragment");
        ft.commit();
    }
    
    /**
     * Fills the views when the page is opened from the investment detail page.
     */
    private void tender()
    {
        try
        {
            txtName.setText(model.getITEMTITLE());
            txtRate.setText(String.format("%1$2.2f", model.getITEMRATE()) + "%");
            txtCount.setText(model.getTRANSFERSHARE() + "份");
            txtDuration.setText(model.getITEMREPAYDATE());
            txtMoney.setText(String.format("%1$2.2f", model.getINVESTMONEY()));
            txtDescription.setText("*预计收益" + String.format("%1$2.2f", model.getEXPECTINCOME()) + "元");
            txtYuECheck.setText("-￥" + String.format("%1$2.2f", model.getINVESTMONEY() - Double.parseDouble(model.getDISCOUNTMONEY())));
            txtUseTB.setText(model.getAVAILABLETB());
            double avabal = 0;
            if (TextUtils.isEmpty(model.getAVABAL()))
            {
                avabal = 0;
            }
            else
            {
                try
                {
                    avabal = Double.parseDouble(model.getAVABAL());
                }
                catch (NumberFormatException e)
                {
                    txtYuE.setText("0.00元");
                    e.printStackTrace();
                }
            }
            txtYuE.setText(String.format("%1$2.2f", avabal) + "元");
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            try
            {
                ToastUtil.showNormalToast("服务器繁忙，请返回刷新", getActivity());
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
    }
    
    /**
     * Picks the filling method from FROM_PAGE after loading model from the arguments.
     */
    private void tenderOrReTender()
    {
        try
        {
            Bundle extras = getArguments();
            if (extras == null)
            {
                // With no arguments, model stays null and the views keep their layout text.
                ToastUtil.showNormalToast("服务器繁忙,请返回重试", getActivity());
            }
            else
            {
                model = extras.getParcelable(ZHAIQUAN_TENDER_MODEL);
                // getInt returns 0 when the key is absent, which falls to default and fills
                // nothing.
                switch (extras.getInt(FROM_PAGE))
                {
                    case FROM_INVEST_DETAIL_PAGE:
                        tender();
                        break;
                    case FROM_INVEST_RECORD_PAGE:
                        reTender();
                        break;
                    
                    default:
                        break;
                }
            }
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Inflated with no parent and handed to setContentView.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.zhaiquan_tender_confirm_number, null);
        setContentView(v);
        setTitle("确认支付");
        setBackBtnListener("");
        Bundle arguments = getArguments();
        // ZHAIQUAN_INVEST is read as a double and comes back as 0 when absent.
        itemId = arguments.getString(ZHAIQUAN_ITEMID);
        money = arguments.getDouble(ZHAIQUAN_INVEST);
        // init must come first so the views exist when tenderOrReTender fills them.
        init(v);
        tenderOrReTender();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_tender:
            {
                hideInput();
                // A new password dialog is built on each tap of the tender button.
                final TradePassswordNoLimitDialog payDialog = new TradePassswordNoLimitDialog(getActivity());
                payDialog.setCancelable(true);
                payDialog.setTradeListener(new TradePassswordNoLimitDialog.TradePwDialogBtnListener()
                {
                    @Override
                    public void submitClick(String str)
                    {
                        // Dismissed before encryption, so the dialog also closes when encryption
                        // fails.
                        payDialog.dismiss();
                        try
                        {
                            // The entered text is replaced by the AESUtil.encrypt result; if that
                            // throws, a toast is shown and pay is not called.
                            str = AESUtil.encrypt(str);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                            return;
                        }
                        pay(str);
                    }
                    
                });
                payDialog.show(getFragmentManager(), "");
                break;
            }
            default:
                break;
        }
    }
}
