/*
 * Confirmation dialog about leaving registration, with two buttons. Exit backs out one level: it
 * pops the host activity's fragment back stack when that stack holds at least two entries, and
 * otherwise finishes the activity. Cancel only closes the dialog. The dialog is built by hand in
 * onCreateDialog, with no title, centered, on a transparent background and at full display width,
 * and both buttons report to onClick.
 */
package com.brateria.taihe.p2p.activity.dlzc.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;

/**
 * 退出注册提示
 */
@SuppressLint("ValidFragment")
public class ExitRegisterDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; it is set only by the one-argument constructor. When null, onCreateDialog builds
     * the dialog on the host activity instead.
     */
    private Context context;

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment, which
     * leaves context null.
     */
    public ExitRegisterDialogFragment() {
    }

    public ExitRegisterDialogFragment(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
        Log.i("errorCode", "dismiss");
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_exit:
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // With two or more back-stack entries the index is at least 1 and popBackStack() is called.
                // With one entry or none it is 0 or -1, and the activity finishes.
                int first_pop_fragments_index = fragmentManager.getBackStackEntryCount() - 1;
                if (first_pop_fragments_index > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getActivity().finish();
                }
                // The dialog is dismissed in both branches, after the pop or finish has been
                // requested.
                dismiss();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context != null ? context : getActivity());
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit_register);
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the dialog to the display's pixel width; the layout's own background decides
        // how much of that width is visibly used.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        TextView exitBtn = (TextView) dialog.findViewById(R.id.dialog_exit);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.dialog_cancel);
        exitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return dialog;
    }
}
