package com.brateria.taihe.p2p.activity.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.yintong.pay.utils.PaySdkTestHook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The bank card, real-name binding and the switch to LianLian. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @After
    public void unpaidAgain() {
        PaySdkTestHook.answerPaid(false);
    }

    /**
     * A user without a card binds one with a real name; 限额说明 lists the limits. A binding
     * the pay SDK leaves unpaid binds nothing; a paid one lists the card with the bank its number names.
     */
    @Test
    public void bindCardWithRealName() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000002", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_bankcard);
        assertTrue(driver.texts().toString(), driver.shows("添加银行卡"));

        driver.tap(R.id.layout_bank_card_bind_empty);
        driver.tap("限额说明");
        assertTrue(driver.texts().toString(), driver.shows("单笔5万元，单日5万元"));
        driver.back();
        driver.type(R.id.realname, "李四");
        driver.type(R.id.identity, "11010119900101123");
        driver.type(R.id.bankCard, "6222020200112233445");
        driver.tap("提交");
        assertEquals("身份证号格式不正确", AppDriver.toast());

        driver.type(R.id.identity, "110101199001011234");
        driver.tap("提交");
        assertEquals("支付失败", AppDriver.toast());
        assertTrue(driver.loadPage().endsWith("9999"));
        assertEquals("", backend.server.user("13800000002").get("NAME").getAsString());

        driver.back();
        driver.back();
        driver.back();
        driver.tap(R.id.view_account_bankcard);
        assertTrue(driver.texts().toString(), driver.shows("添加银行卡"));
        assertFalse(driver.shows("6222020200112233445"));

        // The name typed last still enables 提交.
        PaySdkTestHook.answerPaid(true);
        driver.tap(R.id.layout_bank_card_bind_empty);
        driver.type(R.id.identity, "110101199001011234");
        driver.type(R.id.bankCard, "6222020200112233445");
        driver.type(R.id.realname, "李四");
        assertTrue(driver.top().findViewById(R.id.submit_btn).isEnabled());
        driver.tap("提交");
        assertTrue(driver.loadPage().endsWith("0000"));
        assertEquals("李四", backend.server.user("13800000002").get("NAME").getAsString());

        driver.back();
        driver.back();
        driver.back();
        driver.tap(R.id.view_account_bankcard);
        assertTrue(driver.texts().toString(), driver.shows("6222****3445"));
        assertTrue(driver.shows("工商银行"));

        // 个人信息 shows the ID masked, and the sex and birth date it tells.
        driver.back();
        driver.tap(R.id.img_account_user);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("1101**********1234", "男", "1990-01-01")));

        // With a real name but no trade password, 提现 on the overview asks for one, no spinner left.
        driver.back();
        driver.tap(R.id.view_account_count);
        driver.tap("提现");
        assertNull(AppDriver.dialog());
        assertTrue(driver.texts().toString(), driver.shows("设置交易密码"));
    }

    /** The switch to LianLian shows both accounts and ends on its result page. */
    @Test
    public void switchToLianLian() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.txt_account_running);
        assertEquals(ChangeToLianlianActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.shows("可用余额:500.00"));
        assertTrue(driver.shows("可用余额:10000.00"));

        driver.tap("确认切换");
        assertTrue(driver.loadPage().contains("/page/lianlian"));
        assertTrue(driver.texts().toString(), driver.shows("账户资金切换"));
        assertEquals(10500, backend.server.user("13800000001").get("AVABAL").getAsDouble(), 0.001);
    }
}
