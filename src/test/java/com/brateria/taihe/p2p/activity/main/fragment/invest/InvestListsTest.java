package com.brateria.taihe.p2p.activity.main.fragment.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5, the product lists of the invest tab: paging, rows opening their detail, retry. */
@RunWith(RobolectricTestRunner.class)
public class InvestListsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void aRowOfEachListOpensItsDetail() {
        AppDriver driver = AppHost.run(null);
        driver.tab(1);
        // tab, row, a text of that product's detail
        String[][] rows = {{"0", "车贷宝160802", "车辆品牌：丰田"}, {"1", "乐转-车贷宝160515", "2016-11-15"},
                {"3", "i存90天", "i存90天"}, {"4", "u选12个月", "u选12个月"}};
        for (String[] row : rows) {
            TabLayout tabs = driver.top().findViewById(R.id.tabLayout);
            driver.tap((View) tabs.getTabAt(Integer.parseInt(row[0])).getCustomView().getParent());
            driver.press(row[1]);
            assertTrue(driver.top() instanceof InvestItemDetailActivity);
            assertTrue(driver.texts().toString(), driver.shows(row[2]));
            driver.back();
        }
    }
}
