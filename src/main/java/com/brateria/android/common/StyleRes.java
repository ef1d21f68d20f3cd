/*
 * Maps style and theme names to fixed int identifiers: a base app theme, three ui dialog themes,
 * and font and progress-bar styles for the drop-down list header and footer.
 */
package com.brateria.android.common;

public final class StyleRes {

	public static final int AppBaseTheme = 2131230725;
	public static final int UIDefaultConfirmDialogTheme = 2131230982;
	public static final int UIDefaultWaitingProgressDialog = 2131230984;
	public static final int UIDefaultWaitingDialog = 2131230983;

	/**
	 * The header has two font styles, main and second, while the footer has one.
	 */
	public static final int drop_down_list_header_font_style = 2131231065;
	public static final int drop_down_list_header_second_font_style = 2131231067;
	public static final int drop_down_list_footer_font_style = 2131231063;
	public static final int drop_down_list_header_progress_bar_style = 2131231066;
	public static final int drop_down_list_footer_progress_bar_style = 2131231064;
}
