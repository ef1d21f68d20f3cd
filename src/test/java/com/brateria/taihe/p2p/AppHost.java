package com.brateria.taihe.p2p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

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

    /**
     * Starts the launch Activity and follows the app until it rests, paging through the guide and
     * tapping its button, then tapping MainActivity's four tabs; gives the driver, MainActivity shown.
     */
    public static AppDriver run(final File screens) {
        final AppDriver driver = new AppDriver();
        final int[] shot = {0};
        driver.onOpen = new Consumer<Activity>() {
            public void accept(Activity activity) {
                shot[0] = screenshot(activity, screens, shot[0]);
            }
        };
        Activity activity = driver.launch();
        if (activity != null && activity.getClass().getSimpleName().equals("GuideActivity")) {
            ViewPager guide = findPager(activity.getWindow().getDecorView());
            for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page, false);
                AppDriver.settle();
                shot[0] = screenshot(activity, screens, shot[0]);
            }
            activity = driver.tap("立即体验");
        }
        if (activity != null && activity.getClass().getSimpleName().equals("MainActivity")) {
            ViewGroup tabs = activity.findViewById(R.id.main);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                driver.tab(i);
                shot[0] = screenshot(activity, screens, shot[0]);
            }
            driver.tab(0);
        }
        driver.onOpen = null;
        return driver;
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

    private static int screenshot(Activity activity, File dir, int index) {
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
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return index + 1;
    }
}
