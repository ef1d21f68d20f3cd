/*
 * Collects a recharge amount, asks the server for a payment signature, runs the LianLian payment
 * with it and then shows a result page. onActivityCreated builds the view, fills in the balance
 * and bank card from the rechargeInfo argument, and wires up the amount field. The field's text
 * watcher keeps rechargeAmount and the button state in step. The button calls getSign, which
 * stores the returned URL in url and passes the signature to recharge. recharge appends the
 * payment return code, or 9999 on failure, to that URL and hands it to PayApproveResultFragment.
 * MoneyValueFilter limits typed amounts to two decimal places.
 */
package com.brateria.taihe.p2p.activity.recharge.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.taihe.p2p.LianLianCallBack;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.LianLianPay;
import com.brateria.taihe.p2p.activity.bankcard.fragment.LimitsDescriptionFragment;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveResultFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.RechargeConfirmApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.http.model.LianLianCallBackModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

public class RechargeFragment extends BaseFragment {

    private TextView rechargeAvailableAmountTextView;
    private TextView rechargeBankNameTextView;
    TextView rechargeRealityAmountTextView;
    Button rechargeButton;//下一步Button

    public static final String RECHARGE_INFO = "rechargeInfo";
    DialogLoadingView dialogLoading;
    /**
     * Parsed from the amount field on every edit, and 0 when the text is empty or not a number.
     */
    double rechargeAmount = 0;
    /**
     * Set by a successful getSign and reset to an empty string when the request fails.
     */
    String url;//支付后返回的地址

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.fragment_recharge, null);
        setTitle("充值");
        setContentView(contentView);
        setBackBtnListener(getActivity());
        setRightBtnTxt(0, "限额说明");
        // Replaces this form in root_ll with the limits page, and the back-stack entry lets back
        // return to the form.
        setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.root_ll, new LimitsDescriptionFragment(), "LimitsDescriptionFragment");
                transaction.addToBackStack("LimitsDescriptionFragment");
                transaction.commit();
            }
        });

        init(contentView);
        // Expects the rechargeInfo argument set by the host activity; getAvailableAmount reads it
        // without a null check.
        RechargeDetailModel rechargeDetail = getArguments().getParcelable(RECHARGE_INFO);
        getAvailableAmount(rechargeDetail);
    }

    private void getAvailableAmount(RechargeDetailModel rechargeDetail) {
        rechargeAvailableAmountTextView.setText(rechargeDetail.getBALANCEAMOUNTDESC());
        String bankName = rechargeDetail.getBANKNAME();
        String bankCardName = rechargeDetail.getBANKCARDID();
        rechargeBankNameTextView.setText(bankName + "(" + bankCardName + ")");
    }

    private void init(View contentView) {
        ClearEditText rechargeAmountEditText = (ClearEditText) contentView.findViewById(R.id.recharge_amount_edittext);
        rechargeButton = (Button) contentView.findViewById(R.id.recharge_button);
        rechargeAvailableAmountTextView = (TextView) contentView.findViewById(R.id.recharge_available_amount_textview);
        rechargeRealityAmountTextView = (TextView) contentView.findViewById(R.id.recharge_amount_textview);
        rechargeBankNameTextView = (TextView) contentView.findViewById(R.id.recharge_bankname_textview);
        // Starts disabled; the text watcher enables it once the field holds any text.
        rechargeButton.setEnabled(false);
        dialogLoading = new DialogLoadingView(getActivity());
        // The loading dialog cannot be cancelled by the user and is closed only by the request and
        // payment callbacks.
        dialogLoading.setCancelable(false);

        rechargeButton.setOnClickListener(listener);

        // Filters run in order, MoneyValueFilter first and then a 12-character cap on the whole
        // text.
        rechargeAmountEditText.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(12)});
        rechargeAmountEditText.addTextChangedListener(rechargeAmountTextWatcher);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recharge_button:
                    // The button is enabled for any non-empty text, so input such as "0" or a lone
                    // "." parses to 0 and stops here with a toast.
                    if (rechargeAmount <= 0) {
                        ToastUtil.showNormalToast("充值金额不能为0", getActivity());
                        return;
                    }
                    getSign(rechargeAmount);
                    break;
            }
        }
    };


    /**
     * Replaces the recharge form in root_ll with the result page, passing the combined URL as
     * resultUrl and fromPage as 1. It goes on the back stack.
     */
    final void addfragment(String url) {
        PayApproveResultFragment fragment = new PayApproveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultUrl", url);
        bundle.putInt("fromPage", 1);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_ll, fragment, "PayApproveResultFragment");
        transaction.addToBackStack("PayApproveResultFragment");
        transaction.commit();
    }

    final void getSign(double amount) {
        try {
            dialogLoading.show(getFragmentManager(), "");
            RechargeConfirmApi.rechargeConfirm(amount, new Callback<BankCardAuthenticModel>() {
                @Override
                public void onSuccess(BankCardAuthenticModel data) {
                    dialogLoading.dismiss();
                    // Kept in a field because the payment callbacks in recharge build the result
                    // address from it later.
                    url = data.getURL();

                    recharge(data.getSIGN());
                }

                @Override
                public void onFail(ServerResultCode status, String error) {
                    dialogLoading.dismiss();
                    ToastUtil.showNormalToast(error, getActivity());
                    url = "";
                }
            });
        } catch (Exception e) {
            dialogLoading.dismiss();
            ToastUtil.showNormalToast("服务器繁忙,请返回刷新界面", getActivity());
            url = "";
            e.printStackTrace();
        }
    }

    final void recharge(String Sign) {
        LianLianPay pay = new LianLianPay();
        pay.pay(getActivity(), Sign, new LianLianCallBack<LianLianCallBackModel>() {
            @Override
            public void onSucceed(LianLianCallBackModel msg) {
                Log.e("errorCode", "LianLianPay--URL:" + url + " " + msg.toString());

                // The dialog was already dismissed in getSign's success, so this repeats that
                // call.
                dialogLoading.dismiss();
                String ret_code = msg.getRet_code();
                String ret_msg = msg.getRet_msg();
                ToastUtil.showNormalToast(ret_msg + " ", getActivity());

                // Return code 1006 leaves the user on the form with only the toast. Any other code
                // is appended directly to url with no separator, so a url U and a code C give U
                // followed by C.
                if ("1006".equals(ret_code)) {
                    return;
                } else {
                    String payStatus = ret_code;
                    addfragment(url + payStatus);
                }
            }

            @Override
            public void onFailed(String msg) {
                dialogLoading.dismiss();
                ToastUtil.showNormalToast(msg, getActivity());
                // A failed callback builds the result address the same way with the fixed code
                // 9999.
                addfragment(url + "9999");
            }
        });
    }


    TextWatcher rechargeAmountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Any parse failure, including empty text or a lone ".", sets the amount to 0.
                rechargeAmount = Double.parseDouble(s.toString());
            } catch (Exception e) {
                rechargeAmount = 0;
            }
            // The reality-amount label shows the parsed number through the recharge_reality_amount
            // format string.
            rechargeRealityAmountTextView.setText(String.format(getString(R.string.recharge_reality_amount), rechargeAmount));
            rechargeButton.setEnabled(!TextUtils.isEmpty(s.toString()));
        }
    };

    /********************
     * Edit框小数最多两位
     *************************/
    public class MoneyValueFilter extends DigitsKeyListener {
        /**
         * Maximum number of digits allowed after the decimal point.
         */
        private int digits = 2;

        /**
         * Constructor creating a MoneyValueFilter which will match
         * input with two digit
         */
        public MoneyValueFilter() {
            // With sign false and decimal true, the base listener accepts digits and a decimal
            // point but no sign.
            super(false, true);
        }

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            // The parent filter runs first, so the decimal check below only sees characters it
            // accepted.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            int len = end - start;

            // if deleting, source is empty
            // and deleting can't break anything
            if (len == 0) {
                return source;
            }

            int dlen = dest.length();

            // Find the position of the decimal .
            for (int i = 0; i < dstart; i++) {
                // For example, with dest "12.3" and "4" typed at the end, the dot is at i=2 and
                // 4-3+1=2 is allowed. One more digit on "12.34" gives 5-3+1=3 and is rejected.
                // Insertions before the dot skip this check.
                if (dest.charAt(i) == '.') {
                    // being here means, that a number has
                    // been inserted after the dot
                    // check if the amount of digits is right
                    return (dlen - (i + 1) + len > digits) ?
                            "" :
                            new SpannableStringBuilder(source, start, end);
                }
            }

            for (int i = start; i < end; ++i) {
                // For example, with dest "12345" and a "." inserted at position 3, the sum is
                // (5-3)+0=2 and it is accepted. At position 2 the sum is 3 digits after the dot,
                // so it is rejected.
                if (source.charAt(i) == '.') {
                    // being here means, dot has been inserted
                    // check if the amount of digits is right
                    if ((dlen - dend) + (end - (i + 1)) > digits)
                        return "";
                    else
                        break;
                }
            }

            // if the dot is after the inserted part,
            // nothing can break
            return new SpannableStringBuilder(source, start, end);
        }

        /**
         * Sets digits, the number of digits allowed after the dot.
         */
        public void setDigits(int d) {
            // Changes the limit for later filter calls; the constructor leaves it at 2.
            digits = d;
        }
    }
}
