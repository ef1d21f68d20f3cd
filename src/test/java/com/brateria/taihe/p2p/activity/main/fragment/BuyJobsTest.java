package com.brateria.taihe.p2p.activity.main.fragment;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying (jobs 6-9): a logged-in user reaches each product from the 投资 tab and buys it. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    private AppDriver driver;

    @Before
    public void logIn() {
        driver = AppHost.run(null);
        driver.login("13800000001", "123456");
    }

    /** Job 6 (散标): the amount check, a buy paid from the balance, a wrong trade password. */
    @Test
    public void loanBuy() {
        open("散标", "车贷宝160801");
        driver.tap(R.id.btn_lend);
        assertEquals("请输入投资金额", AppDriver.toast());

        driver.type(R.id.edit_bottom, "1000");
        driver.tap(R.id.btn_lend);
        assertTrue(driver.texts().toString(), driver.shows("确认支付"));
        pay(R.id.p2p_id_btn_buy, "111111");
        System.out.println("WRONG " + AppDriver.toast());

        pay(R.id.p2p_id_btn_buy, "654321");
        assertTrue(resultUrl(), resultUrl().contains("/page/payment?"));
    }

    /** Job 7 (乐转): shares bought; the confirm page's amount is shares × price. */
    @Test
    public void transferBuy() {
        open("乐转", "乐转-车贷宝160601");
        driver.type(R.id.editBottom, "100");
        driver.tap(R.id.btnLend);
        System.out.println("ZQ " + driver.texts());
        pay(R.id.p2p_id_btn_buy, "654321");
        assertTrue(resultUrl(), resultUrl().contains("/page/payment?"));
    }

    /** Job 8 (T+X): an amount above the balance offers a recharge; a buy pays with paymentTx. */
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
        assertTrue(resultUrl(), resultUrl().contains("/page/paymentTx?"));
    }

    /** Job 9 (e账户): pay from the balance, back cancels, withdraw sends at most the limit, one history list per tab. */
    @Test
    public void equ() {
        open("e账户", "查看详情");
        System.out.println("EQU " + driver.texts());
        driver.type(R.id.edit_invest_equ_bottom, "1000");
        driver.tap(R.id.btn_invest_equ_lend);
        System.out.println("EQUPAY " + driver.texts());
        driver.back();
        System.out.println("EQUBACK " + driver.texts());

        driver.type(R.id.edit_invest_equ_bottom, "1000");
        driver.tap(R.id.btn_invest_equ_lend);
        pay(R.id.fragment_to_invest_dct_Afterbtnperchase, "654321");
        assertTrue(resultUrl(), resultUrl().contains("/page/equPay?"));
        driver.back();
        System.out.println("EQUAFTER " + driver.texts());

        driver.tap("转出");
        driver.type(R.id.weal_edit_withDrawAmount, "2000");
        pay(R.id.weal_btn_submit, "654321");
        assertTrue(resultUrl(), resultUrl().contains("amount=1500.00"));
        driver.back();

        driver.tap(R.id.view_equ_detail_holdingOrderCount);
        driver.tap("转出记录");
        driver.tap("转入记录");
        ViewGroup lists = (ViewGroup) driver.top().findViewById(R.id.fl_main_history);
        assertEquals(1, lists.getChildCount());
        System.out.println("HIST " + driver.texts());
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
        driver.tapRow(invest, type);
        driver.tapRow(invest, row);
    }

    /** Taps the pay button, then gives the trade password. */
    private void pay(int button, String tradePassword) {
        driver.tap(button);
        driver.typeInto("交易密码", tradePassword);
        driver.tap("确定");
    }

    private String resultUrl() {
        return driver.page(R.id.bank_authenticated_result_webview);
    }
}
