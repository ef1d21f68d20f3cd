package com.brateria.taihe.p2p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: Robolectric is this app's host here. Like a launcher, it starts the package's launch
 * Activity against the stand-in backend (StubServer on a free loopback port, reached through
 * HttpHelper's taihe.server setting), then follows every Activity the app itself starts, pages
 * through the guide and taps its button as a person would, and on MainActivity taps the four
 * tabs. A screenshot of each screen goes to target/screens/.
 *
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(0);
        System.setProperty("taihe.server", server.url());
        try {
            run(new File("target/screens"));
        } finally {
            System.clearProperty("taihe.server");
            server.stop();
        }
    }

    /** Starts the launch Activity and follows the app until it rests; gives the last Activity. */
    static Activity run(File screens) throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        int shot = 0;
        for (int step = 0; intent != null && step < 10; step++) {
            activity = open(intent);
            settle();
            shot = screenshot(activity, screens, shot);
            ViewPager guide = findPager(activity.getWindow().getDecorView());
            if (guide != null && activity.getClass().getSimpleName().equals("GuideActivity")) {
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page, false);
                    settle();
                    shot = screenshot(activity, screens, shot);
                }
                click(activity.getWindow().getDecorView(), "立即体验");
                settle();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (activity != null && activity.getClass().getSimpleName().equals("MainActivity")) {
            ViewGroup tabs = activity.findViewById(R.id.main);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle();
                shot = screenshot(activity, screens, shot);
            }
            tabs.getChildAt(0).performClick();
            settle();
        }
        return activity;
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's requests come back and its delayed posts run. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int screenshot(Activity activity, File dir, int index) throws IOException {
        if (dir == null) {
            return index;
        }
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return index + 1;
    }
}
