/*
 * Draws a 3x3 grid previewing a lock pattern: cells in the pattern are filled circles and all
 * others are outlined. Radius, padding, colors and stroke width come from XML attributes, falling
 * back to resource defaults; the context-only constructor reads those defaults directly. onMeasure
 * makes the view square, onSizeChanged splits the content area into three columns and three rows,
 * and onDraw maps each PatternCell's row and column to a cell center. updatePattern is the call
 * that both stores a pattern and redraws.
 */
package com.brateria.android.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brateria.android.common.ColorRes;
import com.brateria.android.common.DimenRes;
import com.brateria.android.common.StyleableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码预览控件
 * 
 *
 */
public class LockPatternPreView extends View {

	private float radius;
	
	private float cellPadding;
	
	private float strokeWidth;
	
	private int fillColor;
	
	private int strokeColor;
	
	/**
	 * Width of one grid column, a third of the content width. It is 0 until the first
	 * onSizeChanged.
	 */
	private float cellWidth;
	
	private float cellHeight;
	
	/**
	 * 预览密码手势
	 */
	private List<PatternCell> pattern;
	
	private final Paint strokePaint;
	
	private final Paint fillPaint;
	
	/**
	 * 预览密码的位置数据，[0,8]的整型数据
	 */
	private List<Integer> selectedIndexes;
	
	
	public LockPatternPreView(Context context) {
		super(context);
		this.strokePaint = new Paint();
		this.fillPaint = new Paint();
		Resources resources = getResources();
		this.radius = resources.getDimension(DimenRes.default_lock_prvview_radius);
		this.cellPadding = resources.getDimension(DimenRes.default_lock_preview_cell_padding);
		this.strokeWidth = resources.getDimension(DimenRes.default_lock_preview_stroke_width);
		this.fillColor = resources.getColor(ColorRes.default_lock_preview_view_fill_color);
		this.strokeColor = resources.getColor(ColorRes.default_lock_preview_view_stroke_color);
		init();
	}
	
