/*
 * A withdrawal form that takes the withdrawal details passed in as a fragment argument, shows the
 * bank card, branch and balance, and lets the user type an amount that is capped at the
 * withdrawable limit. A text watcher keeps the net amount (amount minus fee) and the button state
 * current as the user types. Tapping the button opens a trade password dialog, whose submit
 * encrypts the password and sends the amount, branch name, and province and city codes to the
 * confirm API. A returned URL opens the result page. The branch row opens a branch picker, which
 * writes the chosen branch and codes back through setCode.
 */
package com.brateria.taihe.p2p.activity.recharge.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveResultFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.WithDrawConfirmApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.WithDrawDetailModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.TradePassswordNoLimitDialog;

/**
 * @ClassName: WithdrawFragment
 * @Description: 提现页
 */
public class WithdrawFragment extends BaseFragment {
    /**
     * 可用余额
     */
    public static final String WITHDRAW_AVABLE = "avableMoney";
    /**
     * 提现详情对象的参数键
     */
    public static final String WITHDRAW_DETAIL = "WithDrawDetailModel";

    // 提现详情对象
    WithDrawDetailModel withDrawDetailModel;

    private LinearLayout withdrawBankBranchLinearLayout;
    private TextView withdrawBankNameTextView;
    private TextView withdrawBankBranchTextView;
    private TextView withdrawAvailableAmountTextView;
    TextView withdrawRealityAmountTextView;

    EditText withdrawAmountEditText;
    Button withdrawButton;

    DialogLoadingView dialogLoading;
    /**
     * Upper bound for the typed amount, parsed from the model's withdrawable amount; if parsing
     * fails it stays 0, so any positive entry is clamped to 0.
     */
    double amountLimit = 0.0D;

    /**
     * Default codes sent with the submission until the branch picker supplies others through
     * setCode.
     */
    private String provinceCode = "330000";
    private String cityCode = "330100";

