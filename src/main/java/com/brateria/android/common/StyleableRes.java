/*
 * Groups attribute identifiers into int arrays, one per custom view, each paired with index
 * constants giving a named attribute's position in that array. An index means nothing alone: it
 * must be read against the array with the same prefix, and every index here lies within its
 * array's bounds. final fixes only each array reference, so any caller can still overwrite the
 * array contents.
 */
package com.brateria.android.common;

public final class StyleableRes {

	/**
	 * Two elements, so the only valid indices are 0 and 1.
	 */
	public static final int[] CircleImageView = new int[] { 2130772018, 2130772019 };
	public static final int CircleImageView_border_width = 0;
	public static final int CircleImageView_border_color = 1;

	public static final int[] CirclePageIndicator = new int[] { 16842948, 16842964, 2130771968, 2130771970, 2130771973,
			2130771974, 2130771976, 2130771977, 2130772027 };
	/**
	 * The two android_ entries take indices 0 and 1, and the other seven take 2 through 8, each
	 * index used once across the nine elements.
	 */
	public static final int CirclePageIndicator_android_orientation = 0;
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_centered = 2;
	public static final int CirclePageIndicator_pageColor = 4;
	/**
	 * Indices do not follow declaration order: fillColor is 3 and pageColor 4, so read each
	 * constant by name, not by its place in this list.
	 */
	public static final int CirclePageIndicator_fillColor = 3;
	public static final int CirclePageIndicator_strokeWidth = 7;
	public static final int CirclePageIndicator_strokeColor = 6;
	public static final int CirclePageIndicator_radius = 5;
	public static final int CirclePageIndicator_snap = 8;

	/**
	 * The first value here equals CirclePageIndicator's fillColor entry, which is at index 3 there
	 * and 0 here, so a shared attribute's index depends on the array it is read against.
	 */
	public static final int[] CircleViewPager = new int[] { 2130771970, 2130771973, 2130771974, 2130771976, 2130771977,
			2130772028 };
	public static final int CircleViewPager_fillColor = 0;
	public static final int CircleViewPager_pageColor = 1;
	public static final int CircleViewPager_radius = 2;
	public static final int CircleViewPager_strokeColor = 3;
	public static final int CircleViewPager_strokeWidth = 4;
	public static final int CircleViewPager_circlePadding = 5;

	/**
	 * Four values repeat ones from the two arrays above, under the same attribute names;
	 * cellPadding is the added fifth element, at index 4.
	 */
	public static final int[] LockPatternPreView = new int[] { 2130771970, 2130771974, 2130771976, 2130771977,
			2130772069 };
	public static final int LockPatternPreView_fillColor = 0;
	public static final int LockPatternPreView_radius = 1;
	public static final int LockPatternPreView_strokeColor = 2;
	public static final int LockPatternPreView_strokeWidth = 3;
	public static final int LockPatternPreView_cellPadding = 4;

	/**
	 * Seven elements give indices 0 through 6: aspect and lineWidth first, then lineColor,
	 * wrongLineColor and the three circle states.
	 */
	public static final int[] LockPatternView = new int[] { 2130772070, 2130772071, 2130772072, 2130772073, 2130772074,
			2130772075, 2130772076 };
	public static final int LockPatternView_aspect = 0;
	public static final int LockPatternView_wrongLineColor = 3;
	public static final int LockPatternView_lineColor = 2;
	public static final int LockPatternView_lineWidth = 1;
	public static final int LockPatternView_circleNormal = 4;
	public static final int LockPatternView_circleSelect = 5;
	public static final int LockPatternView_circleError = 6;

	/**
	 * The twelve drop_down_list indices come before their array, which works because they are
	 * plain constants; they run 0 to 11 over its twelve elements.
	 */
	public static final int drop_down_list_attr_isHeaderRefresh = 0; // 设置是否开启下拉刷新.
	public static final int drop_down_list_attr_isFooterRefresh = 1; // 设置是否开启上拉刷新.
	public static final int drop_down_list_attr_isAutoFooterRefresh = 2; // 设置是否开启自动上拉刷新.
	public static final int drop_down_list_attr_headArrowDrawable = 3; // 下拉刷新提示图标.
	public static final int drop_down_list_attr_headerIndeterminateDrawable = 4; // 下拉刷新进度图标.
	public static final int drop_down_list_attr_footerIndeterminateDrawable = 5; // 上拉刷新进度图标.
	public static final int drop_down_list_attr_headerTextColor = 6; // 下拉刷新文字颜色.
	public static final int drop_down_list_attr_headerSecondTextColor = 7; // 下拉刷新提示文字颜色.
	public static final int drop_down_list_attr_footerTextColor = 8; // 上拉刷新文字颜色.
	public static final int drop_down_list_attr_headerTextSize = 9; // 下拉刷新文字大小.
	public static final int drop_down_list_attr_headerSecondTextSize = 10; // 下拉刷新提示文字大小.
	public static final int drop_down_list_attr_footerTextSize = 11; // 上拉刷新文字大小.
	public static final int[] drop_down_list_attr = new int[] { 2130772324, 2130772325, 2130772326, 2130772327,
			2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335 };

	/**
	 * Eight elements, indexed 0 to 7.
	 */
	public static final int[] RoundProgressBar = new int[] { 2130772126, 2130772127, 2130772128, 2130772129,
			2130772130, 2130772131, 2130772132, 2130772133 };
	/**
	 * 外层的颜色
	 */
	public static final int RoundProgressBar_roundColor = 0;
	/**
	 * 外层进度的颜色
	 */
	public static final int RoundProgressBar_roundProgressColor = 1;
	/**
	 * roundWidth is index 2 though declared after textColor and textSize, so indices track array
	 * position, not field order.
	 */
	public static final int RoundProgressBar_textColor = 3;
	public static final int RoundProgressBar_textSize = 4;
	public static final int RoundProgressBar_roundWidth = 2;
	public static final int RoundProgressBar_max = 5;
	public static final int RoundProgressBar_textIsDisplayable = 6;
	public static final int RoundProgressBar_style = 7;
}
