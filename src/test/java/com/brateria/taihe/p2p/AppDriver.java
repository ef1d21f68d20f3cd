package com.brateria.taihe.p2p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

/**
 * Drives the app as a user does, with Robolectric as its host: keeps the app's activities as a back
 * stack (an Activity the app starts is opened on top, a finished one goes and hands its result back),
 * taps and types on the shown views, and waits for the app's requests to come back. Intents for
 * other apps (share, dial, browser, installer, album) are kept in {@link #outside}.
 */
public class AppDriver {

    /** Activities of the app, the shown one first. */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app sent to other apps, oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    /** Called with each Activity the app opens, once it has settled (AppHost takes a screenshot). */
    public Consumer<Activity> onOpen;
    private final Deque<Intent> started = new ArrayDeque<>();

    /** Starts the package's launch Activity as a launcher does and follows the app until it rests. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens an Activity of the app on top of the stack and follows the app until it rests. */
    public Activity open(Intent intent) {
        push(intent);
        return follow();
    }

    private void push(Intent intent) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
            started.push(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        if (onOpen != null) {
            onOpen.accept(top());
        }
    }

    /** The shown Activity. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app rest: finished activities go (their result handed back), started ones open. */
    public Activity follow() {
        settle();
        for (int step = 0; step < 20; step++) {
            if (!stack.isEmpty() && top().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                Intent intent = started.pop();
                if (!stack.isEmpty()) {
                    try {
                        shadowOf(top()).receiveResult(intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started with startActivity: no result to hand back
                    }
                    stack.peek().restart().start().resume();
                }
                settle();
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                push(next);
            } else {
                outside.add(next);
            }
        }
        return top();
    }

    /** Taps the shown view whose text is the given one, in the shown dialog if there is one, and follows. */
    public Activity tap(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" among " + texts());
        }
        return tap(view);
    }

    /** Taps the shown view with the given id and follows. */
    public Activity tap(int id) {
        View view = root().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view with id " + Integer.toHexString(id) + " is shown");
        }
        return tap(view);
    }

    public Activity tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to taps on " + view);
        }
        return follow();
    }

    /** Types the text into the shown field with the given id, as the keyboard does. */
    public void type(int id, String text) {
        EditText field = (EditText) root().findViewById(id);
        field.requestFocus();
        field.setText("");
        for (int i = 0; i < text.length(); i++) {
            field.getText().append(text.charAt(i));
        }
        settle();
    }

    /** Presses the back key on the shown Activity and follows. */
    public Activity back() {
        top().onBackPressed();
        return follow();
    }

    /** Hands a result from another app (camera, album) to the shown Activity, and follows. */
    public Activity result(Intent request, int resultCode, Intent data) {
        shadowOf(top()).receiveResult(request, resultCode, data);
        return follow();
    }

    /** Taps MainActivity's tab of the given index (0 首页, 1 投资, 2 账户, 3 发现). */
    public Activity tab(int index) {
        return tap(((ViewGroup) top().findViewById(R.id.main)).getChildAt(index));
    }

    /** From MainActivity, logs in through the account tab's login screen. */
    public Activity login(String phone, String password) {
        tab(2);
        tap(R.id.view_account_login);
        return signIn(phone, password);
    }

    /** On the shown login screen, types the phone and password and taps 登录. */
    public Activity signIn(String phone, String password) {
        type(R.id.et_phone_number, phone);
        type(R.id.et_pw, password);
        return tap(R.id.btn_login);
    }

    /** The shown view with this text, in a shown dialog first, else in the shown Activity; null if none. */
    public View find(String text) {
        return find(root(), text);
    }

    /** Whether a shown view holds the text (as part of its own). */
    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown views, in the dialog shown on top if there is one, else the Activity. */
    public List<String> texts() {
        return texts(root(), new ArrayList<String>());
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown on top, or null. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Lets the app's requests come back and its delayed posts run: 6 s of the app's clock in steps,
     * each waiting (up to 10 s) until no request of the app is in flight.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            awaitRequests();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitRequests() {
        long deadline = System.currentTimeMillis() + 10000;
        while (running() > 0 && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The requests of HttpHelper's two clients in flight. */
    private static int running() {
        int count = 0;
        for (String name : new String[] {"instance", "instanceLongTime"}) {
            try {
                Field helper = HttpHelper.class.getDeclaredField(name);
                helper.setAccessible(true);
                Object instance = helper.get(null);
                if (instance != null) {
                    Field client = HttpHelper.class.getDeclaredField("okHttpClient");
                    client.setAccessible(true);
                    count += ((OkHttpClient) client.get(instance)).getDispatcher().getRunningCallCount();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return count;
    }

    /** As {@link #tapIn(View, String)}, anywhere on the shown screen (in a shown dialog first). */
    public Activity press(String text) {
        return tapIn(root(), text);
    }

    /** The texts of the shown views within the given one. */
    public static List<String> textsIn(View view) {
        return texts(view, new ArrayList<String>());
    }

    /**
     * Lets the shown WebView load its page, as a browser engine would (Robolectric's loads
     * nothing): the page is requested, and its client hears onPageFinished. Gives the URL it
     * loaded, or null if none is shown.
     */
    public String loadPage() {
        WebView web = webView(top().getWindow().getDecorView());
        if (web == null) {
            return null;
        }
        String url = shadowOf(web).getLastLoadedUrl();
        if (url != null && url.startsWith("http")) {
            try {
                new URL(url).openStream().close();
            } catch (IOException e) {
                // a page that can't be had: the engine shows its error page
            }
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        follow();
        return url;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page a ViewPager of the shown Activity shows now (its adapter's fragment marked visible). */
    public View page(int pagerId) {
        View pager = top().findViewById(pagerId);
        View page = page(((android.support.v4.app.FragmentActivity) top()).getSupportFragmentManager(), pager);
        if (page == null) {
            throw new AssertionError("no page of the pager is in view");
        }
        return page;
    }

    private static View page(android.support.v4.app.FragmentManager fragments, View pager) {
        for (android.support.v4.app.Fragment fragment : fragments.getFragments()) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment.getView() != null && fragment.getView().getParent() == pager && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
            View page = page(fragment.getChildFragmentManager(), pager);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** Drags a finger up over the view by the given pixels (down when negative), as a list is scrolled, and follows. */
    public Activity swipe(View view, float up) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = up > 0 ? view.getHeight() - 1 : 1;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 30, MotionEvent.ACTION_MOVE, x, y - up * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, y - up, 0));
        return follow();
    }

    /** Taps the row of a shown list (ListView, GridView) that shows the text, and follows. */
    public Activity tapRow(String text) {
        View row = find(text);
        if (row == null) {
            throw new AssertionError("no row shows \"" + text + "\" among " + texts());
        }
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return follow();
    }

    /**
     * Taps, inside the given view, the view showing this text or the nearest one up from it that is
     * clickable or listens to taps (a list's row, a tab); and follows.
     */
    public Activity tapIn(View within, String text) {
        View view = find(within, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" among " + texts(within, new ArrayList<String>()));
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return tap(view);
    }

    /** Types the text into the shown field whose hint is the given one (in a shown dialog first), as the keyboard does. */
    public void typeInto(String hint, String text) {
        EditText field = findHint(root(), hint);
        if (field == null) {
            throw new AssertionError("no field hints \"" + hint + "\"");
        }
        field.requestFocus();
        field.setText("");
        for (int i = 0; i < text.length(); i++) {
            field.getText().append(text.charAt(i));
        }
        settle();
    }

    private static EditText findHint(View view, String hint) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
