/*
 * Draws a 3x3 grid of circles and turns a finger's path across it into an ordered list of cells.
 * onTouchEvent feeds each touch point through detectAndAddHit, and on a move it first feeds every
 * batched historical point. That method appends each newly hit cell, plus any skipped middle cell,
 * to the pattern list and marks it in the patternDrawLookup grid; addCellToPattern and
 * resetPattern always change the two together. onDraw reads the same state to paint the circles,
 * the line through the chosen cells and, while a gesture is in progress, a tail to the last touch
 * point. Static helpers convert a pattern to and from a string of digits.
 */
package com.brateria.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brateria.android.common.ColorRes;
import com.brateria.android.common.StyleableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码控件：3x3 九宫格，手指依次划过的点组成手势。
 * 按下开始、每经过一个点、抬起完成时通知 {@link OnPatternListener}。
 */
public class LockPatternView extends View {

	/**
	 * 手势显示模式：Correct 正常（绘制中或正确），Wrong 错误（红色）
	 */
	public enum DisplayMode {
		Correct, Wrong
	}

	/** aspect 属性取值 */
	private static final int ASPECT_SQUARE = 0;
	/**
	 * Keeps the measured width and caps the height at it; ASPECT_LOCK_HEIGHT does the reverse, and
	 * any other value makes the view square.
	 */
	private static final int ASPECT_LOCK_WIDTH = 1;
	private static final int ASPECT_LOCK_HEIGHT = 2;

	/**
	 * Chosen cells in the order they were hit; a cell already marked in the lookup grid is never
	 * added again, so a gesture holds at most nine.
	 */
	private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>(9);

	/** 已选中的点，[row][column] */
	private final boolean[][] patternDrawLookup = new boolean[3][3];

	private OnPatternListener onPatternListener;

	/**
	 * Only changes the color of selected circles and the line; resetPattern puts it back to
	 * Correct, so Wrong lasts until the next press or clearPattern.
	 */
	private DisplayMode displayMode = DisplayMode.Correct;

	private boolean inputEnabled = true;

	/**
	 * True from the first hit cell until lift, cancel or a press that misses; while true, onDraw
	 * extends the line to the last touch point.
	 */
	private boolean patternInProgress = false;

	/**
	 * Last touch coordinates, updated after every handled event; -1 until the first touch.
	 */
	private float inProgressX = -1;

	private float inProgressY = -1;

	/**
	 * Size of one of the nine grid cells in pixels with padding excluded, set in onSizeChanged.
	 */
	private float squareWidth;

	private float squareHeight;

	private final int aspect;

	/**
	 * Fixed gray for unselected circles; unlike the two line colors it has no attribute.
	 */
	private final int normalColor;

	private final int lineColor;

