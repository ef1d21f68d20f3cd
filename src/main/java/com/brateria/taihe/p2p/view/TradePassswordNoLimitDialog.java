/*
 * A DialogFragment that asks for a trade password of any length. Its layout is built in code each
 * time the dialog is created. Tapping the confirm button hands the typed text to the listener set
 * with setTradeListener, and dismiss works whether or not the dialog is shown.
 */
package com.brateria.taihe.p2p.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入交易密码的对话框（不限位数），点确定后把输入的密码交给 TradePwDialogBtnListener
 */
public class TradePassswordNoLimitDialog extends DialogFragment implements View.OnClickListener {

    public interface TradePwDialogBtnListener {
        void submitClick(String pwd);
    }

    private TradePwDialogBtnListener listener;
    /**
     * This field is replaced each time onCreateDialog runs, so onClick always reads the field
     * currently on screen.
     */
    private EditText edtPassword;

    public TradePassswordNoLimitDialog() {
    }

    public TradePassswordNoLimitDialog(Context context) {
    }

    public void setTradeListener(TradePwDialogBtnListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        TextView txtTitle = new TextView(context);
        txtTitle.setText("请输入交易密码");
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(18);
        txtTitle.setGravity(Gravity.CENTER);
        layout.addView(txtTitle);

        edtPassword = new EditText(context);
        // The password variation masks the characters as they are typed.
        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edtPassword.setHint("交易密码");
        layout.addView(edtPassword, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setOnClickListener(this);
        layout.addView(btnSubmit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a confirm tap does nothing. The text is passed as typed, and it
        // can be empty.
        if (listener != null) {
            listener.submitClick(edtPassword.getText().toString());
        }
    }

    /**
     * 没有显示（或已关闭）时什么也不做
     */
    @Override
    public void dismiss() {
        // The fragment manager is null when the fragment is not added. dismissAllowingStateLoss
        // still works after the activity's state has been saved.
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }
}
