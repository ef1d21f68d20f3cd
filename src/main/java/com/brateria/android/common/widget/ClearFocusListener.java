/*
 * Callback taking a single flag that tells whether the input box now has focus.
 */
package com.brateria.android.common.widget;

/**
 * 输入框焦点变化监听（ClearEditText）
 */
public interface ClearFocusListener {

	void onChange(boolean hasFocus);
}