    /**
     * With amountLimit 100 and fee 2, typing 150 resets the text to the formatted 100 and shows 98
     * as the net amount. Text that does not parse, such as an empty field, counts as 0, so the net
     * shown is 0 minus the fee.
     */
    TextWatcher withdrawAmountTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            double d = 0.0;
            try {
                d = Double.parseDouble(editable.toString());
            } catch (Exception e) {
            }
            if (d > amountLimit) {
                d = amountLimit;
                // This setText fires afterTextChanged again, but the second pass sees a value
                // equal to the limit, so it does not loop; the selection call then puts the cursor
                // back at the end.
                withdrawAmountEditText.setText(String.format(getString(com.brateria.taihe.p2p.R.string.format_money), amountLimit));
                withdrawAmountEditText.setSelection(withdrawAmountEditText.getText().toString().length());
            }
            withdrawRealityAmountTextView.setText(String.format(getString(com.brateria.taihe.p2p.R.string.format_money), d - withDrawDetailModel.getWITHDRAWFEE()));
            // Enables the button based on the raw text being non-empty, not on the parsed value,
            // so an entry such as a lone dot still enables it.
            withdrawButton.setEnabled(!TextUtils.isEmpty(editable.toString()));
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is inflated without a parent and handed to the base fragment through
        // setContentView rather than returned from onCreateView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw, null);
        setTitle("提现");
        setContentView(view);
        setBackBtnListener(getActivity());
        this.withdrawBankBranchLinearLayout = ((LinearLayout) view.findViewById(R.id.withdraw_bankbranch_linearlayout));
        LinearLayout bankBranchLayout = (LinearLayout) view.findViewById(R.id.withdraw_bankbranch_layout);
        this.withdrawBankNameTextView = ((TextView) view.findViewById(R.id.withdraw_bankname_textview));
        this.withdrawBankBranchTextView = ((TextView) view.findViewById(R.id.withdraw_bankbranch_textview));
        this.withdrawAvailableAmountTextView = ((TextView) view.findViewById(R.id.withdraw_avabileamount_textview));
        this.withdrawRealityAmountTextView = ((TextView) view.findViewById(R.id.withdraw_realityamount_textview));
        this.withdrawAmountEditText = ((EditText) view.findViewById(R.id.withdraw_amount_et));
        this.withdrawButton = ((Button) view.findViewById(R.id.withdraw_btn));
        this.withdrawButton.setOnClickListener(this.listener);
        bankBranchLayout.setOnClickListener(this.listener);
        // MoneyValueFilter screens each edit, and the length filter caps the field at 12
        // characters.
        this.withdrawAmountEditText.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(12)});
        this.withdrawAmountEditText.addTextChangedListener(this.withdrawAmountTextWatcher);
        this.dialogLoading = new DialogLoadingView(getActivity());
        this.dialogLoading.setCancelable(false);
        // The model must be read from the arguments before getWithDrawDetials runs, because that
        // method and the text watcher both read it.
        this.withDrawDetailModel = (WithDrawDetailModel) getArguments().getParcelable(WITHDRAW_DETAIL);
        getWithDrawDetials();
    }

    /**
     * If encryption throws, the method shows a toast and sends nothing. Otherwise the loading
     * dialog is shown, and each callback dismisses it. The branch sent is the view's current text,
     * which is empty when only the hint is set.
     */
    final void confirmSubmit(String pwd) {
        String tempPwd;
        try {
            tempPwd = AESUtil.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
            return;
        }
        this.dialogLoading.show(getFragmentManager(), "");
        WithDrawConfirmApi.confirmWithDrawSumbit(this.withdrawAmountEditText.getText().toString(), this.withdrawBankBranchTextView.getText().toString(), this.provinceCode, this.cityCode, tempPwd, new Callback<BankCardAuthenticModel>() {
            @Override
            public void onFail(ServerResultCode errCode, String errMsg) {
                try {
                    ToastUtil.showNormalToast(errMsg, getActivity());
                    dialogLoading.dismiss();
                } catch (Exception e) {
                    ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(BankCardAuthenticModel data) {
                try {
                    dialogLoading.dismiss();
                    // A successful response without a URL is handled the same way as a failure.
                    if (TextUtils.isEmpty(data.getURL())) {
                        ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
                    } else {
                        replaceFragment(data.getURL());
                    }
                } catch (Exception e) {
                    ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the container's content with the result page, passing the URL and a fromPage of 2.
     * The transaction goes on the back stack, so pressing back returns to this form.
     */
    final void replaceFragment(String resultUrl) {
        PayApproveResultFragment fragment = new PayApproveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultUrl", resultUrl);
        bundle.putInt("fromPage", 2);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.base_fragment_content_fl, fragment, "PayApproveResultFragment");
        transaction.addToBackStack("PayApproveResultFragment");
        transaction.commit();
    }

    final void confirmWithDraw() {
        // The dialog cannot be cancelled, so it closes only after a password is submitted; the
        // request starts before the dialog is dismissed.
        final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setTradeListener(new TradePassswordNoLimitDialog.TradePwDialogBtnListener() {
            @Override
            public void submitClick(String pwd) {
                confirmSubmit(pwd);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * If the model is null, parsing throws and amountLimit becomes 0. The finally block then
     * throws again on the first view update, and the inner catch only logs it, so the views keep
     * their layout defaults.
     */
    private void getWithDrawDetials() {
        try {
            this.amountLimit = Double.parseDouble(this.withDrawDetailModel.getWITHDRAWAMOUNT());
        } catch (Exception e) {
            this.amountLimit = 0.0;
        } finally {
            // 无论可提现金额是否解析成功都刷新界面
            try {
                this.withdrawBankNameTextView.setText(this.withDrawDetailModel.getBANKNAME() + "(" + this.withDrawDetailModel.getBANKCARDID() + ")");
                // The branch row is made visible only when this flag is "1"; otherwise its
                // visibility comes from the layout.
                if ("1".equals(this.withDrawDetailModel.getSELECTBANKCARDBRANCH())) {
                    showBankBranchLayout();
                    // An empty branch and the placeholder text are both treated as no branch
                    // chosen, so only the hint is shown.
                    if (TextUtils.isEmpty(this.withDrawDetailModel.getBANKSUBBRANCH()) || "请选择支行".equals(this.withDrawDetailModel.getBANKSUBBRANCH())) {
                        this.withdrawBankBranchTextView.setHint("请选择支行");
                    } else {
                        this.withdrawBankBranchTextView.setText(this.withDrawDetailModel.getBANKSUBBRANCH());
                    }
                }
                this.withdrawAmountEditText.setHint("本次最多可提现 " + this.withDrawDetailModel.getWITHDRAWAMOUNT() + "元");
                // Reads the balance under the same key as WITHDRAW_AVABLE and formats it to two
                // decimals, so 1234.5 is shown as "1234.50".
                this.withdrawAvailableAmountTextView.setText(String.format("%1$2.2f", Double.valueOf(getArguments().getDouble("avableMoney", 0.0D))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One listener handles both the branch row and the submit button, and tells them apart by view
     * id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.withdraw_bankbranch_layout:
                    BankBranchFragment bankBranchFragment = new BankBranchFragment();
                    bankBranchFragment.setFrgListener(new ReceiveDataFromBankBranchFrgListener() {
                        @Override
                        public void setData(String bankBranchName, String provinceCode, String cityCode) {
                            setCode(bankBranchName, provinceCode, cityCode);
                        }
                    });
                    // The picker is added on top of this fragment rather than replacing it, so
                    // this form's state is still there when the picker is popped from the back
                    // stack.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.base_fragment_content_fl, bankBranchFragment, "BankBranchFragment");
                    transaction.addToBackStack("BankBranchFragment");
                    transaction.commit();
                    break;
                case R.id.withdraw_btn:
                    try {
                        // Guards against a missing model before the password dialog opens; the
                        // toast uses the application context.
                        if (withDrawDetailModel == null) {
                            ToastUtil.showNormalToast("服务器繁忙，请返回刷新页面", ThApplication.getInstance());
                        } else {
                            confirmWithDraw();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * Called by the branch picker's callback; the codes stored here replace the defaults in the
     * next submission.
     */
    final void setCode(String bankBranchName, String proCode, String cityCode) {
        this.withdrawBankBranchTextView.setText(bankBranchName);
        this.provinceCode = proCode;
        this.cityCode = cityCode;
    }

    private void showBankBranchLayout() {
        this.withdrawBankBranchLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @ClassName: ReceiveDataFromBankBranchFrgListener
     * @Description: 接收银行支行fragment返回值的接口
     */
    public interface ReceiveDataFromBankBranchFrgListener {
        /**
         * Implemented inline by the click listener to receive the chosen branch name and its
         * province and city codes.
         */
        void setData(String bankBranchName, String provinceCode, String cityCode);
    }
}
