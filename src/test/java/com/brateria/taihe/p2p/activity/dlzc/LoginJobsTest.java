/*
 * The first test logs in with a wrong password and gets the server's error, then succeeds and sees
 * the account's balance. It then stores a token the server doesn't know, so opening the fund page
 * ends on the login screen; backing out returns to the fund page's failure view. The second test
 * registers a new phone with the SMS code read back from StubServer. It first sends a wrong code,
 * then the right one, then logs out and logs in with the new password.
 */
package com.brateria.taihe.p2p.activity.dlzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.fund.FundActivity;
import com.brateria.taihe.p2p.activity.main.MainActivity;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the account tab, and registering a new phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void loginShowsTheServersErrorThenTheUserAndAnUnknownTokenLeadsBackToLogin() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "654321");
        // The server's message shows in a dialog, which 重新登录 closes.
        assertTrue(driver.texts().toString(), driver.shows("用户名或密码错误"));
        driver.tap("重新登录");

        driver.type(R.id.et_pw, "123456");
        // tap gives the Activity on top once the app has settled.
        assertTrue(driver.tap(R.id.btn_login) instanceof MainActivity);
        assertEquals("登录成功！", AppDriver.toast());
        assertTrue(driver.texts().toString(), driver.shows("10000.00"));
        // Once logged in, the account tab hides its login entry.
        assertFalse(driver.top().findViewById(R.id.view_account_login).isShown());

        // The server no longer knows the stored token: its 401 takes the user to the login screen.
        THSharePreferencesHelperUtil.setUserToken(ThApplication.getInstance(), "dropped-by-the-server");
        assertTrue(driver.tap(R.id.view_account_fund) instanceof DLZCActivity);
        assertEquals("登录状态失效,请重新登录", AppDriver.toast());
        // Backing out of login leaves the user on the page with its failure view, not on login again.
        assertTrue(driver.back() instanceof FundActivity);
        assertTrue(driver.texts().toString(), driver.shows("点击重试"));
    }

    @Test
    public void registersANewPhoneWithTheCodeItWasSentThenLogsInWithIt() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.tab(2);
        driver.tap(R.id.view_account_login);
        driver.tap("注册");
        driver.type(R.id.register_et_phone, "13800000009");
        driver.tap(R.id.register_btn_sms_code);
        assertEquals("验证码已发送", AppDriver.toast());
        driver.type(R.id.register_et_pw, "abc123");
        String code = backend.server.code("13800000009");
        // Swapping the first digit always yields a wrong code of the same length: 123456 becomes
        // 023456 and 012345 becomes 112345.
        driver.type(R.id.register_et_sms_code, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        driver.tap(R.id.register_btn_register);
        assertTrue(driver.texts().toString(), driver.shows("短信验证码错误"));
        // The error dialog is closed before the field is typed again.
        driver.tap("确定");

        driver.type(R.id.register_et_sms_code, code);
        assertTrue(driver.tap(R.id.register_btn_register) instanceof MainActivity);
        assertEquals("注册成功！", AppDriver.toast());
        driver.tap(R.id.txt_account_setting);
        // Logging out asks for a confirmation, answered with 确定.
        driver.tap("退出登录");
        driver.tap("确定");
        // login gives the Activity reached, so the new account's password is proven to work.
        assertTrue(driver.login("13800000009", "abc123") instanceof MainActivity);
        assertEquals("登录成功！", AppDriver.toast());
    }
}
