/*
 * Earnings calculator screen. On creation it inflates the layout, wires the click handlers, starts
 * fetching the rate list and, on a fresh start, opens the type selector dialog. The selector
 * reports back through selectorListener, which stores the chosen type, its list position and its
 * largest period index, resets the period to the first entry and refreshes the display. The rate
 * list (detail) arrives asynchronously, so currentItem and showSelection tolerate its absence, and
 * calculate fetches it again when no entry is available. Calculation validates the amount and the
 * selected entry, converts the period into days and months, and hands everything to the result
 * dialog in a Bundle.
 */
package com.brateria.taihe.p2p.activity.calculator.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.CalculatorApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.CalcListItemModel;
import com.brateria.taihe.p2p.http.model.CalcListModel;
import com.brateria.taihe.p2p.http.model.CalcOutputModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.List;

/**
 * 收益计算器：从选择对话框选投资类型，输入本金，选期限和是否计入T币奖励，结果在结果对话框中显示
 */
public class CalculatorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 泰信宝按月等额还款，期限值为月数；其他类型的期限值为天数
     */
    public static final String TYPE_INSTALMENT = "泰信宝";

    /**
     * 选择对话框关闭时回传：类型名、类型在列表中的位置、该类型期限列表的最大下标
     */
    public interface SelectorTextFromDialogListener {
        void setThisTxt(String text, int point, int maxNum);
    }

    TextView txtType, txtPeriod, txtRate;
    EditText editSum;
    CheckBox cbTb;

    /**
     * 计算器利率信息，与选择对话框中的列表同源
     */
    List<CalcOutputModel> detail;
    /**
     * Null until a type is picked; showSelection and calculate both stop early while it is null.
     */
    String type;
    /**
     * -1 means no type is selected yet; currentItem rejects any value outside 0..detail.size()-1.
     */
    int point = -1;
    /**
     * Upper bound for periodIndex and inclusive: the add button stops once periodIndex equals
     * maxNum, so this is the last index, not the count.
     */
    int maxNum;
    /**
     * Index into the selected type's LIST. It is reset to 0 for every new type and only changed by
     * the sub/add buttons, so it never goes negative.
     */
    int periodIndex;

    private SelectorTextFromDialogListener selectorListener = new SelectorTextFromDialogListener() {
        @Override
        public void setThisTxt(String text, int point, int maxNum) {
            // 未选择时保留原来的选择
            if (TextUtils.isEmpty(text) || "请选择".equals(text)) {
                return;
            }
            type = text;
            CalculatorFragment.this.point = point;
            CalculatorFragment.this.maxNum = maxNum;
            // Restart at the first period because the new type's list may be shorter than the old
            // index; a stale index would make currentItem return null or point at the wrong
            // period.
            periodIndex = 0;
            showSelection();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_calculator, null);
        setTitle("收益计算器");
        setContentView(view);
        setBackBtnListener(getActivity());

        txtType = (TextView) view.findViewById(R.id.calc_txt_type);
        editSum = (EditText) view.findViewById(R.id.calc_et_sum);
        txtPeriod = (TextView) view.findViewById(R.id.calc_txt_period);
        txtRate = (TextView) view.findViewById(R.id.calc_txt_rate);
        cbTb = (CheckBox) view.findViewById(R.id.calc_cb_tb);
        View periodSub = view.findViewById(R.id.calc_period_sub);
        View periodAdd = view.findViewById(R.id.calc_period_add);
        Button btnStart = (Button) view.findViewById(R.id.calc_btn_start);
        txtType.setOnClickListener(this);
        periodSub.setOnClickListener(this);
        periodAdd.setOnClickListener(this);
        btnStart.setOnClickListener(this);

        // The rate request runs alongside the selector, so either may finish first; both paths
        // call showSelection, and whichever completes last fills in the period and rate.
        getRateInfo();
        // 进入页面先选择投资类型
        if (savedInstanceState == null) {
            showSelector();
        }
    }

    private void getRateInfo() {
        addCall(CalculatorApi.getCalculatorRateinfo(new Callback<CalcListModel>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                // Failures only show the server message and log any exception; detail keeps its
                // previous value.
                try {
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "CalculatorApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(CalcListModel result) {
                try {
                    // A null or empty list leaves detail untouched, so a list loaded earlier stays
                    // in use.
                    if (result != null && result.getDETAIL() != null && result.getDETAIL().size() != 0) {
                        detail = result.getDETAIL();
                        // Refresh in case a type was already chosen while the request was in
                        // flight.
                        showSelection();
                    }
                } catch (Exception e) {
                    Log.e("errorCode", "CalculatorApi");
                    e.printStackTrace();
                }
            }
        }));
    }

    final void showSelector() {
        CalculatorDialogSelectorFragment selector = new CalculatorDialogSelectorFragment(getActivity());
        Bundle bundle = new Bundle();
        // Passes the current type under KEY_MODEL; this is null before the first choice.
        bundle.putString(CalculatorDialogSelectorFragment.KEY_MODEL, type);
        selector.setArguments(bundle);
        selector.setSelectorListener(selectorListener);
        selector.show(getFragmentManager(), "");
    }

    /**
     * 当前类型、当前期限的利率信息；未选择或列表未取得时为null
     */
    final CalcListItemModel currentItem() {
        // Null when the list hasn't loaded or nothing is selected, e.g. point -1 or a point of 5
        // against a 3-item list.
        if (detail == null || point < 0 || point >= detail.size()) {
            return null;
        }
        List<CalcListItemModel> list = detail.get(point).getLIST();
        // periodIndex can exceed the list when maxNum is larger than the list's last index; this
        // returns null instead of throwing.
        if (list == null || periodIndex >= list.size()) {
            return null;
        }
        return list.get(periodIndex);
    }

    final void showSelection() {
        if (type == null) {
            return;
        }
        txtType.setText(type);
        CalcListItemModel item = currentItem();
        // With no entry for the period, clear the period and rate and show the checkbox label
        // without a count.
        if (item == null) {
            txtPeriod.setText("");
            txtRate.setText("");
            cbTb.setText("使用T币奖励");
            return;
        }
        txtPeriod.setText(item.getNAME());
        txtRate.setText(item.getRATE() + "%");
        // An empty TB shows 0; a TB of "50" gives the label "使用T币奖励（50）".
        cbTb.setText("使用T币奖励（" + (TextUtils.isEmpty(item.getTB()) ? "0" : item.getTB()) + "）");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calc_txt_type:
                showSelector();
                break;
            case R.id.calc_period_sub:
                if (periodIndex > 0) {
                    periodIndex--;
                    showSelection();
                }
                break;
            case R.id.calc_period_add:
                // With maxNum 3, periodIndex can reach 0 through 3.
                if (periodIndex < maxNum) {
                    periodIndex++;
                    showSelection();
                }
                break;
            case R.id.calc_btn_start:
                calculate();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (type, rate entry, amount text, numeric parse, positive amount), and
     * each failure shows a toast and stops before any dialog opens.
     */
    private void calculate() {
        if (type == null) {
            ToastUtil.showNormalToast("请选择投资类型", getActivity());
            return;
        }
        CalcListItemModel item = currentItem();
        if (item == null) {
            ToastUtil.showNormalToast("暂无数据", getActivity());
            // Fetch the rates again so that a later tap can succeed.
            getRateInfo();
            return;
        }
        String sumText = editSum.getText().toString().trim();
        if (sumText.length() == 0) {
            ToastUtil.showNormalToast("请输入投资金额", getActivity());
            return;
        }
        int sum;
        int value;
        double rate;
        int tbNum;
        try {
            // parseInt rejects decimals and values beyond the int range, e.g. "1000.5" or
            // "3000000000" both get the invalid-amount toast.
            sum = Integer.parseInt(sumText);
        } catch (NumberFormatException e) {
            ToastUtil.showNormalToast("请输入正确的投资金额", getActivity());
            return;
        }
        try {
            // VALUE may arrive as a decimal string; the cast truncates, so "12.0" becomes 12.
            value = (int) Double.parseDouble(item.getVALUE());
            rate = Double.parseDouble(item.getRATE());
            tbNum = TextUtils.isEmpty(item.getTB()) ? 0 : (int) Double.parseDouble(item.getTB());
        } catch (NumberFormatException e) {
            ToastUtil.showNormalToast("暂无数据", getActivity());
            return;
        }
        // Zero and negative amounts are rejected only after parsing, so "-5" parses and then fails
        // here.
        if (sum <= 0) {
            ToastUtil.showNormalToast("投资金额须大于0", getActivity());
            return;
        }
        // 期限：泰信宝为月数，其他为天数；另一项按每月30天换算，月数至少为1
        int days;
        int months;
        // Example: instalment value 6 gives months 6 and days 180; otherwise value 90 gives days
        // 90 and months 3, and value 15 gives months max(1, 0) = 1.
        if (TYPE_INSTALMENT.equals(type)) {
            months = value;
            days = value * 30;
        } else {
            days = value;
            months = Math.max(1, value / 30);
        }

        CalculatorDialogResultFragment resultDialog = new CalculatorDialogResultFragment(getActivity());
        Bundle bundle = new Bundle();
        bundle.putInt(CalculatorDialogResultFragment.RESULT_SUM, sum);
        bundle.putInt(CalculatorDialogResultFragment.RESULT_DATE, days);
        bundle.putInt(CalculatorDialogResultFragment.RESULT_SHOWDATE, months);
        bundle.putInt(CalculatorDialogResultFragment.RESULT_TBNUM, tbNum);
        bundle.putDouble(CalculatorDialogResultFragment.RESULT_RATE, rate);
        bundle.putBoolean(CalculatorDialogResultFragment.RESULT_ISTBNUM, cbTb.isChecked());
        bundle.putString(CalculatorDialogResultFragment.RESULT_TYPE, type);
        resultDialog.setArguments(bundle);
        // Hide the keyboard before the result dialog appears.
        hideInput();
        resultDialog.show(getFragmentManager(), "");
    }
}
