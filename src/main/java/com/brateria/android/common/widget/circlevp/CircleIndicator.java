/*
 * Draws one circle per real item of a bound CircleViewPager and fills the circle of the current
 * item. setCircleViewPager stores the pager here and this view in the pager's indicator field,
 * after which the pager pushes each new real position through setRealCurrentItem. The dot count is
 * read from the pager on every measure and draw, so nothing is drawn until a pager with items is
 * bound. SavedState keeps the current position across state saves.
 */
package com.brateria.android.common.widget.circlevp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.brateria.android.common.ColorRes;
import com.brateria.android.common.DimenRes;
import com.brateria.android.common.StyleableRes;

/**
 * 圆点指示器：每项一个圆点，当前项实心。绑定 {@link CircleViewPager} 后随其翻页更新。
 */
public class CircleIndicator extends View {

	private CircleViewPager circleViewPager;

	private int currentPage;

	private float radius;

	private float circlePadding;

	private boolean centered;

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleIndicator(Context context) {
		this(context, null);
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = getResources();
		TypedArray arr = context.obtainStyledAttributes(attrs, StyleableRes.CirclePageIndicator);
		centered = arr.getBoolean(StyleableRes.CirclePageIndicator_centered, true);
		radius = arr.getDimension(StyleableRes.CirclePageIndicator_radius,
				res.getDimension(DimenRes.default_circle_indicator_radius));
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(arr.getColor(StyleableRes.CirclePageIndicator_pageColor,
				res.getColor(ColorRes.default_circle_indicator_page_color)));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(arr.getColor(StyleableRes.CirclePageIndicator_strokeColor,
				res.getColor(ColorRes.default_circle_indicator_stroke_color)));
		strokePaint.setStrokeWidth(arr.getDimension(StyleableRes.CirclePageIndicator_strokeWidth,
				res.getDimension(DimenRes.default_circle_indicator_stroke_width)));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(arr.getColor(StyleableRes.CirclePageIndicator_fillColor,
				res.getColor(ColorRes.default_circle_indicator_fill_color)));
		arr.recycle();
		// The gap between circles comes only from resources; no attribute sets it.
		circlePadding = res.getDimension(DimenRes.default_circle_indicator_circle_padding);
	}

	/**
	 * 绑定轮播控件：圆点数为其真实项数，翻页时由它更新当前项
	 */
	public void setCircleViewPager(CircleViewPager circleViewPager) {
		this.circleViewPager = circleViewPager;
		// Setting the pager's package field lets it call back on each page change; without it the
		// filled dot would not move.
		circleViewPager.indicator = this;
		currentPage = circleViewPager.getRealCurrentItem();
		// The dot count follows the pager, so the size is measured again.
		requestLayout();
		invalidate();
	}

	/**
	 * @param item 当前项在真实数据中的位置
	 */
	public void setRealCurrentItem(int item) {
		currentPage = item;
		invalidate();
	}

	private int getCount() {
		return circleViewPager == null ? 0 : circleViewPager.getRealCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Each dot takes its diameter plus one stroke width, e.g. radius 4 and stroke 1 give 9, so
		// five dots with 6 px gaps and no padding measure 5*9+4*6+1 = 70 px wide.
		float diameter = 2 * radius + strokePaint.getStrokeWidth();
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * diameter
				+ Math.max(0, count - 1) * circlePadding + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + diameter + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float step = 2 * radius + circlePadding;
		// The first centre sits one radius plus half a stroke in from the left padding so the
		// outline is not clipped.
		float left = getPaddingLeft() + radius + strokePaint.getStrokeWidth() / 2;
		if (centered) {
			// When centered, the leftover width is split evenly: width 100, no padding, radius 4,
			// stroke 1, five dots and gap 6 give content 64, so left moves by (100-64-1)/2 = 17.5
			// to 22.
			float contentWidth = count * 2 * radius + (count - 1) * circlePadding;
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth
					- strokePaint.getStrokeWidth()) / 2;
		}
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + i * step;
			canvas.drawCircle(cx, cy, radius, pagePaint);
			if (strokePaint.getStrokeWidth() > 0) {
				canvas.drawCircle(cx, cy, radius, strokePaint);
			}
		}
		// The modulo keeps the filled dot on a drawn position when currentPage is too large, e.g.
		// a restored 7 with 5 dots fills dot 2.
		canvas.drawCircle(left + (currentPage % count) * step, cy, radius, fillPaint);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Only currentPage is saved here, alongside the base view state.
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.currentPage = currentPage;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state made by onSaveInstanceState above; any other Parcelable
		// throws ClassCastException.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPage = savedState.currentPage;
		requestLayout();
	}

	/**
	 * CircleIndicator 保存的状态：当前项。
	 */
	public static class SavedState extends View.BaseSavedState {

		/**
		 * Parcelable requires this CREATOR to rebuild the state from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		int currentPage;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			// Reads in the same order writeToParcel writes: base state first, then currentPage.
			super(in);
			currentPage = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPage);
		}
	}
}
