/*
 * Maps color names to fixed int identifiers as public static final fields, with no methods or
 * state. Java copies each constant's value into any class that reads it, so a changed number only
 * reaches callers once they are recompiled.
 */
package com.brateria.android.common;

public final class ColorRes {

	/**
	 * The values are hard-coded literals that nothing here checks, so each must be kept equal by
	 * hand to what its consumer expects.
	 */
	public static final int green = 2131427401;
	public static final int orange_txt = 2131427459;
	public static final int light_green = 2131427432;
	public static final int black = 2131427338;
	public static final int white = 2131427516;
	public static final int red = 2131427473;
	public static final int half_transparent = 2131427410;
	public static final int transparent2 = 2131427496;
	public static final int green_text = 2131427403;
	public static final int color_342c2c = 2131427354;
	public static final int color_666666 = 2131427355;
	public static final int color_00a236 = 2131427349;
	public static final int color_dbdbdb = 2131427357;
	public static final int grey = 2131427409;
	public static final int color_e14d1f = 2131427359;
	public static final int black_txt = 2131427339;
	public static final int color_016723 = 2131427350;
	public static final int color_ff6d00 = 2131427362;
	public static final int color_c4c4c4 = 2131427356;

	/**
	 * This group names colors by role (header, footer, dialog, indicator, lock preview) rather
	 * than by shade.
	 */
	public static final int header_font_color = 2131427411;
	public static final int header_second_font_color = 2131427412;
	public static final int footer_font_color = 2131427390;
	public static final int dialog_button_text_color = 2131427527;
	/**
	 * The indecator and indicator spellings are separate fields with different values, not
	 * aliases, so code must use the exact name it means.
	 */
	public static final int default_circle_indecator_stroke_color = 2131427370;
	public static final int default_circle_indicator_stroke_color = 2131427373;
	public static final int default_circle_indicator_fill_color = 2131427371;
	public static final int default_circle_indicator_page_color = 2131427372;
	public static final int default_lock_preview_view_stroke_color = 2131427376;
	public static final int default_lock_preview_view_fill_color = 2131427375;
	public static final int default_lock_patten_view_fill_wrong_color = 2131427374;
}
