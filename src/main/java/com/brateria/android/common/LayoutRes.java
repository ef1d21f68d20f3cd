/*
 * Maps six layout names to fixed int identifiers: footer, header and web views, two confirm
 * dialogs and a waiting dialog.
 */
package com.brateria.android.common;

public final class LayoutRes {

	public static final int footer_view = 2130903127;
	public static final int header_view = 2130903212;
	public static final int web_view = 2130903257;

	public static final int ui_default_confirm_dialog = 2130903234;
	public static final int ui_default_confirm_dialog2 = 2130903235;
	public static final int ui_default_waiting_dialog = 2130903236;
}
