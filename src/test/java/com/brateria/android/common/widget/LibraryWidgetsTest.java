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
import android.widget.Button;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.brateria.android.common.IdRes;
import com.brateria.android.common.widget.circlevp.CircleIndicator;
import com.brateria.android.common.widget.circlevp.CircleViewPager;
import com.brateria.android.common.widget.circlevp.LoopPagerAdapter;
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
 * The rules that the screens' dialogs and the invest screens' coin switch rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {

	@After
	public void clearStaticDialogs() {
		DialogUtil.dialog = null;
		DialogUtil.currentDialog = null;
	}

	@Test
	public void twoButtonDialogShowsMessageCancelsAndHandsActionToListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<View> clicks = new ArrayList<View>();

		DialogUtil.showDialog(activity, "账户余额不足", "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add(v);
			}
		});

		Dialog shown = DialogUtil.dialog;
		assertTrue(shown.isShowing());
		// Callers dismiss through either field.
		assertSame(shown, DialogUtil.currentDialog);
		assertEquals("账户余额不足", ((TextView) shown.findViewById(IdRes.ui_dialog_message)).getText().toString());
		assertEquals(View.GONE, shown.findViewById(IdRes.ui_default_confirm_dialog_middle_button).getVisibility());
		Button action = (Button) shown.findViewById(IdRes.ui_default_confirm_dialog_positive_button);
		Button cancel = (Button) shown.findViewById(IdRes.ui_default_confirm_dialog_negative_button);
		assertEquals("充值", action.getText().toString());
		assertEquals("取消", cancel.getText().toString());

		action.performClick();
		assertEquals(1, clicks.size());
		assertTrue(shown.isShowing());

		cancel.performClick();
		assertEquals(1, clicks.size());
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
	public void slipButtonTellsListenerOnlyWhenTheUserToggles() {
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
		assertTrue(states.isEmpty());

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

	@Test
	public void boundIndicatorFollowsPagesBesideTheCallersListenerAndPagesLoop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CircleViewPager pager = new CircleViewPager(activity);
		activity.setContentView(pager);
		pager.setAdapter(new ThreePages());
		RecordingIndicator indicator = new RecordingIndicator(activity);
		indicator.setCircleViewPager(pager);
		final List<Integer> selected = new ArrayList<Integer>();
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected.add(position % 3);
			}
		});
		ViewPager inner = (ViewPager) pager.getChildAt(0);

		pager.setCurrentItem(1, false);
		assertEquals(Integer.valueOf(1), indicator.items.get(indicator.items.size() - 1));

		// One page back from the first item is the last one.
		pager.setCurrentItem(0, false);
		inner.setCurrentItem(inner.getCurrentItem() - 1, false);
		assertEquals(Integer.valueOf(2), indicator.items.get(indicator.items.size() - 1));
		assertEquals(Integer.valueOf(2), selected.get(selected.size() - 1));
		assertEquals(3, selected.size());
	}

	private static class ThreePages extends LoopPagerAdapter {
		@Override
		public int getRealCount() {
			return 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = new View(container.getContext());
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	private static class RecordingIndicator extends CircleIndicator {
		final List<Integer> items = new ArrayList<Integer>();

		RecordingIndicator(Activity activity) {
			super(activity);
		}

		@Override
		public void setRealCurrentItem(int item) {
			items.add(item);
			super.setRealCurrentItem(item);
		}
	}
}
