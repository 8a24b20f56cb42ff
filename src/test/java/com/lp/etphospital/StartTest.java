/*
 * Checks the app's entry path under Robolectric. startApp lands on MainActivity showing the four
 * tab labels, and the version check against the server offers an update whose positive button
 * downloads an apk into the cache directory. The plus button and the member tab require login
 * until a user exists, and a second back press finishes the activity.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.tab.activity.ReleaseSupplyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 start, J2 tabs, J3 version check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void startLandsOnTheFourTabsAndOffersTheServersNewerVersion() {
        Activity main = AppTestSupport.startApp();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppTestSupport.visibleTexts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("首页", "咨询", "科室", "会员")));
        // The stand-in's version 1.0.1 differs from the app's 1.0.0: the update dialog shows.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(update).getTitle().toString());
        update.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the downloaded file's length is checked, not its content; any non-empty update.apk
        // in the cache directory passes.
        java.io.File apk = new java.io.File(main.getCacheDir(), "update.apk");
        AppTestSupport.waitFor(() -> apk.length() > 0);
    }

    @Test
    public void aDeniedStoragePermissionStillLandsOnTheTabs() {
        // startApp(false) starts with the storage permission denied, and MainActivity must still
        // come up.
        assertTrue(AppTestSupport.startApp(false) instanceof MainActivity);
    }

    @Test
    public void tabsSwitchPagesAndTheMemberTabAndPlusNeedLogin() {
        Activity main = AppTestSupport.startApp();
        ViewPager pager = main.findViewById(R.id.vp_content);
        ((MainActivity) main).imAdd.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_tab3).isSelected());
        assertFalse(main.findViewById(R.id.ll_tab1).isSelected());

        click(main, R.id.ll_tab4);
        // Without a login, ll_tab4 starts LoginActivity and the pager stays on item 2, the page
        // selected before.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once a user exists, the same two actions succeed: the plus button opens
        // ReleaseSupplyActivity, and ll_tab4 switches the pager to page 3.
        AppTestSupport.newUser();
        ((MainActivity) main).imAdd.performClick();
        assertEquals(ReleaseSupplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_tab4);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity main = AppTestSupport.startApp();
        // The first back press only shows the toast and keeps the activity open; the second,
        // within two seconds, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
