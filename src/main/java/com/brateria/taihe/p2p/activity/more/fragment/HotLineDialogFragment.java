/*
 * Dialog fragment with a cancel button and a phone entry. It builds a title-less, transparent,
 * full-width dialog from activity_dialog_investment and, when the phone entry is tapped, opens the
 * dialer with a fixed hotline number.
 */
package com.brateria.taihe.p2p.activity.more.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;

/**
 * 拨打投资经理的dialog
 */
@SuppressLint("ValidFragment")
public class HotLineDialogFragment extends DialogFragment implements View.OnClickListener {
    private Context context;
    /**
     * The framework uses the no-argument constructor on recreation; context then stays null and
     * onCreateDialog falls back to the activity.
     */
    public HotLineDialogFragment(){
    }
    public HotLineDialogFragment(Context context){
            this.context = context;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        final Dialog mCustomDialog = new Dialog(context);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        mCustomDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mCustomDialog.getWindow().setGravity(Gravity.CENTER);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCustomDialog.setContentView(R.layout.activity_dialog_investment);

        Display display = mCustomDialog.getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = mCustomDialog.getWindow().getAttributes();

        // Only the width is changed, and it is set to the full display width.
        layoutParams.width = display.getWidth();

        mCustomDialog.getWindow().setAttributes(layoutParams);

        TextView btnCancel = (TextView) mCustomDialog.findViewById(R.id.btn_invest_cancel);

        TextView phone = (TextView) mCustomDialog.findViewById(R.id.invest_phone);

        btnCancel.setOnClickListener(this);
        phone.setOnClickListener(this);
        return mCustomDialog;
    }
    /**
     * Logs each dismissal under the errorCode tag before the normal dismissal.
     */
    @Override
    public void dismiss() {
        Log.i("errorCode","dismiss");
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_invest_cancel:
                dismiss();
                break;
            case R.id.invest_phone:
                // ACTION_DIAL opens the dialer with the number filled in without placing the call,
                // and the dialog stays open.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                getActivity().startActivity(intent);
                break;
        }
    }

}
