/*
 * A vertical wheel picker drawn on a canvas. Drags update a pixel offset and the selected index.
 * Once the offset passes half a row, the selection moves one row, and the listener's selecting is
 * told. On release the offset snaps to 0 and endSelect reports the final item. setData and
 * setDefault change the selection without any callback.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 上下滑动选择的滚轮：中间一行是选中项。滑动中选中项变化时调用 selecting，松手后停在最近的一项并调用 endSelect
 */
public class ScrollerNumberPickerView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /** 显示的行数 */
    static final int SHOW_COUNT = 5;

    /**
     * The list is never null: setData replaces null with an empty list.
     */
    private ArrayList<String> data = new ArrayList<String>();
    private int selected;
    /** 手指拖动的偏移（像素），向下为正 */
    private float offset;
    private float lastY;
    private boolean enable = true;
    private OnSelectListener onSelectListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The row height is 40 dp and the text size is 16 dp, both turned into pixels once in the
     * constructor.
     */
    private final float itemHeight;
    private final float textSize;

    public ScrollerNumberPickerView(Context context) {
        this(context, null);
    }

    public ScrollerNumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerNumberPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textSize = 16 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        // Every new list restarts at the first item with no drag offset.
        this.data = data != null ? data : new ArrayList<String>();
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * 直接选中第 index 项（不通知 OnSelectListener）
     */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is five rows, such as 400 px at density 2. resolveSize lets an exact
        // or smaller parent limit win, and the result is forced as the exact height.
        int height = resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty picker ignores touches, so they reach other views.
        if (!enable || data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // This stops a scrolling parent from taking over the drag once it has started.
            getParent().requestDisallowInterceptTouchEvent(true);
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Moving the finger down makes offset positive and brings earlier items toward the
            // centre.
            offset += event.getY() - lastY;
            lastY = event.getY();
            moveSelection();
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Release snaps back to the selected row. endSelect fires even when the selection did
            // not change during the drag.
            offset = 0;
            invalidate();
            if (onSelectListener != null) {
                onSelectListener.endSelect(selected, data.get(selected));
            }
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * 偏移超过半行时选中项跟着移动；到了头尾就不再越过
     */
    private void moveSelection() {
        int old = selected;
        // Example with 80 px rows: an offset of 100 is more than 40, so the selection moves up one
        // row and the offset becomes 20. One long move can step several rows.
        while (offset > itemHeight / 2 && selected > 0) {
            selected--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && selected < data.size() - 1) {
            selected++;
            offset += itemHeight;
        }
        // At the first or last item the offset stops at half a row. For example, 100 at index 0 is
        // limited to 40.
        offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
        if (old != selected && onSelectListener != null) {
            onSelectListener.selecting(selected, data.get(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Each row sits at its distance from the selected index in rows, moved by the drag
            // offset.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Rows more than one row beyond the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean isSelected = i == selected;
            paint.setTextSize(isSelected ? textSize * 1.2f : textSize);
            paint.setColor(!enable ? Color.LTGRAY : isSelected ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the text vertically on y.
            canvas.drawText(data.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines mark the band of the selected row, half a row above and below the centre.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }
}
