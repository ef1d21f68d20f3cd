package com.brateria.taihe.p2p.activity.main.fragment.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The product lists of the invest tab: paging and retry (BuyJobsTest opens a row of each). */
@RunWith(RobolectricTestRunner.class)
public class InvestListsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void eachListPagesAndKeepsPageOne() {
        // The invest tab's lists (tab index, the same as the stand-in's CODE) and their first product.
        String[][] lists = {{"0", "车贷宝No160801"}, {"1", "乐转-车贷宝No160720"}, {"3", "i存30天"}}; // u选 is the same list fragment as i存
        for (String[] list : lists) {
            // The platform has published 10 more products of each kind: two pages of 10.
            JsonArray products = backend.server.products(list[0]);
            for (int i = 1; i <= 10; i++) {
                JsonObject product = products.get(0).getAsJsonObject().deepCopy();
                product.addProperty("ITEMID", list[0] + "9" + i);
                product.addProperty("ITEMTITLE", list[1] + "-" + i);
                products.add(product);
            }
        }
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        driver.tab(1);
        for (String[] list : lists) {
            RecyclerView rows = rows(InvestPageTest.showTab(driver, Integer.parseInt(list[0])));
            int total = backend.server.products(list[0]).size();
            rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
            driver.follow();
            assertEquals(list[1], total + 1, rows.getAdapter().getItemCount()); // the rows and the footer
            rows.smoothScrollToPosition(total - 1);
            driver.follow();
            assertTrue(AppDriver.textsIn(rows).toString(), AppDriver.textsIn(rows).contains(list[1] + "-10"));
            rows.smoothScrollToPosition(0);
            driver.follow();
            assertEquals(list[1], AppDriver.textsIn(rows).get(0));
        }
        // A 乐转 counts in shares: 12000 of its 20000 left.
        List<String> transfers = AppDriver.textsIn(rows(InvestPageTest.showTab(driver, 1)));
        assertTrue(transfers.toString(), transfers.containsAll(Arrays.asList("可投1.20万份", "2.00万份")));
    }

    @Test
    public void retryAfterAnEmptyAnswerLoadsAgain() {
        // No 散标 on offer at first: the list answers empty.
        JsonArray products = backend.server.products("0");
        JsonArray withdrawn = products.deepCopy();
        while (products.size() > 0) {
            products.remove(0);
        }
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        driver.tab(1);
        View page = InvestPageTest.showTab(driver, 0);
        assertTrue(AppDriver.textsIn(page).toString(), AppDriver.textsIn(page).contains("暂无数据"));

        products.addAll(withdrawn);
        driver.tapIn(page, "点击重试");
        assertTrue(AppDriver.textsIn(page).toString(), AppDriver.textsIn(page).contains("车贷宝No160801"));
    }

    /** The list of rows on a page. */
    static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