	private final int wrongLineColor;

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path currentPath = new Path();

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Default line width of 4dp in pixels, e.g. 8 px at density 2.
		int defLineWidth = (int) (4 * getResources().getDisplayMetrics().density);
		int defWrongColor = getResources().getColor(ColorRes.default_lock_patten_view_fill_wrong_color);
		TypedArray arr = context.obtainStyledAttributes(attrs, StyleableRes.LockPatternView);
		aspect = arr.getInt(StyleableRes.LockPatternView_aspect, ASPECT_SQUARE);
		lineColor = arr.getColor(StyleableRes.LockPatternView_lineColor, Color.rgb(0x3c, 0x9c, 0xe8));
		wrongLineColor = arr.getColor(StyleableRes.LockPatternView_wrongLineColor, defWrongColor);
		pathPaint.setStrokeWidth(arr.getDimensionPixelSize(StyleableRes.LockPatternView_lineWidth, defLineWidth));
		// The typed array is released only after every attribute above has been read from it.
		arr.recycle();
		normalColor = Color.rgb(0xbb, 0xbb, 0xbb);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		// Circle outlines use half the line width, so this has to follow the stroke width set from
		// the attribute.
		circlePaint.setStrokeWidth(pathPaint.getStrokeWidth() / 2);
		setClickable(true);
	}

	/**
	 * 手势转为字符串：每个点一位数字 row*3+column，如左上、正中、右下为 "048"
	 */
	public static String patternToString(List<PatternCell> pattern) {
		// Null gives an empty string rather than failing; an empty list gives the same.
		if (pattern == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(pattern.size());
		for (PatternCell cell : pattern) {
			// Index row*3+column runs 0..8, so each cell is one char; e.g. row 2, column 1 gives
			// '0'+7 = '7'.
			sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
		}
		return sb.toString();
	}

	/**
	 * {@link #patternToString(List)} 的逆过程
	 */
	public static List<PatternCell> stringToPattern(String string) {
		List<PatternCell> result = new ArrayList<PatternCell>();
		for (int i = 0; i < string.length(); i++) {
			// Each char is read as an index 0..8, e.g. '5' gives row 1, column 2; a char outside
			// '0'..'8' makes PatternCell.of throw IllegalArgumentException.
			int index = string.charAt(i) - '0';
			result.add(PatternCell.of(index / 3, index % 3));
		}
		return result;
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		this.onPatternListener = onPatternListener;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
		// Repaints right away so the selected circles and the line change color without a new
		// touch.
		invalidate();
	}

	/**
	 * Empties the pattern and also sets the display back to Correct.
	 */
	public void clearPattern() {
		resetPattern();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	/**
	 * While disabled, onTouchEvent returns false for every event and the current drawing stays as
	 * it is.
	 */
	public void disableInput() {
		inputEnabled = false;
	}

	/**
	 * Empties the ordered list and the lookup grid together, restores Correct mode and repaints;
	 * the listener is not told.
	 */
	private void resetPattern() {
		pattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				patternDrawLookup[i][j] = false;
			}
		}
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Preferred size is 150dp, e.g. 300 px at density 2.
		int minimum = (int) (150 * getResources().getDisplayMetrics().density);
		int width = resolveMeasured(widthMeasureSpec, minimum);
		int height = resolveMeasured(heightMeasureSpec, minimum);
		// With 600 by 400 available, square and lock-height both give 400 by 400, while lock-width
		// keeps 600 by 400 because only the height is capped.
		switch (aspect) {
		case ASPECT_LOCK_WIDTH:
			height = Math.min(width, height);
			break;
		case ASPECT_LOCK_HEIGHT:
			width = Math.min(width, height);
			break;
		default:
			width = height = Math.min(width, height);
			break;
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * UNSPECIFIED gives the desired size, AT_MOST the larger of the limit and the desired size,
	 * and EXACTLY the given size.
	 */
	private int resolveMeasured(int measureSpec, int desired) {
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.UNSPECIFIED:
			return desired;
		case MeasureSpec.AT_MOST:
			return Math.max(specSize, desired);
		default:
			return specSize;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// One third of the padded width per column, e.g. width 330 with 15 px padding on each side
		// gives 100 px columns.
		squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
		squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
	}

	private float getCenterXForColumn(int column) {
		// Centre of a column, e.g. padding 15 and squareWidth 100 put column 1 at 15+100+50 = 165.
		return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
	}

	private float getCenterYForRow(int row) {
		return getPaddingTop() + row * squareHeight + squareHeight / 2f;
	}

	private float getRadius() {
		// A third of the smaller cell side, so the circle diameter is two thirds of a cell and
		// neighbours never touch; e.g. 100 by 90 cells give radius 30.
		return Math.min(squareWidth, squareHeight) / 3f;
	}

	/**
	 * @return 手指所在的未选中的点（落在圆内），没有时为 null
	 */
	private PatternCell checkForNewHit(float x, float y) {
		float hitRadius = getRadius();
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float dx = x - getCenterXForColumn(column);
				float dy = y - getCenterYForRow(row);
				// A hit needs the point inside the drawn circle, not just the cell; squared
				// distances avoid a square root, and chosen cells are skipped so resting on one
				// never adds it twice.
				if (dx * dx + dy * dy <= hitRadius * hitRadius && !patternDrawLookup[row][column]) {
					return PatternCell.of(row, column);
				}
			}
		}
		return null;
	}

	/**
	 * 找到并加入手指经过的点；跨过中间未选的点时（如从左上直接划到右上），中间点也一并加入。
	 */
	private PatternCell detectAndAddHit(float x, float y) {
		PatternCell cell = checkForNewHit(x, y);
		if (cell == null) {
			return null;
		}
		if (!pattern.isEmpty()) {
			PatternCell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow();
			int dColumn = cell.getColumn() - last.getColumn();
			// Only straight jumps over exactly one cell qualify: both differences must be 0 or ±2,
			// so (0,0) to (2,2) adds (1,1), while (0,0) to (1,2) adds nothing between.
			if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
				int middleRow = last.getRow() + dRow / 2;
				int middleColumn = last.getColumn() + dColumn / 2;
				// The middle cell goes in before the hit cell so the order follows the finger; one
				// already chosen is not repeated.
				if (!patternDrawLookup[middleRow][middleColumn]) {
					addCellToPattern(PatternCell.of(middleRow, middleColumn));
				}
			}
		}
		addCellToPattern(cell);
		return cell;
	}

	private void addCellToPattern(PatternCell cell) {
		// The grid is marked first; the listener then receives the live list itself, with the new
		// cell last.
		patternDrawLookup[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (onPatternListener != null) {
			onPatternListener.onPatternCellAdded(pattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Rejecting here also skips the position update and repaint at the end of the method.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every press starts a fresh gesture: the old pattern and any Wrong mode are cleared
			// before the hit test.
			resetPattern();
			if (detectAndAddHit(x, y) != null) {
				patternInProgress = true;
				if (onPatternListener != null) {
					onPatternListener.onPatternStart();
				}
			} else if (patternInProgress) {
				patternInProgress = false;
				if (onPatternListener != null) {
					onPatternListener.onPatternCleared();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Batched points between move events are processed first and in order, so a fast swipe
			// still adds the circles it crossed.
			for (int i = 0; i < event.getHistorySize(); i++) {
				handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			handleMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// Lifting with no cell chosen reports nothing; otherwise the listener gets a copy, so
			// later resets do not change the list it holds.
			if (!pattern.isEmpty()) {
				patternInProgress = false;
				if (onPatternListener != null) {
					onPatternListener.onPatternDetected(new ArrayList<PatternCell>(pattern));
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel clears the drawing and notifies only when a gesture was under way.
			if (patternInProgress) {
				patternInProgress = false;
				resetPattern();
				if (onPatternListener != null) {
					onPatternListener.onPatternCleared();
				}
			}
			break;
		default:
			// Other actions are not consumed and leave the touch point and the drawing unchanged.
			return false;
		}
		// Stored after every handled event so onDraw can extend the line to the finger.
		inProgressX = x;
		inProgressY = y;
		invalidate();
		return true;
	}

	private void handleMove(float x, float y) {
		boolean wasEmpty = pattern.isEmpty();
		// A gesture can start during a move: after a press on empty space, the first circle the
		// finger slides into fires onPatternStart.
		if (detectAndAddHit(x, y) != null && wasEmpty) {
			patternInProgress = true;
			if (onPatternListener != null) {
				onPatternListener.onPatternStart();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Wrong mode recolors only selected circles and the line; unselected circles stay gray.
		int selectedColor = displayMode == DisplayMode.Wrong ? wrongLineColor : lineColor;
		float radius = getRadius();
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float cx = getCenterXForColumn(column);
				float cy = getCenterYForRow(row);
				boolean selected = patternDrawLookup[row][column];
				circlePaint.setColor(selected ? selectedColor : normalColor);
				circlePaint.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(cx, cy, radius, circlePaint);
				if (selected) {
					circlePaint.setStyle(Paint.Style.FILL);
					// A selected cell also gets a filled dot one third of the circle radius.
					canvas.drawCircle(cx, cy, radius / 3f, circlePaint);
				}
			}
		}
		if (pattern.isEmpty()) {
			return;
		}
		// The path object is reused for every frame; rewind drops the old segments before it is
		// rebuilt in pattern order.
		currentPath.rewind();
		for (int i = 0; i < pattern.size(); i++) {
			PatternCell cell = pattern.get(i);
			float cx = getCenterXForColumn(cell.getColumn());
			float cy = getCenterYForRow(cell.getRow());
			if (i == 0) {
				currentPath.moveTo(cx, cy);
			} else {
				currentPath.lineTo(cx, cy);
			}
		}
		// While the finger is down the line's tail follows it; after lift the line ends at the
		// last cell.
		if (patternInProgress) {
			currentPath.lineTo(inProgressX, inProgressY);
		}
		pathPaint.setColor(selectedColor);
		canvas.drawPath(currentPath, pathPaint);
	}
}
