/*
 * Robolectric tests cover the consulting tab and nearby screens against the shared test server.
 * They post a question and see it after a refresh, page through posts, release a supply entry and
 * find it under supply and demand. They also open the conversation screen and check the broadcast
 * receiver declared for WeChat. Tests create a fresh user when they need one, act through views
 * and wait on lists that fill from network replies. postsOnServer reads the post count straight
 * from the API to seed and check paging.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.row;
import static com.lp.etphospital.AppTestSupport.type;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.manager.UserManager;
import com.lp.etphospital.tab.activity.ConversationActivity;
import com.lp.etphospital.tab.activity.EnterpriseDemandActivity;
import com.lp.etphospital.tab.activity.PostingActivity;
import com.lp.etphospital.tab.activity.ReleaseSupplyActivity;
import com.lp.etphospital.tab.fragment.ConsultingFragment;
import com.lp.etphospital.wxapi.AppRegister;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import jsc.kit.wheel.base.WheelItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17 posts, J18 new post, J13 release supply or demand, J40 chat, J43 WeChat registration. */
@RunWith(RobolectricTestRunner.class)
public class ConsultingTest {

    /**
     * Starts the test server once for the whole class.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Counts posts by asking for page 1 with a page size of 1000, so the count is exact only while
     * the server holds at most 1000 posts.
     */
    private static int postsOnServer() {
        return ApiHelper.getIstposApi().getConsult(1, 1000).blockingFirst().getData().size();
    }

    @Test
    public void aNewPostShowsAtTheTopOfTheListAfterARefresh() {
        AppTestSupport.newUser();
        Activity main = AppTestSupport.startApp();
        click(main, R.id.ll_tab2);
        View consulting = AppTestSupport.tab(main, ConsultingFragment.class);
        click(consulting.findViewById(R.id.im_add));
        Activity posting = follow(main);
        assertTrue(posting instanceof PostingActivity);
        // Submitting with an empty title is refused with a toast and the posting screen stays
        // open.
        click(posting, R.id.tv_submit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(posting, R.id.ed_title, "挂号要带什么证件？");
        type(posting, R.id.ed_content, "第一次来医院。");
        click(posting, R.id.tv_submit);
        // The posting screen finishing marks the post as created.
        waitFor(posting::isFinishing);

        ((SmartRefreshLayout) consulting.findViewById(R.id.smart_consult)).autoRefresh();
        // After the forced refresh the first row must be the new post, which puts it at the top of
        // the list.
        RecyclerView posts = consulting.findViewById(R.id.recycle_consult);
        waitFor(() -> posts.getAdapter().getItemCount() > 0
                && "挂号要带什么证件？".equals(((TextView) row(posts, 0).findViewById(R.id.tv_explain)).getText().toString()));
    }

    @Test
    public void everyPageOfPostsShowsAfterScrolling() {
        AppTestSupport.newUser();
        String userId = String.valueOf(UserManager.getInstance().getUser().getId());
        // Adds posts until the server holds more than ten, one page's worth. For example, with 4
        // posts already there the loop adds 7 and stops at 11. Each title carries the count at the
        // time it is made.
        while (postsOnServer() <= 10) {
            ApiHelper.getIstposApi().getPosting("问题" + postsOnServer(), userId, "1", "内容").blockingFirst();
        }
        // The total, at least 11, is the count the list must reach after loading more.
        int all = postsOnServer();
        Activity main = AppTestSupport.startApp();
        View consulting = AppTestSupport.tab(main, ConsultingFragment.class);
        RecyclerView posts = consulting.findViewById(R.id.recycle_consult);
        // The first load shows exactly one page of ten.
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) consulting.findViewById(R.id.smart_consult)).autoLoadMore();
        // After autoLoadMore the list must hold every post counted on the server.
        waitFor(() -> posts.getAdapter().getItemCount() == all);
    }

    @Test
    public void aReleasedSupplyShowsUnderSupplyAndDemand() {
        AppTestSupport.newUser();
        Activity main = AppTestSupport.startApp();
        ((MainActivity) main).imAdd.performClick();
        // The main screen's add button opens the release screen.
        Activity release = follow(main);
        assertTrue(release instanceof ReleaseSupplyActivity);
        // settle lets the release screen finish its startup work before its pickers are used.
        AppTestSupport.settle();
        click(release, R.id.tv_industry);
        WheelItemView wheel = AppTestSupport.inDialog(R.id.wheel_view);
        // The industry wheel is set to index 2 and confirmed, and the chosen text then shows in
        // tv_industry.
        wheel.setValue(2);
        click(AppTestSupport.inDialog(R.id.tv_sure));
        assertEquals("医疗服务", ((TextView) release.findViewById(R.id.tv_industry)).getText().toString());
        click(release, R.id.tv_type);
        // tv_g_f in the type dialog picks the supply type, which the demand list later shows as
        // the row's type label.
        click(AppTestSupport.inDialog(R.id.tv_g_f));
        type(release, R.id.ed_describe, "提供上门体检服务");
        click(release, R.id.tv_submit);
        waitFor(release::isFinishing);

        // The supply and demand list is opened fresh, and its first row must be the entry just
        // released, with its description and the supply label.
        Activity demand = Robolectric.buildActivity(EnterpriseDemandActivity.class).setup().get();
        RecyclerView entries = demand.findViewById(R.id.recycle_enter);
        waitFor(() -> entries.getAdapter().getItemCount() > 0);
        View first = row(entries, 0);
        assertEquals("提供上门体检服务", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("供应", ((TextView) first.findViewById(R.id.tv_supply)).getText().toString());
    }

    @Test
    public void conversationShowsTheChatStandInAndGoesBack() {
        Activity chat = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        // visibleTexts gathers the texts shown under the container, which must include the fixed
        // not-connected notice.
        assertTrue(AppTestSupport.visibleTexts(chat.findViewById(R.id.container)).contains("聊天服务未连接"));
        click(chat, R.id.im_back);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theWeChatRegistrationReceiverIsDeclaredAndRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own receivers, so the first match must be
        // AppRegister as declared in the manifest.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        assertEquals(AppRegister.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(refresh, 0).get(0).activityInfo.name);
        // Sending the broadcast and settling runs the receiver, and the test passes as long as
        // that finishes without throwing.
        app.sendBroadcast(refresh);
        AppTestSupport.settle();
    }
}
