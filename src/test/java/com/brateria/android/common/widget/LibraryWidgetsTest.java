package com.brateria.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brateria.android.common.IdRes;
import com.brateria.android.common.widget.dialog.DialogUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the dialogs of the 乐转 buy, the result pages and the gesture lock, and the buy pages' T-coin
 * switch rest on, where no job test reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {

	@After
	public void clearStaticDialogs() {
		DialogUtil.dialog = null;
		DialogUtil.currentDialog = null;
	}

	@Test
	public void twoButtonDialogIsHeldUnderBothNamesUntilCancelled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		DialogUtil.showDialog(activity, "账户余额不足", "充值", null);

		Dialog shown = DialogUtil.dialog;
		// Callers dismiss through either field.
		assertSame(shown, DialogUtil.currentDialog);
		shown.findViewById(IdRes.ui_default_confirm_dialog_negative_button).performClick();
		assertFalse(shown.isShowing());
		assertNull(DialogUtil.dialog);
		assertNull(DialogUtil.currentDialog);
	}

	@Test
	public void messageDialogHasOneButtonAndStaysUntilItIsTapped() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<View> clicks = new ArrayList<View>();

		DialogUtil.showMessage(activity, "手势密码错误次数过多", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add(v);
			}
		});

		Dialog shown = DialogUtil.dialog;
		assertEquals(View.GONE, shown.findViewById(IdRes.ui_default_confirm_dialog_two_btn_layout).getVisibility());
		shown.onBackPressed();
		assertTrue(shown.isShowing());
		shown.findViewById(IdRes.ui_default_confirm_dialog_middle_button).performClick();
		assertEquals(1, clicks.size());
	}

	@Test
	public void slipButtonTapsToggleItAndTellTheListener() {
		SlipButton button = new SlipButton(RuntimeEnvironment.getApplication());
		button.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		button.layout(0, 0, button.getMeasuredWidth(), button.getMeasuredHeight());
		final List<Boolean> states = new ArrayList<Boolean>();
		button.setOnChangedListener(new OnChangedListener() {
			@Override
			public void OnChanged(boolean checkState) {
				states.add(checkState);
			}
		});

		button.setChecked(true);

		tap(button);
		tap(button);
		assertEquals(2, states.size());
		assertFalse(states.get(0));
		assertTrue(states.get(1));
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}
}
