package com.brateria.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the gesture password rests on that GestureJobsTest's draws (cell by cell, in ascending
 * order) don't reach: order counts, the first choice survives the saved state as a string, a cell
 * passed over is drawn, and a disabled view (after the choice is confirmed) reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

	@Test
	public void patternSurvivesStringRoundTripInOrder() {
		List<PatternCell> pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1),
				PatternCell.of(2, 2), PatternCell.of(2, 1), PatternCell.of(0, 2));

		String string = LockPatternView.patternToString(pattern);

		assertEquals(pattern, LockPatternView.stringToPattern(string));
		// Order counts: the same cells in another order are another pattern.
		List<PatternCell> reversed = Arrays.asList(PatternCell.of(0, 2), PatternCell.of(2, 1),
				PatternCell.of(2, 2), PatternCell.of(1, 1), PatternCell.of(0, 0));
		assertNotEquals(string, LockPatternView.patternToString(reversed));
	}

	@Test
	public void drawingReportsCellsInOrderWithTheSkippedMiddleOnes() {
		LockPatternView view = laidOutView();
		RecordingListener listener = new RecordingListener();
		view.setOnPatternListener(listener);

		// Top-left, across to top-right (passing over top-middle), down to bottom-right.
		touch(view, MotionEvent.ACTION_DOWN, 50, 50);
		touch(view, MotionEvent.ACTION_MOVE, 250, 50);
		touch(view, MotionEvent.ACTION_MOVE, 250, 250);
		touch(view, MotionEvent.ACTION_UP, 250, 250);

		assertEquals(1, listener.starts);
		assertEquals("01258", LockPatternView.patternToString(listener.detected));
	}

	@Test
	public void disabledInputReportsNothing() {
		LockPatternView view = laidOutView();
		RecordingListener listener = new RecordingListener();
		view.setOnPatternListener(listener);
		view.disableInput();

		touch(view, MotionEvent.ACTION_DOWN, 50, 50);
		touch(view, MotionEvent.ACTION_MOVE, 250, 50);
		touch(view, MotionEvent.ACTION_UP, 250, 50);

		assertEquals(0, listener.starts);
		assertNull(listener.detected);
	}

	private static LockPatternView laidOutView() {
		LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		return view;
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static class RecordingListener implements OnPatternListener {
		int starts;
		List<PatternCell> detected;

		@Override
		public void onPatternStart() {
			starts++;
		}

		@Override
		public void onPatternCleared() {
		}

		@Override
		public void onPatternCellAdded(List<PatternCell> pattern) {
		}

		@Override
		public void onPatternDetected(List<PatternCell> pattern) {
			detected = new ArrayList<PatternCell>(pattern);
		}
	}
}
