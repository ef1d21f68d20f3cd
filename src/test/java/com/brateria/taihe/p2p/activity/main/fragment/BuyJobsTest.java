package com.brateria.taihe.p2p.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.main.fragment.invest.NewToInvestFragment;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying: the seed user, logged in, reaches each product from the 投资 tab and buys it. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    private static final String PHONE = "13800000001";

    @Rule
    public final StubBackend backend = new StubBackend();

    private AppDriver driver;

    @Before
    public void logIn() {
        driver = AppHost.run(null);
        if (driver.find("以后再说") != null) {
            driver.tap("以后再说"); // the optional update
        }
        driver.login(PHONE, "123456");
    }

    /** 散标: the amount check; a wrong trade password; with the T币 switch off, the whole amount paid from the balance. */
    @Test
    public void loanBuy() {
        open("散标", "车贷宝No160801");
        driver.tap(R.id.btn_lend);
        assertEquals("请输入投资金额", AppDriver.toast());

        driver.type(R.id.edit_bottom, "1000");
        driver.tap(R.id.btn_lend);
        assertTrue(driver.texts().toString(), driver.shows("-￥999.20")); // 80 T-coins take 0.80 off
        pay(R.id.p2p_id_btn_buy, "111111");
        assertEquals("交易密码错误", AppDriver.toast());

        driver.swipe(driver.top().findViewById(R.id.p2p_btn_buy_coin), 0); // a tap turns the T币 switch off
        assertTrue(driver.shows("-￥1000.00"));
        pay(R.id.p2p_id_btn_buy, "654321");
        String url = driver.loadPage();
        assertTrue(url, url.contains("/page/payment?") && url.contains("amount=1000.00"));
        driver.back();
        assertEquals("可用余额 9000.00元", ((TextView) driver.top().findViewById(R.id.edit_bottom)).getHint().toString());
    }

    /** 乐转: the confirm page's amount is the shares times the share price (99.50); bought out, it is full. */
    @Test
    public void transferBuy() {
        backend.server.products("1").get(0).getAsJsonObject().addProperty("RESIDUALAMOUNT", "100.00"); // 100 shares left
        open("乐转", "乐转-车贷宝No160720");
        driver.type(R.id.editBottom, "100");
        driver.tap(R.id.btnLend);
        assertTrue(driver.texts().toString(), driver.shows("100份"));
        assertEquals("9950.00", ((TextView) driver.top().findViewById(R.id.p2p_id_txt_money)).getText().toString());

        pay(R.id.p2p_id_btn_buy, "654321");
        assertTrue(driver.loadPage().contains("/page/payment?"));
        driver.back();
        assertTrue(driver.texts().toString(), driver.shows("已满标")); // in place of the amount field
        assertFalse(driver.top().findViewById(R.id.editBottom).isShown());
    }

    /** T+X: an amount above the balance offers a recharge; a buy pays with paymentTx. */
    @Test
    public void tPlusXBuy() {
        open("i存", "i存30天");
        driver.type(R.id.editBottom, "20000");
        driver.tap(R.id.btnLend);
        assertEquals("账户余额不足", AppDriver.toast());
        driver.tap("充值");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof RechargeActivity);
        driver.back();

        driver.type(R.id.editBottom, "1000");
        driver.tap(R.id.btnLend);
        pay(R.id.p2p_id_btn_buy, "654321");
        assertTrue(driver.loadPage().contains("/page/paymentTx?"));
    }

    /** e账户: back from the pay page cancels; pay from the balance; withdraw sends at most the limit; one history list per tab. */
    @Test
    public void equ() {
        open("e账户", "查看详情");
        int unpaid = unpaidEquOrders();
        driver.type(R.id.edit_invest_equ_bottom, "1000");
        driver.tap(R.id.btn_invest_equ_lend);
        assertEquals(unpaid + 1, unpaidEquOrders());
        driver.back();
        assertEquals(unpaid, unpaidEquOrders());
        assertTrue(driver.shows("立即转入"));

        driver.tap(R.id.btn_invest_equ_lend);
        pay(R.id.fragment_to_invest_dct_Afterbtnperchase, "654321");
        assertTrue(driver.loadPage().contains("/page/equPay?"));
        driver.back();
        assertEquals("2500.00", ((TextView) driver.top().findViewById(R.id.txt_equ_detail_holdingAmount2)).getText().toString());
        assertEquals(9000.0, backend.server.user(PHONE).get("AVABAL").getAsDouble(), 0.001);

        driver.tap("转出");
        driver.type(R.id.weal_edit_withDrawAmount, "99999"); // above the 2500.00 held
        pay(R.id.weal_btn_submit, "654321");
        assertTrue(driver.loadPage().contains("amount=2500.00"));
        driver.back();

        driver.tap(R.id.view_equ_detail_holdingOrderCount);
        ViewGroup lists = (ViewGroup) driver.top().findViewById(R.id.fl_main_history);
        driver.tap("转出记录");
        assertEquals(1, lists.getChildCount());
        assertTrue(driver.shows("-2500.00"));
        driver.tap("转入记录");
        assertEquals(1, lists.getChildCount());
        assertFalse(driver.shows("-2500.00"));
    }

    /** From the 投资 tab: taps the product type's tab, then the row showing the text. */
    private void open(String type, String row) {
        driver.tab(1);
        View invest = null;
        for (Fragment fragment : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewToInvestFragment) {
                invest = fragment.getView();
            }
        }
        driver.tapIn(invest, type);
        driver.tapIn(invest, row);
    }

    /** Taps the pay button, then gives the trade password. */
    private void pay(int button, String tradePassword) {
        driver.tap(button);
        driver.typeInto("交易密码", tradePassword);
        driver.tap("确定");
    }

    /** The e账户 purchases the stand-in holds unpaid for the user. */
    private int unpaidEquOrders() {
        int count = 0;
        JsonObject user = backend.server.user(PHONE);
        for (JsonElement row : user.getAsJsonObject("replies").getAsJsonObject("getLoanOutList").getAsJsonArray("DETAIL")) {
            if ("2".equals(row.getAsJsonObject().get("LOANINFOTYPE").getAsString())
                    && "1".equals(row.getAsJsonObject().get("PAYSTATUS").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
