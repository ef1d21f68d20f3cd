/*
 * Full-width dialog that shows the saved user avatar and closes when the image is tapped.
 * onCreateDialog builds a title-less, transparent, centered window and loads the avatar URL from
 * preferences into it. The fragment itself is the click listener, and its onClick dismisses the
 * dialog.
 */
package com.brateria.taihe.p2p.activity.userinfo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

/**
 * 查看大头像，点击关闭
 */
@SuppressLint("ValidFragment")
public class ShowImgDialog extends DialogFragment implements View.OnClickListener {

    private Context context;

    /**
     * The framework uses the no-argument constructor when it recreates the fragment; context is
     * then null and onCreateDialog falls back to the activity.
     */
    public ShowImgDialog() {
    }

    public ShowImgDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_show_img);
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Only the width is forced to the screen width; the height keeps whatever the window
        // attributes already hold.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        ImageView imgAvatar = (ImageView) dialog.findViewById(R.id.show_img_avatar);
        // 头像地址在登录和上传头像成功时保存
        ImageLoadUtil.loadAvatarImage(imgAvatar, THSharePreferencesHelperUtil.getUserAvatarUrl(context),
                R.drawable.default_user_header, R.drawable.default_user_header);
        // Only the image view gets the listener; onClick dismisses the dialog whichever view fires
        // it.
        imgAvatar.setOnClickListener(this);
        return dialog;
    }
}
