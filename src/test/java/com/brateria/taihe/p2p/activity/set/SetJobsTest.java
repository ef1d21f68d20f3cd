/*
 * Covers password flows as the first and second test users. It resets a forgotten login password
 * with the SMS code the stub server issued; it sets, changes and then resets the trade password;
 * it changes the login password and logs out. Results are checked through toasts, on-screen texts
 * and the AES-encrypted values the server keeps under PAYPWD and USERPWD.
 */
package com.brateria.taihe.p2p.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.main.MainActivity;
import com.brateria.taihe.p2p.utils.AESUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Finding the login password, and the settings' passwords and logout. */
@RunWith(RobolectricTestRunner.class)
public class SetJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void forgottenLoginPasswordIsReplacedWithTheCodeItWasSent() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.tab(2);
        driver.tap(R.id.view_account_login);
        driver.tap("忘记密码?");
        driver.type(R.id.forget_et_phone, "13800000001");
        driver.tap(R.id.forget_btn_sms_code);
        // The code is read straight from the stub server, so the tap that asks for it must come
        // first.
        driver.type(R.id.forget_et_sms_code, backend.server.code("13800000001"));
        driver.type(R.id.forget_et_pw, "newpw1");
        driver.type(R.id.forget_et_pw_confirm, "newpw1");
        driver.tap(R.id.forget_btn_confirm);
        assertEquals("密码重置成功", AppDriver.toast());

        // After the reset the old password 123456 must be refused with 用户名或密码错误; only the new one,
        // typed after 重新登录, may reach MainActivity.
        driver.signIn("13800000001", "123456");
        assertTrue(driver.texts().toString(), driver.shows("用户名或密码错误"));
        driver.tap("重新登录");
        driver.type(R.id.et_pw, "newpw1");
        assertTrue(driver.tap(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void tradePasswordIsSetThenChangedThenFound() throws Exception {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000002", "123456");
        driver.tap(R.id.txt_account_setting);
        // Turning the phone shows the settings once, not a second copy over the first.
        driver.stack.peek().recreate();
        AppDriver.settle();
        assertEquals(driver.texts().toString(), 1, Collections.frequency(driver.texts(), "退出登录"));
        // The same row opens the set screen (setjypwd_ fields) while it reads 设置, and the change
        // screen (jypwd_ fields) once it reads 修改.
        assertEquals("设置", text(driver, R.id.txtjypassword));
        driver.tap(R.id.rl_jypassword);
        driver.type(R.id.setjypwd_et_new, "112233");
        driver.type(R.id.setjypwd_et_confirm, "112233");
        driver.tap(R.id.setjypwd_btn_confirm);
        assertEquals("设置成功", AppDriver.toast());
        assertEquals("修改", text(driver, R.id.txtjypassword));

        driver.tap(R.id.rl_jypassword);
        // The wrong old password 000000 is refused first. Only the old field is retyped
        // afterwards, so the new and confirm fields keep 223344 from the failed try.
        driver.type(R.id.jypwd_et_old, "000000");
        driver.type(R.id.jypwd_et_new, "223344");
        driver.type(R.id.jypwd_et_confirm, "223344");
        driver.tap(R.id.jypwd_btn_confirm);
        assertEquals("原交易密码错误", AppDriver.toast());
        driver.type(R.id.jypwd_et_old, "112233");
        driver.tap(R.id.jypwd_btn_confirm);
        assertEquals("修改成功", AppDriver.toast());

        driver.tap(R.id.rl_jypassword);
        driver.tap(R.id.jypwd_txt_forget);
        driver.tap(R.id.forget_btn_sms_code);
        // These are the same forget_ fields as in the login-password reset, reached here from the
        // change screen, and no phone number is typed.
        driver.type(R.id.forget_et_sms_code, backend.server.code("13800000002"));
        driver.type(R.id.forget_et_pw, "334455");
        driver.type(R.id.forget_et_pw_confirm, "334455");
        driver.tap(R.id.forget_btn_confirm);
        assertEquals("密码重置成功", AppDriver.toast());
        // The server must hold exactly AESUtil.encrypt of the new password, so any change to how
        // either side encrypts fails this check.
        assertEquals(AESUtil.encrypt("334455"), backend.server.user("13800000002").get("PAYPWD").getAsString());
    }

    @Test
    public void loginPasswordIsChangedThenLogoutLeavesNoFiguresOfTheUser() throws Exception {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tap(R.id.txt_account_setting);
        driver.tap(R.id.rl_loginpassword);
        driver.type(R.id.logopwd_et_old, "000000");
        driver.type(R.id.logopwd_et_new, "abcdef");
        driver.type(R.id.logopwd_et_confirm, "abcdef");
        driver.tap(R.id.logopwd_btn_confirm);
        assertEquals("原登录密码错误", AppDriver.toast());
        driver.type(R.id.logopwd_et_old, "123456");
        driver.tap(R.id.logopwd_btn_confirm);
        assertEquals("修改成功", AppDriver.toast());
        // The same check as for PAYPWD, this time on the stored login password after the
        // successful change.
        assertEquals(AESUtil.encrypt("abcdef"), backend.server.user("13800000001").get("USERPWD").getAsString());

        driver.tap("退出登录");
        assertTrue(driver.tap("确定") instanceof MainActivity);
        assertTrue(driver.top().findViewById(R.id.view_account_login).isShown());
        // After logout the login entry must be visible, and balance and total must read - -
        // instead of the previous user's figures.
        assertEquals("- -", text(driver, R.id.txt_account_balance));
        assertEquals("- -", text(driver, R.id.txt_account_total));
    }

    private static String text(AppDriver driver, int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }
}
