/*
 * Shows a full-width dialog anchored to the top of the window, listing calculator product entries
 * that CalculatorApi fetches asynchronously into a list shared with the adapter. Picking an entry
 * stores its type, list position and last LIST index in the fields and in
 * THSharePreferencesHelperUtil, then dismisses. Tapping the header instead reloads the last stored
 * selection, unless the header shows the placeholder. On every close, onDismiss hands text, point
 * and maxNum to the listener from setSelectorListener; the cancel button also finishes the host
 * activity.
 */
package com.brateria.taihe.p2p.activity.calculator.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.adapter.CalculatorDialogSelectorAdapter;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.CalculatorApi;
import com.brateria.taihe.p2p.http.model.CalcListModel;
import com.brateria.taihe.p2p.http.model.CalcOutputModel;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.ArrayList;

/**
 * 对话框-选择列表框
 */
@SuppressLint("ValidFragment")
public class CalculatorDialogSelectorFragment extends DialogFragment {
    /**
     * Not kept in saved state: a fragment recreated by the system has no listener until
     * setSelectorListener is called again, and until then onDismiss reports nothing.
     */
    private CalculatorFragment.SelectorTextFromDialogListener listener;
    public static final String KEY_MODEL = "key_model";
    CalculatorDialogSelectorAdapter adaper;
    ArrayList<CalcOutputModel> list;
    TextView txtType;
    /**
     * text, point and maxNum start as "", 0 and 0, which is what the listener receives if the
     * dialog closes before any tap.
     */
    String text = "";
    int point;
    int maxNum;
    private Context context;

    public CalculatorDialogSelectorFragment() {
    }

    public CalculatorDialogSelectorFragment(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void dismiss() {
        Log.i("errorCode", "dismiss");
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setGravity(Gravity.TOP);
        //要为弹出框的shape背景预留一些边距值
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_calculator_selector);
        //要使dialog占满宽讲如下设置
        Display dis = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dis.getWidth();
        dialog.getWindow().setAttributes(lp);
        txtType = (TextView) dialog.findViewById(R.id.txt_type);
        Button btnCancle = (Button) dialog.findViewById(R.id.btn_cancle);
        ListView lsv = (ListView) dialog.findViewById(R.id.lsv_calcoutputmodel);
        lsv.setOnItemClickListener(detailItemOnclickListener);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The KEY_MODEL argument becomes the header text when present; otherwise the header
            // shows the placeholder that the click handler checks for.
            String type = arguments.getString(KEY_MODEL);
            if (type != null)
                txtType.setText(type);
            else
                txtType.setText("请选择");
        } else {
            txtType.setText("请选择");
        }

        View.OnClickListener o = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.txt_type:
                        // While the placeholder shows, the placeholder itself is passed on as text
                        // and point and maxNum keep their current values; otherwise the last saved
                        // choice is reloaded and the listener gets it again.
                        if (txtType.getText().toString().equals("请选择")) {
                            text = txtType.getText().toString();
                        } else {
                            text = THSharePreferencesHelperUtil.getLastType();
                            point = THSharePreferencesHelperUtil.getLastPoint();
                            maxNum = THSharePreferencesHelperUtil.getLastMaxNum();
                        }
                        break;
                    case R.id.btn_cancle:
                        // Finishes the host activity, then falls through to break and dismiss, so
                        // onDismiss still reports the current selection.
                        getActivity().finish();
                    default:
                        break;
                }
                dismiss();
            }
        };
        txtType.setOnClickListener(o);
        btnCancle.setOnClickListener(o);

        // The adapter holds this same list, so adding to it and calling notifyDataSetChanged in
        // onSuccess fills the visible ListView.
        list = new ArrayList<CalcOutputModel>();
        adaper = new CalculatorDialogSelectorAdapter(getActivity(), list);
        lsv.setAdapter(adaper);

        // Results arrive later through the callback; both handlers wrap their work in try/catch
        // and only log failures, since by then the fragment may be detached.
        CalculatorApi.getCalculatorRateinfo(new Callback<CalcListModel>() {
            @Override
            public void onFail(ServerResultCode errCode, String errMsg) {
                try {
                    ToastUtil.showNormalToast(errMsg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "CalculatorApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(CalcListModel t) {
                try {
                    // A null model, a null DETAIL or an empty DETAIL all lead to the no-data
                    // toast.
                    if (t != null && t.getDETAIL() != null && t.getDETAIL().size() != 0) {
                        list.addAll(t.getDETAIL());
                        adaper.notifyDataSetChanged();
                    } else {
                        ToastUtil.showNormalToast("暂无数据", getActivity());
                    }
                } catch (Exception e) {
                    Log.e("errorCode", "CalculatorApi");
                    e.printStackTrace();
                }
            }
        });

        return dialog;
    }

    private AdapterView.OnItemClickListener detailItemOnclickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CalcOutputModel model = (CalcOutputModel) parent.getAdapter().getItem(position);
            text = model.getTYPE();
            point = position;
            // Highest valid index into the entry's LIST: 4 entries give 3, and an empty list gives
            // -1.
            maxNum = model.getLIST().toArray().length - 1;
            // Persisted so that a later tap on the header can restore this choice.
            THSharePreferencesHelperUtil.setLastType(text);
            THSharePreferencesHelperUtil.setLastPoint(point);
            THSharePreferencesHelperUtil.setLastMaxNum(maxNum);
            dismiss();
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.i("errorCode", "onDismiss");
        // Runs after dismiss() and also when the dialog is cancelled, so the listener hears every
        // close.
        if (listener != null) {
            listener.setThisTxt(text, point, maxNum);
        }
        super.onDismiss(dialog);
    }

    public void setSelectorListener(CalculatorFragment.SelectorTextFromDialogListener listener) {
        this.listener = listener;
    }
}
