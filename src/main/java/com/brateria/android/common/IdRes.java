/*
 * Maps view and item names to fixed int identifiers for the footer, drop-down list header, lock
 * sizing options, dialog parts and a web view with a waiting indicator. Each is a compile-time
 * constant copied into callers.
 */
package com.brateria.android.common;

public final class IdRes {

	public static final int footer_layout = 2131493169;
	public static final int footer_progress_bar = 2131493170;
	public static final int footer_button = 2131493171;

	public static final int drop_down_list_header_image = 2131493707;
	public static final int drop_down_list_header_progress_bar = 2131493706;
	public static final int drop_down_list_header_default_text = 2131493708;
	public static final int drop_down_list_header_second_text = 2131493709;
	/**
	 * lockWidth, lockHeight and square share this id space with STROKE and FILL; Java is
	 * case-sensitive, so their mixed and upper case names must be used exactly.
	 */
	public static final int lockWidth = 2131492921;
	public static final int lockHeight = 2131492920;
	public static final int square = 2131492922;
	public static final int STROKE = 2131492938;
	public static final int FILL = 2131492937;
	
	public static final int ui_dialog_message = 2131493771;
	/**
	 * The confirm dialog has positive, negative and middle button ids plus one for the layout
	 * holding two buttons.
	 */
	public static final int ui_default_confirm_dialog_two_btn_layout = 2131493773;
	public static final int ui_default_confirm_dialog_negative_button = 2131493775;
	public static final int ui_default_confirm_dialog_positive_button = 2131493774;
	public static final int ui_default_confirm_dialog_middle_button = 2131493772;
	public static final int dialog_content_main = 2131493770;
	
	public static final int action_settings = 2131493852;
	public static final int web_view = 2131493851;
	public static final int waiting_text = 2131493777;
	/**
	 * wait_progerss is spelled as it stands and must be referenced that way.
	 */
	public static final int wait_progerss = 2131493776;
	
}
