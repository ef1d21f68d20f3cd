/*
 * A DialogFragment that shows only a spinning progress bar on a transparent, untitled window. Its
 * dismiss can be called at any time.
 */
package com.brateria.taihe.p2p.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的遮罩对话框（转圈）。没有显示时也可以调用 dismiss
 */
public class DialogLoadingView extends DialogFragment {

    public DialogLoadingView() {
    }

    public DialogLoadingView(Context context) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves just the spinner visible over the dimmed screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(new ProgressBar(getActivity()));
        return dialog;
    }

    /**
     * 没有显示（或已关闭）时什么也不做；页面状态已保存时也能关闭
     */
    @Override
    public void dismiss() {
        // The fragment manager is null while the fragment is not attached, so calling this before
        // show or after removal just returns.
        if (getFragmentManager() == null) {
            return;
        }
        // This still dismisses after the activity has saved its state, where a plain dismiss would
        // fail.
        dismissAllowingStateLoss();
    }
}
