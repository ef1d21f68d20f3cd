package com.brateria.taihe.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.activity.main.MainActivity;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start job: LaunchActivity, the guide, then MainActivity's four tabs filled from the server (GestureJobsTest takes the gesture check). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void launchReachesMainWithItsTabsFilled() throws Exception {
        Activity activity = AppHost.run(null).top();

        assertTrue(activity instanceof MainActivity);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.main)).getChildCount());
        List<String> texts = AppDriver.textsIn(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("剩余可投 5.50万元")); // 首页 recommended products: 车贷宝No160801's amount left
        assertTrue(texts.toString(), texts.contains("乐转")); // 投资 tabs
        assertTrue(texts.toString(), texts.contains("车贷宝No160801")); // 投资 list
        assertEquals("2.1.0.0", THSharePreferencesHelperUtil.getGuidePageVersion(activity));
    }
}
