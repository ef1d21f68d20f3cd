/*
 * Walks the 发现 tab in one test. A news item and the company introduction each load their page from
 * the server, and the hotline dialog sends a dial intent. Feedback refuses an empty text and then
 * submits, and help loads its page.
 */
package com.brateria.taihe.p2p.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 发现 tab: news, about us and the hotline, feedback, help. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void newsAboutHotlineFeedbackAndHelp() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.tab(3);
        String server = backend.server.url();

        driver.tap("新闻公告");
        driver.tapRow("网贷行业月报");
        assertEquals(server + "/page/news-1", driver.loadPage());
        driver.back();
        // Two backs are needed: one leaves the news page, one the news list.
        driver.back();

        driver.tap("关于我们");
        driver.tap("公司介绍");
        assertEquals(server + "/page/about", driver.loadPage());
        driver.back();
        driver.press("客服热线");
        driver.tap("拨打");
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // Back closes the about screen before feedback is opened.
        driver.back();

        driver.tap("意见反馈");
        driver.tap(R.id.advice_btn_submit);
        assertEquals("请输入您的意见或建议", AppDriver.toast());
        driver.type(R.id.advice_et_content, "希望增加更多短期项目");
        driver.tap(R.id.advice_btn_submit);
        assertEquals("提交成功，感谢您的反馈", AppDriver.toast());
        // Sent feedback leaves its screen by itself, so no back is needed before 帮助中心.
        assertTrue(driver.top() instanceof MainActivity);

        driver.tap("帮助中心");
        assertEquals(server + "/app/about/help_center", driver.loadPage());
    }
}