	public LockPatternPreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.strokePaint = new Paint();
		this.fillPaint = new Paint();
		readAttributes(context, attrs);
		init();
	}
	
	
	public LockPatternPreView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.strokePaint = new Paint();
		this.fillPaint = new Paint();
		readAttributes(context, attrs);
		init();
	}
	
	/**
	 * EXACTLY (the default branch) takes the spec size, AT_MOST caps the default at it, and
	 * UNSPECIFIED uses the default. For example, AT_MOST 200 with a default of 150 gives 150.
	 */
	private int measureDimension(int measureSpec, int defaultDimension) {  
        int result;  
        int specSize = MeasureSpec.getSize(measureSpec);  
        int specMode = MeasureSpec.getMode(measureSpec);  
          
        switch (specMode) {  
        case MeasureSpec.AT_MOST:   
            result = Math.min(specSize, defaultDimension);  
            break;  
        case MeasureSpec.UNSPECIFIED:  
            result = defaultDimension;  
            break;  
        default:  
            result = specSize;  
        }  
          
        return result;  
    }  
	
	
	/**
	 * @Description:初始化预览
	 */
	private void init(){
		// Created once and cleared in every onDraw, instead of being allocated per frame.
		selectedIndexes = new ArrayList<Integer>();
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(strokeColor);
		this.strokePaint.setStrokeWidth(strokeWidth);
		
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setColor(fillColor);
	}
	
	/**
	 * 读取属性值
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs){
		Resources resources = getResources();
		float def_radius = resources.getDimension(DimenRes.default_lock_prvview_radius);
		float def_cellPadding = resources.getDimension(DimenRes.default_lock_preview_cell_padding);
		float def_strokeWidth = resources.getDimension(DimenRes.default_lock_preview_stroke_width);
		int def_fillColor = resources.getColor(ColorRes.default_lock_preview_view_fill_color);
		// Default outline color, read from the stroke-color resource and passed as the fallback
		// for the strokeColor attribute.
		int def_strokeWidth_ = resources.getColor(ColorRes.default_lock_preview_view_stroke_color);
		// Attributes present in XML override the resource defaults read above.
		TypedArray arr = context.obtainStyledAttributes(attrs, StyleableRes.LockPatternPreView);
		this.radius = arr.getDimension(StyleableRes.LockPatternPreView_radius, def_radius);
		this.cellPadding = arr.getDimension(StyleableRes.LockPatternPreView_cellPadding, def_cellPadding);
		this.strokeWidth = arr.getDimension(StyleableRes.LockPatternPreView_strokeWidth,def_strokeWidth);
		this.fillColor =  arr.getColor(StyleableRes.LockPatternPreView_fillColor, def_fillColor);
		this.strokeColor = arr.getColor(StyleableRes.LockPatternPreView_strokeColor, def_strokeWidth_);
		arr.recycle();
	}
	
	/**
	 * @Description:更新预览手势
	 * @param pattern
	 */
	public void updatePattern(List<PatternCell> pattern){
		// setPattern alone only stores the list; this adds the redraw.
		setPattern(pattern);
		invalidate();
	}
	
	public float getCellPadding() {
		return cellPadding;
	}

	public int getFillColor() {
		return fillColor;
	}

	public List<PatternCell> getPattern() {
		return pattern;
	}

	public float getRadius() {
		return radius;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	@Override
	protected int getSuggestedMinimumHeight() {
		// Three cells, each 2 * radius wide plus 2 * cellPadding. With a radius of 10 and a
		// padding of 5 this gives 90.
		return (int) (6 * radius+ 6*cellPadding);
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		return (int) (6 * radius+ 6*cellPadding);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Shifts the origin to the center of the first cell, so column c lies at c * cellWidth
		// plus this value.
		float paddingLeft = getPaddingLeft()+(cellWidth/2);
		float paddingTop = getPaddingTop()+(cellHeight/2);
		// With no pattern set, all nine cells are drawn as outlines.
		if(pattern == null){
			for(int i=0;i<9;i++){
				int row = i / 3;
				canvas.drawCircle((i % 3) * cellWidth + paddingLeft, row * cellHeight + paddingTop, radius, this.strokePaint);
			}
		}else {
			// Clears the indexes left over from the previous draw.
			selectedIndexes.clear();
			for(int i=0;i<pattern.size();i++){
				selectedIndexes.add(pattern.get(i).getRow()*3+pattern.get(i).getColumn());
				canvas.drawCircle(pattern.get(i).getColumn() * cellWidth + paddingLeft, pattern.get(i).getRow() * cellHeight + paddingTop, radius, this.fillPaint);
			}
			for(int i=0;i<9;i++){
				// i is autoboxed to Integer, so indexOf matches by value. Only cells absent from
				// the pattern get an outline.
				if(selectedIndexes.indexOf(i)==-1){
					int row = i / 3;
					canvas.drawCircle((i % 3) * cellWidth + paddingLeft, row * cellHeight + paddingTop, radius, this.strokePaint);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        int mMinWidth = getSuggestedMinimumWidth();  
        int mMinHeight = getSuggestedMinimumHeight();  
        int widthSize = measureDimension(widthMeasureSpec, mMinWidth);  
        int heightSize = measureDimension(heightMeasureSpec, mMinHeight);  
        // Both sides take the smaller measured size, so the grid stays square.
        int widthHeigth = Math.min(widthSize, heightSize);
        setMeasuredDimension(widthHeigth, widthHeigth);  
    }  
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Dividing by 3f keeps fractional cell sizes, so the centers do not drift from rounding.
		this.cellWidth = (w-getPaddingLeft()-getPaddingRight())/3f;
		this.cellHeight = (h-getPaddingTop()-getPaddingBottom())/3f;
	}

	/**
	 * Causes no redraw or remeasure. The new padding affects the minimum size only at the next
	 * measure.
	 */
	public void setCellPadding(float cellPadding) {
		this.cellPadding = cellPadding;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		this.fillPaint.setColor(fillColor);
		invalidate();
	}

	public void setPattern(List<PatternCell> pattern) {
		this.pattern = pattern;
	}

	/**
	 * Causes no redraw. The new radius is used at the next draw and the next measure.
	 */
	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		this.strokePaint.setColor(strokeColor);
		invalidate();
	}

	/**
	 * Applied to the paint directly and redrawn, since the paint is built only once in init.
	 */
	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		this.strokePaint.setStrokeWidth(strokeWidth);
		invalidate();
	}
	
	
	
}
