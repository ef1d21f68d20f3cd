/*
 * Shows a dialog pinned to the bottom of the screen that asks to mark all messages as read.
 * onCreateDialog builds a full-width, untitled dialog with a transparent background and sends
 * clicks on both of its buttons to onClick. Confirming calls the mark-all-read API. On success the
 * dialog closes and the listener given through setListener is told, so the caller can update its
 * own list. Cancelling only dismisses.
 */
package com.brateria.taihe.p2p.activity.msgcenter.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.readUserMessageAllApi;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 全部已读交互界面
 * 
 */
@SuppressLint("ValidFragment")
public class HaveReadDialogFragment extends DialogFragment implements View.OnClickListener {
	private Context context;
	AfterSettingUnReadingListener unReadingListener;

	public HaveReadDialogFragment() {
	}

	/**
	 * The context is kept here because onCreateDialog builds the Dialog from it; a restored
	 * instance has none and uses the hosting activity.
	 */
	public HaveReadDialogFragment(Context context) {
		this.context = context;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击了取消,隐藏dialogFrgmention
		case R.id.tv_haveread_quxiao:
			this.dismiss();
			break;

		// 设置全部为已读
		case R.id.tv_haveread_queding:
			// Nothing changes locally here. The caller's list is updated only through the
			// listener, once the server confirms.
			readUserMessageAllApi.setreadUserMessageAll(new Callback<String>() {
				@Override
				public void onFail(ServerResultCode errorCode, String msg) {
					try {
						// On failure the dialog stays open and the server's message is shown.
						ToastUtil.showNormalToast(msg, getActivity());
					} catch (Exception e) {
						Log.e("errorCode", "readUserMessageAllApi");
						e.printStackTrace();
					}
				}

				@Override
				public void onSuccess(String response) {
					try {
						// The dialog is dismissed first and the listener is notified after.
						// setListener must have been called before confirming, otherwise the
						// listener call fails and the error is only logged.
						HaveReadDialogFragment.this.dismiss();
						unReadingListener.afterSetting();
					} catch (Exception e) {
						Log.e("errorCode", "readUserMessageAllApi");
						e.printStackTrace();
					}
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		dialog = new Dialog(context != null ? context : getActivity());
		// requestFeature must run before setContentView below, or the window throws. The
		// transparent background lets the layout's own shape show.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.dialog_view_1);

		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Stretches the dialog to the full screen width; without this the window keeps its
		// narrower default width.
		params.width = display.getWidth();
		dialog.getWindow().setAttributes(params);

		TextView quxiaoTextView = (TextView) dialog.findViewById(R.id.tv_haveread_quxiao);
		quxiaoTextView.setOnClickListener(this);

		TextView queRenTextView = (TextView) dialog.findViewById(R.id.tv_haveread_queding);
		queRenTextView.setOnClickListener(this);
		return dialog;
	}

	/**
	 * 该方法用于回调<br>
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setListener(AfterSettingUnReadingListener listener) {
		// Holds a single listener, and a later call replaces the earlier one.
		this.unReadingListener = listener;
	}

	/**
	 * 
	 * 点击全部已读之后，进行未读的修改
	 * 
	 * 
	 */
	public interface AfterSettingUnReadingListener {

		/**
		 * 全部设置为已读之后回调
		 */
		void afterSetting();
	}

}
