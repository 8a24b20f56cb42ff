/*
 * Drives the home tab and the screens it leads to under Robolectric, against a server started once
 * for the class. The checks are that lists fill to the sizes the server's data gives, that clicks
 * start the expected activities with the expected extras, and that failed loads surface as toasts.
 * Each test starts the app or builds one activity itself, then polls with waitFor until the
 * asynchronous loads land before asserting. Counts such as five experts, seven courses or three
 * enterprises come from the server's data, so they must change together with it.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.row;
import static com.lp.etphospital.AppTestSupport.started;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.member.activity.AnnouncementActivity;
import com.lp.etphospital.member.activity.UserAgreementActivity;
import com.lp.etphospital.tab.activity.ALecturerActivity;
import com.lp.etphospital.tab.activity.ConsultationListActivity;
import com.lp.etphospital.tab.activity.CourseDetailActivity;
import com.lp.etphospital.tab.activity.CourseListActivity;
import com.lp.etphospital.tab.activity.EnterpriseDemandActivity;
import com.lp.etphospital.tab.activity.IntroductionActivity;
import com.lp.etphospital.tab.activity.RegisteredDoctorActivity;
import com.lp.etphospital.tab.activity.ToChainEnterpriseActivity;
import com.lp.etphospital.tab.activity.WhitePaperActivity;
import com.lp.etphospital.tab.fragment.HomePagerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** J7 home, J8 expert, J9 courses, J10 experts, J11 enterprises, J12 supply and demand, J14-J16. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before any test, so every test in the class talks to the same server and sees
     * whatever state earlier tests left in it.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Reads the item count straight from the adapter, so the adapter must already be set; a
     * RecyclerView without one would throw here. That is why it is only called inside the waitFor
     * condition, after the tab's view exists.
     */
    private static int rows(View home, int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsBannerExpertsEnterprisesAndItsShortcuts() {
        Activity main = AppTestSupport.startApp();
        View home = AppTestSupport.tab(main, HomePagerFragment.class);
        // Waits for all three loads together: five expert rows, three enterprise rows, and the
        // banner area holding exactly one child. Asserting on any of them before this would race
        // the network replies.
        waitFor(() -> rows(home, R.id.recycleView_physicians) == 5 && rows(home, R.id.recycleView_enterprise) == 3
                && ((RelativeLayout) home.findViewById(R.id.rl_banner)).getChildCount() == 1);
        ViewPager banner = home.findViewById(R.id.banner_pager);
        assertEquals(3, banner.getAdapter().getCount());

        // shortcuts and opens are parallel arrays: clicking shortcuts[i] must start opens[i], so
        // an added shortcut needs its target at the same index. tv_debt and tv_asset both expect
        // LoginActivity because no login is done in this test.
        int[] shortcuts = {R.id.tv_hpl, R.id.tv_paper, R.id.tv_doctor, R.id.tv_debt, R.id.tv_asset,
                R.id.tv_demand, R.id.tv_more, R.id.tv_enterprise_more, R.id.im_message};
        Class<?>[] opens = {IntroductionActivity.class, WhitePaperActivity.class, RegisteredDoctorActivity.class,
                LoginActivity.class, LoginActivity.class, EnterpriseDemandActivity.class,
                ConsultationListActivity.class, ToChainEnterpriseActivity.class, AnnouncementActivity.class};
        // Each click is checked right after it happens, so a failure points to the shortcut at
        // index i rather than to a later one.
        for (int i = 0; i < shortcuts.length; i++) {
            click(home.findViewById(shortcuts[i]));
            assertEquals(opens[i].getName(), started(main));
        }
        // tv_case is checked by its extra instead of its target: the started intent must carry
        // type 2. The default of 0 passed to getIntExtra makes a missing extra fail the check
        // rather than pass.
        click(home.findViewById(R.id.tv_case));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        // tv_physician starts no activity but shows a dialog; inDialog looks up tv_mobile in it,
        // and the check is that this view is shown.
        click(home.findViewById(R.id.tv_physician));
        assertTrue(AppTestSupport.inDialog(R.id.tv_mobile).isShown());
    }

    @Test
    public void expertOpensWithFiveCoursesAndItsCourseDetail() {
        Activity main = AppTestSupport.startApp();
        View home = AppTestSupport.tab(main, HomePagerFragment.class);
        RecyclerView experts = home.findViewById(R.id.recycleView_physicians);
        waitFor(() -> experts.getAdapter().getItemCount() == 5);
        // The click goes to the consult area inside the first expert row, not to the row itself;
        // follow(main) then gives the activity that click started.
        click(row(experts, 0).findViewById(R.id.linear_consulting));
        Activity expert = follow(main);
        assertTrue(expert instanceof ALecturerActivity);
        RecyclerView courses = expert.findViewById(R.id.recycleview_alecturer);
        // The list holds a header row plus the expert's five courses, hence 1 + 5. Row 0 is the
        // header and row 1 is the first course, which the steps below rely on.
        waitFor(() -> courses.getAdapter().getItemCount() == 1 + 5);
        View header = row(courses, 0);
        // The header's name is waited for on its own, because it may be filled in after the rows
        // already exist.
        waitFor(() -> "张明".equals(((TextView) header.findViewById(R.id.tv_name)).getText().toString()));

        // Going online needs a logged-in user, and none exists here, so the expected target is
        // LoginActivity.
        click(header.findViewById(R.id.tv_on_line));
        assertEquals(LoginActivity.class.getName(), started(expert));
        click(header.findViewById(R.id.tv_more));
        Activity list = follow(expert);
        assertTrue(list instanceof CourseListActivity);
        RecyclerView all = list.findViewById(R.id.recycle_course);
        waitFor(() -> all.getAdapter().getItemCount() == 7);

        // Row 1 is the first course under the header; its detail screen must show that course's
        // title once it has loaded.
        click(row(courses, 1).findViewById(R.id.linear_course));
        Activity detail = follow(expert);
        assertTrue(detail instanceof CourseDetailActivity);
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> "健康讲堂第1讲".equals(title.getText().toString()));
    }

    @Test
    public void expertListOpensTheExpert() {
        Activity list = Robolectric.buildActivity(ConsultationListActivity.class).setup().get();
        RecyclerView experts = list.findViewById(R.id.recycle_consult);
        waitFor(() -> experts.getAdapter().getItemCount() == 7);
        // Row 6 is the last of the seven rows; the id extra is a string, so 107 is compared as
        // text.
        click(row(experts, 6).findViewById(R.id.linear_consult));
        assertEquals("107", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void enterprisesAndSupplyAndDemandListTheServersEntries() {
        Activity chain = Robolectric.buildActivity(ToChainEnterpriseActivity.class).setup().get();
        RecyclerView companies = chain.findViewById(R.id.recycle_to_chain);
        // The lower bounds let the lists hold more than the server's starting entries. Only the
        // first company and the last two supply-and-demand rows are pinned.
        waitFor(() -> companies.getAdapter().getItemCount() >= 3);
        assertEquals("康健医疗科技有限公司", ((TextView) row(companies, 0).findViewById(R.id.tv_name)).getText().toString());

        Activity demand = Robolectric.buildActivity(EnterpriseDemandActivity.class).setup().get();
        RecyclerView entries = demand.findViewById(R.id.recycle_enter);
        waitFor(() -> entries.getAdapter().getItemCount() >= 2);
        // The last row must be labelled as supply and the row before it as demand, so the list
        // order must stay as the server sends it.
        int last = entries.getAdapter().getItemCount() - 1;
        assertEquals("供应", ((TextView) row(entries, last).findViewById(R.id.tv_supply)).getText().toString());
        assertEquals("需方", ((TextView) row(entries, last - 1).findViewById(R.id.tv_supply)).getText().toString());
    }

    @Test
    public void introductionLoadsThePageOfItsType() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IntroductionActivity.class);
        // Extra type 2 selects the page the WebView loads. The shadow only records the last URL
        // passed to loadUrl, so the check needs no network and no page content.
        intent.putExtra("type", 2);
        Activity intro = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
        WebView web = intro.findViewById(R.id.web_view);
        assertEquals("http://hospital.example/successhospital/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void documentsThatCannotBeFetchedSaySo() {
        // titles and screens are parallel. Each screen's toolbar title is checked at once, and
        // then the test waits for the failure toast that the failed document request raises.
        String[] titles = {"白皮书", "用户协议"};
        java.util.List<Class<? extends Activity>> screens = java.util.Arrays.asList(WhitePaperActivity.class, UserAgreementActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Reset each time, so that the toast awaited below is the one this screen raised and
            // not one left over from the previous iteration.
            ShadowToast.reset();
            Activity activity = Robolectric.buildActivity(screens.get(i)).setup().get();
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
            waitFor(() -> "请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void announcementsOpenAndRefresh() {
        Activity notice = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = notice.findViewById(R.id.smart_notice);
        // autoRefresh returns true only when the refresh actually starts. Waiting for the None
        // state then means the load has finished and the layout has gone back to idle.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertEquals("公告", ((TextView) notice.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
