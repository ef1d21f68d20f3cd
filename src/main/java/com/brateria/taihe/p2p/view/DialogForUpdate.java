/*
 * An update prompt whose layout is built entirely in code: a title with the version, the release
 * notes, a hidden progress bar and status line, and two equal-width buttons. Both button clicks go
 * to one UpdateDialogBtnListener, which decides what happens. setProgress switches to the
 * downloading state, and whenUpdateFailed switches back to a state where the download can be tried
 * again. Only TYPE_FORCE blocks the back key; any other type value leaves it enabled.
 */
package com.brateria.taihe.p2p.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 版本更新对话框：显示新版本号和更新说明；强制更新（4132）不能用返回键关闭，可选更新（4133）可以。
 * 开始下载后显示进度，下载失败后可以重新下载
 */
public class DialogForUpdate extends Dialog implements View.OnClickListener {

    /** 强制更新 */
    public static final int TYPE_FORCE = 4132;

    public interface UpdateDialogBtnListener {
        void cancleBtn();

        void submitBtn();
    }

    private UpdateDialogBtnListener listener;
    private TextView txtTitle;
    private TextView txtDescription;
    private TextView txtState;
    private ProgressBar progressBar;
    private Button btnCancel;
    private Button btnSubmit;

    public DialogForUpdate(Context context, int type, String version, String description) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside is always ignored. The back key is ignored only for the forced type.
        setCancelable(type != TYPE_FORCE);
        setCanceledOnTouchOutside(false);

        // Sixteen dp are converted to pixels. At density 2 that is 32 px around the layout and 16
        // px above and below the description.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        txtTitle = new TextView(context);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(18);
        txtTitle.setGravity(Gravity.CENTER);
        layout.addView(txtTitle);

        txtDescription = new TextView(context);
        txtDescription.setTextColor(Color.DKGRAY);
        txtDescription.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(txtDescription);

        // This is a horizontal bar on a 0 to 100 scale, so setProgress takes a percentage
        // directly.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        txtState = new TextView(context);
        txtState.setTextColor(Color.DKGRAY);
        txtState.setVisibility(View.GONE);
        layout.addView(txtState);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = new Button(context);
        btnCancel.setText(type == TYPE_FORCE ? "取消" : "以后再说");
        btnCancel.setOnClickListener(this);
        // A width of 0 with weight 1 for both buttons splits the row into two equal halves.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnSubmit = new Button(context);
        btnSubmit.setText("立即更新");
        btnSubmit.setOnClickListener(this);
        buttons.addView(btnSubmit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        setContentView(layout);
        // Null version or description becomes empty text rather than the word null.
        setTexts(version, description);
    }

    private void setTexts(String version, String description) {
        txtTitle.setText("发现新版本 " + (version == null ? "" : version));
        txtDescription.setText(description == null ? "" : description);
    }

    /**
     * The texts are written again here, so a caller can update them at the same time as it sets
     * the listener.
     */
    public void setBtnListener(String version, String description, UpdateDialogBtnListener listener) {
        setTexts(version, description);
        this.listener = listener;
    }

    /**
     * 下载中：显示进度，下载按钮不能再点
     */
    public void setProgress(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText("正在下载 " + percent + "%");
        // Submit is disabled while the download runs, so repeated taps cannot start a second one.
        btnSubmit.setEnabled(false);
    }

    /**
     * 下载失败：提示失败，可以重新下载
     */
    public void whenUpdateFailed() {
        progressBar.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText("下载失败，请重试");
        btnSubmit.setText("重新下载");
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener, clicks do nothing; the dialog does not close itself.
        if (listener == null) {
            return;
        }
        if (v == btnCancel) {
            listener.cancleBtn();
        } else {
            listener.submitBtn();
        }
    }
}
