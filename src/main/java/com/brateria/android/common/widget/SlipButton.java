/*
 * Draws an on/off switch from three drawables and turns touches into a state change. onTouchEvent
 * records the press point, enters drag mode once the finger moves more than a quarter of the knob
 * width, and on lift picks the new state from the drop point or a plain toggle. onDraw reads
 * checked, sliding and currentX to place the knob and choose the background, so every handled
 * touch event ends in a repaint.
 */
package com.brateria.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brateria.android.common.DrawableRes;

/**
 * 滑动开关：点按或左右拨动切换开/关。用户切换时通知 {@link OnChangedListener}，
 * 代码调用 {@link #setChecked(boolean)} 不通知。
 */
public class SlipButton extends View {

	private boolean checked = false;

	/** 正在拖动滑块 */
	private boolean sliding = false;

	private float downX;

	private float currentX;

	private OnChangedListener onChangedListener;

	/** 开、关两种底图与滑块 */
	private final Drawable bgOn;

	private final Drawable bgOff;

	private final Drawable slipBtn;

	public SlipButton(Context context) {
		this(context, null);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		bgOn = getResources().getDrawable(DrawableRes.slip_on);
		bgOff = getResources().getDrawable(DrawableRes.slip_off);
		slipBtn = getResources().getDrawable(DrawableRes.slip);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public void setOnChangedListener(OnChangedListener listener) {
		this.onChangedListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Size comes from the on-background's intrinsic size, falling back to 50 by 30 dp when it
		// reports none, e.g. 100 by 60 px at density 2.
		int width = bgOn.getIntrinsicWidth() > 0 ? bgOn.getIntrinsicWidth() : (int) (50 * density);
		int height = bgOn.getIntrinsicHeight() > 0 ? bgOn.getIntrinsicHeight() : (int) (30 * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	/** 滑块为方形，与控件同高 */
	private int getSlipWidth() {
		return getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int slipWidth = getSlipWidth();
		int maxLeft = getWidth() - slipWidth;
		int left;
		boolean showOn;
		if (sliding) {
			// While dragging, the knob is centred under the finger but clamped to the track, e.g.
			// width 100, knob 40 and finger at 90 give min(60, 70) = 60, and the background
			// follows which half the finger is in.
			left = (int) Math.max(0, Math.min(maxLeft, currentX - slipWidth / 2f));
			showOn = currentX >= getWidth() / 2f;
		} else {
			left = checked ? maxLeft : 0;
			showOn = checked;
		}
		Drawable bg = showOn ? bgOn : bgOff;
		bg.setBounds(0, 0, getWidth(), getHeight());
		bg.draw(canvas);
		slipBtn.setBounds(left, 0, left + slipWidth, getHeight());
		slipBtn.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			// Drag mode starts only after travel past a quarter of the knob width, e.g. 10 px in a
			// 40 px tall view, so small jitter still counts as a tap.
			if (Math.abs(currentX - downX) > getSlipWidth() / 4f) {
				sliding = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean newState;
			if (sliding) {
				// 拖过一半即为开
				newState = event.getX() >= getWidth() / 2f;
			} else {
				// 点按切换
				newState = !checked;
			}
			sliding = false;
			// The listener fires only on a real change, e.g. dragging an already-on switch and
			// lifting in the right half reports nothing.
			boolean changed = newState != checked;
			checked = newState;
			if (changed && onChangedListener != null) {
				onChangedListener.OnChanged(checked);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel drops the drag without touching checked, so the knob goes back to its old
			// side.
			sliding = false;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}
}
