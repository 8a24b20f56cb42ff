/*
 * Covers the member tab and the account screens it reaches: company details, collections, wallet
 * top-up and withdrawal, settings, the invite QR code and the service line. Each test logs in or
 * creates a user through AppTestSupport, then drives views and reads started intents, activity
 * results and toasts. The field main is set by memberTab, and tests that check what main started
 * read it afterwards, so memberTab must run before those reads. The wallet test relies on the
 * server keeping the balance between top-up and withdrawal.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.type;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.base.manager.UserManager;
import com.lp.base.view.PwdEditText;
import com.lp.etphospital.member.activity.InviteCodeActivity;
import com.lp.etphospital.member.activity.MyCollectActivity;
import com.lp.etphospital.member.activity.MyMoneyActivity;
import com.lp.etphospital.member.activity.SettingActivity;
import com.lp.etphospital.tab.activity.CourseDetailActivity;
import com.lp.etphospital.tab.activity.EnterpriseInfoActivity;
import com.lp.etphospital.tab.activity.RegisterCompanyActivity;
import com.lp.etphospital.tab.fragment.MemberFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J24 member page, J25 collections, J27 wallet, J28 settings, J29 invite code, J32 dial. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Set by memberTab and null until it runs; tests read intents started from it.
     */
    private Activity main;

    /**
     * A user must be logged in or created before this is called. StartTest shows that without one
     * the ll_tab4 click starts LoginActivity instead of showing the member page.
     */
    private View memberTab() {
        main = AppTestSupport.startApp();
        click(main, R.id.ll_tab4);
        return AppTestSupport.tab(main, MemberFragment.class);
    }

    @Test
    public void memberTabShowsTheCompanyAndLeadsToItsScreens() {
        AppTestSupport.login("13800000000", "123456");
        View member = memberTab();
        TextView company = member.findViewById(R.id.tv_company_name);
        waitFor(() -> "康健医疗科技有限公司".equals(company.getText().toString()));
        // With a company registered, tv_level opens the company screen; the next test covers the
        // branch for a user without one.
        click(member.findViewById(R.id.tv_level));
        assertEquals(EnterpriseInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(member.findViewById(R.id.linear_my_invite));
        Intent invite = shadowOf(main).getNextStartedActivity();
        // The invite code comes from the user's profile. It follows the server's rule "ETP" +
        // (100000 + user id), so id 1 gives 100001 and the code ETP100001.
        assertEquals("ETP100001", invite.getStringExtra("invite_code"));
    }

    @Test
    public void aUserWithoutCompanyIsSentToRegisterOne() {
        // A fresh user has no company, so tv_level must start RegisterCompanyActivity with type 1,
        // which registers rather than edits.
        AppTestSupport.newUser();
        View member = memberTab();
        // Lets pending work finish so the user's profile has arrived before tv_level is clicked.
        AppTestSupport.settle();
        click(member.findViewById(R.id.tv_level));
        // peek rather than get: the intent stays queued, so follow(main) below can still launch
        // that same registration form.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(RegisterCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // registered, the form closes and the Member tab, back in front, shows the company
        AppTestSupport.controller(main).pause();
        Activity register = follow(main);
        type(register, R.id.ed_company, "新康诊所");
        type(register, R.id.ed_name, "周医生");
        type(register, R.id.ed_mobile, "13600000000");
        click(register, R.id.tv_submit);
        // The form finishes only after the server accepts the registration, so waiting on
        // isFinishing also waits for that reply.
        waitFor(register::isFinishing);
        // main is resumed before the company name is awaited, because the name is expected to
        // update only once main is back in front.
        AppTestSupport.controller(main).resume();
        AppTestSupport.controller(register).pause().stop().destroy();
        TextView company = member.findViewById(R.id.tv_company_name);
        waitFor(() -> "新康诊所".equals(company.getText().toString()));
    }

    @Test
    public void collectionsShowBothPagesAndOpenTheCourse() {
        AppTestSupport.login("13800000000", "123456");
        Activity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recycle_collect);
        // The first page brings 10 rows and loading more brings 12, so this user's collections
        // must span exactly two pages of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) collect.findViewById(R.id.smart_collect)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("康健医疗科技有限公司", ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // performClick is called on the row's inner layout; the started intent must name
        // CourseDetailActivity and carry the course id.
        AppTestSupport.row(list, 0).findViewById(R.id.relative_collect).performClick();
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // course_id is a string extra, so 1001 is compared as text.
        assertEquals("1001", detail.getStringExtra("course_id"));
    }

    @Test
    public void walletTopsUpAndWithdrawsWithThePassword() {
        AppTestSupport.newUser();
        Activity money = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        click(money, R.id.tv_c_z);
        Activity topUp = follow(money);
        type(topUp, R.id.ed_address, "wallet-1");
        type(topUp, R.id.ed_price, "300");
        click(topUp, R.id.tv_sure);
        PwdEditText password = AppTestSupport.inDialog(topUp, R.id.pd_text);
        // A wrong password comes first: the server rejects it and the failure toast shows, while
        // the same dialog stays up for the second try below.
        password.setText("000000");
        waitFor(() -> "请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // This must be the new user's login password, because the server checks the wallet
        // password against the login password.
        password.setText("654321");
        waitFor(topUp::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Result code 100 carries the new balance as text. A new user starts at 0, and
        // String.valueOf on a double turns 0 + 300 into "300.0".
        assertEquals(100, shadowOf(topUp).getResultCode());
        assertEquals("300.0", shadowOf(topUp).getResultIntent().getStringExtra("istposNum"));

        click(money, R.id.tv_t_q);
        Activity withdraw = follow(money);
        type(withdraw, R.id.ed_address, "wallet-1");
        type(withdraw, R.id.ed_price, "120");
        click(withdraw, R.id.tv_sure);
        ((PwdEditText) AppTestSupport.inDialog(withdraw, R.id.pd_text)).setText("654321");
        waitFor(withdraw::isFinishing);
        // Withdrawing 120 from 300.0 leaves 180.0, which holds only because the top-up above
        // changed the same user's balance on the server.
        assertEquals("180.0", shadowOf(withdraw).getResultIntent().getStringExtra("istposNum"));
    }

    @Test
    public void settingsCheckTheVersionClearTheCacheAndLogOut() {
        AppTestSupport.newUser();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("0.0B", ((TextView) settings.findViewById(R.id.tvCacheSize)).getText().toString());
        // Setting the server's version to 1.0.0, equal to the app's, makes the check report no new
        // version. The finally block restores 1.0.1 so later tests on the shared server are still
        // offered an update.
        AppTestSupport.server().setVersion("1.0.0");
        try {
            click(settings, R.id.relative_version);
            waitFor(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppTestSupport.server().setVersion("1.0.1");
        }
        click(settings, R.id.relative_cache);
        // Clearing the cache is not shown at once; idling the main looper for 1600 ms runs
        // whatever was posted with a delay up to that long before the size is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("0.0B", ((TextView) settings.findViewById(R.id.tvCacheSize)).getText().toString());

        click(settings, R.id.tv_exit_login);
        // Confirms logout in the dialog. The toast, UserManager's logged-out state and the
        // finishing activity are all checked with no wait, so they must follow synchronously from
        // the click.
        AppTestSupport.inDialog(R.id.tvBtnBottomCloseLogin).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    /**
     * NATIVE graphics mode lets Robolectric create and draw a real bitmap, which the QR code check
     * below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteCodeShowsItsQrAndSavesIt() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InviteCodeActivity.class);
        intent.putExtra("invite_code", "ETP100001");
        Activity invite = Robolectric.buildActivity(InviteCodeActivity.class, intent).setup().get();
        ImageView code = invite.findViewById(R.id.im_code);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        code.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // opened before the user's info has come, the screen shows no code, stays, and saves nothing
        intent.putExtra("invite_code", (String) null);
        // The same intent is reused with the code removed. The image then holds a drawable with a
        // null bitmap, and tapping it must report a failed save.
        Activity early = Robolectric.buildActivity(InviteCodeActivity.class, intent).setup().get();
        ImageView none = early.findViewById(R.id.im_code);
        assertEquals(null, ((BitmapDrawable) none.getDrawable()).getBitmap());
        none.performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactDialsTheServiceLine() {
        AppTestSupport.newUser();
        click(memberTab().findViewById(R.id.relative_contact));
        // Tapping the number in the contact dialog must start ACTION_DIAL, which opens the dialer
        // with the number filled in but does not place the call.
        AppTestSupport.inDialog(R.id.tv_mobile).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
