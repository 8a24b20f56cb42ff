/*
 * Robolectric tests of login, registration and password reset through the real screens, against
 * the ApiServer that AppTestSupport starts. Every test works on a fresh phone from newPhone.
 * UserManager is shared by the whole app, so a login made in one test is visible to the others.
 * Steps checked in the screen itself are asserted straight after the click, while server replies
 * are waited for.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.server;
import static com.lp.etphospital.AppTestSupport.type;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lp.base.manager.UserManager;
import com.lp.etphospital.login.activity.ForgotPasswordActivity;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.login.activity.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4 login, J5 register, J6 forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Must run before any activity starts the app.
        AppTestSupport.startServer();
    }

    private static void waitForToast(String text) {
        // The toast appears only after the server's reply, so the main looper is run until the
        // latest toast has this text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerFromTheMemberTabThenLogIn() {
        Activity main = AppTestSupport.startApp();
        // While logged out the member tab does not switch pages but starts LoginActivity. After
        // login, the same tap selects page 3 of vpContent.
        click(main, R.id.ll_tab4);
        Activity login = follow(main);
        click(login, R.id.tv_registered);
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        String phone = AppTestSupport.newPhone();
        // Registration finishes RegisterActivity and leaves the login screen open beneath it for
        // the next steps.
        AppTestSupport.register(register, phone, "abc123");

        type(login, R.id.ed_account, phone);
        type(login, R.id.ed_psd, "abc123");
        click(login, R.id.tv_sure);
        // Success finishes the login screen, and UserManager then holds a user with a non-empty
        // token.
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().getUser().getGenerateToken().isEmpty());
        click(main, R.id.ll_tab4);
        assertEquals(3, ((MainActivity) main).vpContent.getCurrentItem());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersAnswer() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty account and the 5-char password are refused in the screen itself, so their
        // toasts are read at once. The 7-char password reaches the server, whose reply has to be
        // awaited.
        click(login, R.id.tv_sure);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_account, "13800000000");
        type(login, R.id.ed_psd, "12345");
        click(login, R.id.tv_sure);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_psd, "1234567");
        click(login, R.id.tv_sure);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void registerRefusesAWrongCodeAndUnequalPasswords() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = AppTestSupport.newPhone();
        type(register, R.id.ed_account, phone);
        type(register, R.id.ed_code, "000000");
        type(register, R.id.ed_psd, "abc123");
        // The passwords are compared before anything is sent. Once they match, the wrong code
        // "000000" reaches the server, which refuses it.
        type(register, R.id.ed_sure_psd, "abc124");
        click(register, R.id.tv_register);
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ed_sure_psd, "abc123");
        click(register, R.id.tv_register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String phone = AppTestSupport.newPhone();
        // The account is made through its own RegisterActivity with "first1", so this login screen
        // starts untouched.
        AppTestSupport.register(phone, "first1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_psd);
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.ed_account, phone);
        click(forgot, R.id.tv_send_code);
        // The server records a code for the phone only after the send request reaches it.
        waitFor(() -> server().smsCode(phone) != null);
        type(forgot, R.id.ed_code, server().smsCode(phone));
        type(forgot, R.id.ed_psd, "second2");
        type(forgot, R.id.ed_sure_psd, "second2");
        click(forgot, R.id.tv_sure);
        waitFor(forgot::isFinishing);
        // A code that has been used is no longer held by the server.
        assertNull(server().smsCode(phone));

        // The new password now logs in on the screen the reset was started from.
        type(login, R.id.ed_account, phone);
        type(login, R.id.ed_psd, "second2");
        click(login, R.id.tv_sure);
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }
}
