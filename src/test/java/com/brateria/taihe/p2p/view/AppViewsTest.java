package com.brateria.taihe.p2p.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's dialogs and views: the rules the pay, update, account and bank-branch screens rest on. */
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingDialogMayBeDismissedWhetherShownOrNot() {
        DialogLoadingView loading = new DialogLoadingView(activity);
        loading.dismiss();

        loading.setCancelable(false);
        loading.show(activity.getSupportFragmentManager(), "");
        idle();
        assertTrue(loading.getDialog().isShowing());

        loading.dismiss();
        loading.dismiss();
        idle();
        assertFalse(loading.isAdded());
        loading.dismiss();
    }

    @Test
    public void tradePasswordDialogHandsTheTypedTextToTheListener() {
        final String[] submitted = new String[1];
        final TradePassswordNoLimitDialog dialog = new TradePassswordNoLimitDialog(activity);
        dialog.setCancelable(false);
        dialog.setTradeListener(new TradePassswordNoLimitDialog.TradePwDialogBtnListener() {
            public void submitClick(String pwd) {
                submitted[0] = pwd;
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
        idle();

        View content = dialog.getDialog().getWindow().getDecorView();
        find(content, EditText.class, 0).setText("pw123456789");
        find(content, Button.class, 0).performClick();
        idle();

        assertEquals("pw123456789", submitted[0]);
        assertFalse(dialog.isAdded());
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
        find(content, Button.class, 0).performClick();
        assertEquals(Arrays.asList("submit", "submit", "cancel"), clicks);
    }

    @Test
    public void runningTextCountsUpToTheNumberOverTheFrames() {
        RunningTextView text = new RunningTextView(activity);
        activity.setContentView(text);
        text.setStartNmb(0);
        text.setFrames(25);
        text.setIsSub(true);
        text.playNumber(1234.5);
        assertEquals("0.00", text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RunningTextView.FRAME_INTERVAL * 10));
        double halfway = Double.parseDouble(text.getText().toString());
        assertTrue(halfway > 0 && halfway < 1234.5);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RunningTextView.FRAME_INTERVAL * 30));
        assertEquals("1234.50", text.getText().toString());
    }

    @Test
    public void pickerDragSelectsTheRowUnderTheCentreAndADisabledPickerIgnoresTouches() {
        ScrollerNumberPickerView picker = new ScrollerNumberPickerView(activity);
        picker.setData(new ArrayList<String>(Arrays.asList("北京", "上海", "广东", "浙江")));
        picker.setDefault(1);
        final List<String> events = new ArrayList<String>();
        picker.setOnSelectListener(new ScrollerNumberPickerView.OnSelectListener() {
            public void endSelect(int id, String text) {
                events.add("end " + id + " " + text);
            }

            public void selecting(int id, String text) {
                events.add("selecting " + id + " " + text);
            }
        });
        activity.setContentView(picker);
        float row = 40 * activity.getResources().getDisplayMetrics().density;

        drag(picker, 300, 300 - row * 1.6f);
        assertEquals(Arrays.asList("selecting 2 广东", "selecting 3 浙江", "end 3 浙江"), events);

        events.clear();
        drag(picker, 300, 300 + row * 10);
        assertEquals("end 0 北京", events.get(events.size() - 1));

        events.clear();
        picker.setEnable(false);
        drag(picker, 300, 300 - row * 2);
        assertTrue(events.isEmpty());
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
