/*
 * Builds dialogs from one shared layout that shows a message plus either a centred single button
 * or a left and right pair, toggling visibility to choose the variant. Every dialog goes through
 * show, which dismisses an earlier dialog still on screen and records the new one in both static
 * fields. The default cancel listener dismisses whichever dialog is recorded when it is clicked
 * and clears both fields.
 */
package com.brateria.android.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateria.android.common.IdRes;
import com.brateria.android.common.LayoutRes;
import com.brateria.android.common.StyleRes;

/**
 * 提示对话框：一段提示文字，加一个按钮或左右两个按钮。
 * 显示中的对话框同时存放在 {@link #dialog} 与 {@link #currentDialog}，调用方在按钮回调里
 * 通过其中任一个关闭并置空。
 */
public class DialogUtil {

	public static Dialog dialog;

	public static Dialog currentDialog;

	private static final String CANCEL_TEXT = "取消";

	private static final String OK_TEXT = "确定";

	/** 取消按钮：关闭对话框 */
	private static final View.OnClickListener DISMISS_LISTENER = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (dialog != null) {
				dialog.dismiss();
			}
			dialog = null;
			currentDialog = null;
		}
	};

	/**
	 * 提示文字，左边“取消”按钮关闭对话框，右边 btnText 按钮交给 listener
	 */
	public static void showDialog(Context context, String message, String btnText, View.OnClickListener listener) {
		// The left slot is always the cancel button that closes the dialog; btnText goes on the
		// right.
		showDialog(context, message, CANCEL_TEXT, DISMISS_LISTENER, btnText, listener);
	}

	/**
	 * 同 {@link #showDialog(Context, String, String, View.OnClickListener)}：询问是否确定（如退出）
	 */
	public static void showConfirmDialog(Context context, String message, String btnText,
			View.OnClickListener listener) {
		showDialog(context, message, btnText, listener);
	}

	/**
	 * 同 {@link #showDialog(Context, String, String, View.OnClickListener)}：提醒（如余额不足）
	 */
	public static void showAlertDialog(Context context, String message, String btnText,
			View.OnClickListener listener) {
		showDialog(context, message, btnText, listener);
	}

	/**
	 * 提示文字加左右两个按钮，各自的文字与点击回调
	 */
	public static void showDialog(Context context, String message, String leftText,
			View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {
		Dialog d = createDialog(context, message);
		// The layout holds both variants, so the single button is hidden and the pair shown.
		d.findViewById(IdRes.ui_default_confirm_dialog_middle_button).setVisibility(View.GONE);
		d.findViewById(IdRes.ui_default_confirm_dialog_two_btn_layout).setVisibility(View.VISIBLE);
		Button left = (Button) d.findViewById(IdRes.ui_default_confirm_dialog_negative_button);
		left.setText(leftText);
		left.setOnClickListener(leftListener);
		Button right = (Button) d.findViewById(IdRes.ui_default_confirm_dialog_positive_button);
		right.setText(rightText);
		right.setOnClickListener(rightListener);
		show(d);
	}

	/**
	 * 提示文字加一个“确定”按钮，不能用返回键关闭，须点按钮（listener）
	 */
	public static void showMessage(Context context, String message, View.OnClickListener listener) {
		Dialog d = createDialog(context, message);
		d.findViewById(IdRes.ui_default_confirm_dialog_two_btn_layout).setVisibility(View.GONE);
		Button button = (Button) d.findViewById(IdRes.ui_default_confirm_dialog_middle_button);
		button.setVisibility(View.VISIBLE);
		button.setText(OK_TEXT);
		button.setOnClickListener(listener);
		// Back key and outside touch cannot close it, so it stays until something calls dismiss,
		// such as the button's listener.
		d.setCancelable(false);
		show(d);
	}

	private static Dialog createDialog(Context context, String message) {
		Dialog d = new Dialog(context, StyleRes.UIDefaultConfirmDialogTheme);
		// setContentView must come before the findViewById calls, which look in this layout.
		d.setContentView(LayoutRes.ui_default_confirm_dialog);
		((TextView) d.findViewById(IdRes.ui_dialog_message)).setText(message);
		return d;
	}

	/**
	 * 先关闭仍在显示的上一个，再显示并记下这一个
	 */
	private static void show(Dialog d) {
		// Only a dialog still showing is dismissed; the fields are overwritten either way.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = d;
		currentDialog = d;
		d.show();
	}
}
