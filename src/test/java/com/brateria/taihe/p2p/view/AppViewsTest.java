package com.brateria.taihe.p2p.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The update dialog and the bank-branch region picker: rules of the update and withdraw jobs no job test reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static <T extends View> T find(View root, Class<T> type, int index) {
        List<View> found = new ArrayList<View>();
        collect(root, type, found);
        return type.cast(found.get(index));
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void updateDialogForcedCannotBeCancelledAndAFailedDownloadCanBeRetried() {
        final List<String> clicks = new ArrayList<String>();
        DialogForUpdate.UpdateDialogBtnListener listener = new DialogForUpdate.UpdateDialogBtnListener() {
            public void cancleBtn() {
                clicks.add("cancel");
            }

            public void submitBtn() {
                clicks.add("submit");
            }
        };
        DialogForUpdate forced = new DialogForUpdate(activity, 4132, "2.2.0", "修复问题");
        forced.show();
        forced.setBtnListener("2.2.0", "修复问题", listener);
        assertFalse(shadowOf(forced).isCancelable());
        DialogForUpdate optional = new DialogForUpdate(activity, 4133, "2.2.0", "修复问题");
        assertTrue(shadowOf(optional).isCancelable());

        View content = forced.getWindow().getDecorView();
        Button submit = find(content, Button.class, 1);
        submit.performClick();
        forced.setProgress(40);
        assertFalse(submit.isEnabled());
        forced.whenUpdateFailed();
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals(Arrays.asList("submit", "submit"), clicks);
    }

    @Test
    public void pickerDraggedPastTheFirstRowStopsOnIt() {
        ScrollerNumberPickerView picker = new ScrollerNumberPickerView(activity);
        picker.setData(new ArrayList<String>(Arrays.asList("北京", "上海", "广东", "浙江")));
        picker.setDefault(1);
        final List<String> ends = new ArrayList<String>();
        picker.setOnSelectListener(new ScrollerNumberPickerView.OnSelectListener() {
            public void endSelect(int id, String text) {
                ends.add(id + " " + text);
            }

            public void selecting(int id, String text) {
            }
        });
        activity.setContentView(picker);
        float row = 40 * activity.getResources().getDisplayMetrics().density;

        drag(picker, 300, 300 + row * 10);
        assertEquals(Arrays.asList("0 北京"), ends);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
