/*
 * Callback given the switch's new on or off state after the user changes it.
 */
package com.brateria.android.common.widget;

/**
 * 开关状态变化监听（SlipButton），用户拨动开关时回调
 */
public interface OnChangedListener {

	void OnChanged(boolean checkState);
}
