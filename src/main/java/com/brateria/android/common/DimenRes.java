/*
 * Maps dimension names to fixed int identifiers for header, footer, margin, circle-indicator and
 * lock-preview sizes; as compile-time constants, edits reach readers only after they recompile.
 */
package com.brateria.android.common;

public final class DimenRes {

	public static final int default_header_text_size = 2131165268;
	public static final int default_header_second_text_size = 2131165267;
	public static final int default_footer_text_size = 2131165266;
	public static final int header_padding_bottom = 2131165299;
	public static final int header_padding_top = 2131165300;
	public static final int header_progress_bar_height = 2131165301;
	public static final int footer_progress_bar_height = 2131165296;
	public static final int header_release_min_distance = 2131165302;
	public static final int footer_button_margin_left = 2131165295;
	public static final int footer_button_height = 2131165294;
	/**
	 * activity_horizontal_margin is the only entry not tied to header, footer, indicator or lock
	 * preview.
	 */
	public static final int activity_horizontal_margin = 2131165207;
	public static final int default_circle_indicator_circle_padding = 2131165263;
	public static final int default_circle_indicator_radius = 2131165264;
	public static final int default_circle_indicator_stroke_width = 2131165265;
	public static final int default_lock_preview_cell_padding = 2131165269;
	public static final int default_lock_preview_stroke_width = 2131165270;
	/**
	 * The name is used as it stands; a lookup under the spelling preview would not find this
	 * field.
	 */
	public static final int default_lock_prvview_radius = 2131165271;
}
