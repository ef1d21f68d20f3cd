package com.brateria.taihe.p2p.activity.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The fund flow, by type, paged to its end. */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void eachTabShowsItsTypeAndAllPagesLoad() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_fund);

        // 全部: the first ten of eleven records; swiping to the end loads the last, then no more.
        View list = driver.top().findViewById(R.id.listview);
        assertTrue(types(list).containsAll(Arrays.asList("回款", "投资", "充值")));
        for (int swipes = 0; swipes < 6 && !AppDriver.textsIn(list).contains("8000.00"); swipes++) {
            driver.swipe(list, list.getHeight());
        }
        assertTrue(AppDriver.textsIn(list).toString(), AppDriver.textsIn(list).contains("8000.00"));
        driver.swipe(list, list.getHeight());
        assertEquals("没有更多了", AppDriver.toast());
        // Away and back (the home key): the list shows from its first page again.
        driver.stack.peek().pause().stop().restart().start().resume();
        AppDriver.settle();
        assertTrue(types(list).containsAll(Arrays.asList("回款", "投资", "充值")));

        driver.tap("充值");
        assertEquals(new HashSet<>(Arrays.asList("充值")), new HashSet<>(types(driver.top().findViewById(R.id.listview))));
        driver.tap("投资");
        assertEquals(new HashSet<>(Arrays.asList("投资")), new HashSet<>(types(driver.top().findViewById(R.id.listview))));
    }

    /** The type names of the shown rows of the list. */
    private static List<String> types(View list) {
        List<String> types = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            types.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.tcoin_item_type)).getText().toString());
        }
        return types;
    }
}
