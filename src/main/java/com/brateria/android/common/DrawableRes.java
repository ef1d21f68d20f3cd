/*
 * Maps drawable names to fixed int identifiers as compile-time constants, with no methods or
 * state. The entries group into buttons, dialog windows and their buttons, a list arrow,
 * lock-point states, backgrounds, and ui_ waiting and progress images.
 */
package com.brateria.android.common;

public final class DrawableRes {

	public static final int sms_code_butn_bg = 2130837765;
	public static final int ic_launcher = 2130837682;
	/**
	 * slip, slip_off and slip_on are three distinct identifiers; the base name is not an alias of
	 * either state.
	 */
	public static final int slip = 2130837762;
	public static final int slip_off = 2130837763;
	public static final int slip_on = 2130837764;
	public static final int clear_edittext_selector = 2130837628;
	/**
	 * The right button is spelled buton while left and middle use button, so a name built by
	 * pattern from the other two would not compile.
	 */
	public static final int dialog_buton_right = 2130837637;
	public static final int dialog_button_left = 2130837638;
	public static final int dialog_button_middle = 2130837639;
	/**
	 * Left, middle and right each have a select and an unselect entry, six in all, beside the
	 * three plain dialog button entries.
	 */
	public static final int dialog_left_btn_select = 2130837640;
	public static final int dialog_left_btn_unselect = 2130837641;
	public static final int dialog_middle_btn_select = 2130837642;
	public static final int dialog_middle_btn_unselect = 2130837643;
	public static final int dialog_right_btn_select = 2130837644;
	public static final int dialog_right_btn_unselect = 2130837645;
	public static final int dialog_window_bg = 2130837647;
	public static final int dialog_window_bg2 = 2130837648;
	public static final int drop_down_list_arrow = 2130837649;
	/**
	 * The five lock-point entries cover default, green, red and out variants of green and red;
	 * there is no out variant of default.
	 */
	public static final int indicator_code_lock_point_area_default_holo = 2130837687;
	public static final int indicator_code_lock_point_area_green_holo = 2130837688;
	public static final int indicator_code_lock_point_area_out_green_holo = 2130837689;
	public static final int indicator_code_lock_point_area_out_red_holo = 2130837690;
	public static final int indicator_code_lock_point_area_red_holo = 2130837691;
	public static final int login_butn_bg = 2130837738;
	public static final int rectangle_grey_bg = 2130837757;
	public static final int rectangle_white_bg = 2130837758;
	public static final int text_transparent_bg = 2130837780;

	/**
	 * ui_waiting_progress and ui_waiting_progress_icon are distinct fields with distinct values.
	 */
	public static final int ui_custom_gray_button = 2130837829;
	public static final int ui_local_download_progress_background = 2130837830;
	public static final int ui_waiting_progress = 2130837831;
	public static final int ui_waiting_progress_icon = 2130837832;
}
