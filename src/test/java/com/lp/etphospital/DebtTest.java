/*
 * Robolectric tests follow a debt from registration through valuation and voting to its record,
 * against the shared test server. They also check the base form's validation and that the voting
 * screens accept typing with no debt to show. The owner fills the base form and area picker, adds
 * details and pictures, then values the items. Fresh users vote through the votes list, and the
 * owner finally sees the record and its pictures. byState reopens whatever screen DebtActivity
 * starts for the current debt state, so one button leads to registration, valuation or the record
 * as that state moves on.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.row;
import static com.lp.etphospital.AppTestSupport.type;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lp.etphospital.tab.activity.CorporateVotingActivity;
import com.lp.etphospital.tab.activity.DebtActivity;
import com.lp.etphospital.tab.activity.DebtBaseActivity;
import com.lp.etphospital.tab.activity.DebtInformationActivity;
import com.lp.etphospital.tab.activity.ElectronicDebtActivity;
import com.lp.etphospital.tab.activity.OthersVoteActivity;
import com.lp.etphospital.tab.activity.PlusImageActivity;
import com.lp.etphospital.tab.activity.VotingListActivity;
import com.lp.etphospital.tab.fragment.HomePagerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J33 debts, J34 votes list, J35-J36 registration, J37 record and pictures, J38 own valuation, J39 others' vote. */
@RunWith(RobolectricTestRunner.class)
public class DebtTest {
    /**
     * Parallel to BASE_IDS, with entry i typed into field i, so both arrays must keep the same
     * length and order. Index 1 is the 11-digit mobile, and index 2 is the ID number the
     * validation test copies into the certificate field.
     */
    private static final String[] BASE_FORM = {"张三", "13511110001", "110101199001011234", "建国路1号", "张父",
            "13511110002", "110101196001011234", "李四", "13511110003", "110101198001011234"};
    private static final int[] BASE_IDS = {R.id.ed_name, R.id.ed_mobile, R.id.ed_cft, R.id.ed_address,
            R.id.ed_relatives_name, R.id.ed_contact, R.id.ed_certificate, R.id.ed_guarantee_name,
            R.id.ed_guarantee_mobile, R.id.ed_guarantee_num};

    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Types each BASE_FORM value into the field at the same index of BASE_IDS.
     */
    private static void fillBaseForm(Activity base) {
        for (int i = 0; i < BASE_IDS.length; i++) {
            type(base, BASE_IDS[i], BASE_FORM[i]);
        }
    }

    /**
     * Opens the area dialog and picks a province, city and district in turn by matching each name
     * against the adapter items. The ListView is looked up again at every level, so a list
     * replaced after a pick is still found. A name that is not found is passed over without any
     * click.
     */
    private static void pickArea(Activity base) {
        click(base, R.id.tv_address);
        View content = AppTestSupport.inDialog(R.id.content);
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            ListView list = findList(content);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /**
     * Depth-first search that returns the first ListView in the tree, the view itself included, or
     * null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the next activity started for a result and answers it with RESULT_OK and the given URI
     * as data, as if that picture had been chosen.
     */
    private static void pickPicture(Activity screen, String uri) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static Activity debtRegister() {
        return Robolectric.buildActivity(DebtActivity.class).setup().get();
    }

    /** The screen DebtActivity opens for the user's debt state. */
    private static Activity byState(Activity debts) {
        // Drains every start already recorded, picture pickers among them, so the activity that
        // follow returns is the one tv_debt opens.
        while (shadowOf(debts).getNextStartedActivity() != null) {
            // screens opened earlier, picture pickers among them
        }
        click(debts, R.id.tv_debt);
        // The start after tv_debt happens asynchronously, hence the wait before following it.
        waitFor(() -> shadowOf(debts).peekNextStartedActivity() != null);
        return follow(debts);
    }

    /** The logged-in user values the first debt of the votes list with two prices; the vote screen, sent. */
    private static Activity voteOnFirstDebt() {
        Activity list = Robolectric.buildActivity(VotingListActivity.class).setup().get();
        RecyclerView debtRows = list.findViewById(R.id.recycle_mall);
        // Waits for the first row to show the name typed from BASE_FORM, so the vote goes to the
        // owner's debt.
        waitFor(() -> debtRows.getAdapter().getItemCount() > 0
                && "张三".equals(((TextView) row(debtRows, 0).findViewById(R.id.tv_name)).getText().toString()));
        click(row(debtRows, 0).findViewById(R.id.linear_lian));
        Activity vote = follow(list);
        assertTrue(vote instanceof OthersVoteActivity);
        ViewPager votePager = vote.findViewById(R.id.overlap_pager);
        // The pager must hold two pages before values are typed; ed_valuation gets 250 on the
        // first page and 150 after moving to the second.
        waitFor(() -> votePager.getAdapter() != null && votePager.getAdapter().getCount() == 2);
        type(vote, R.id.ed_valuation, "250");
        votePager.setCurrentItem(1);
        type(vote, R.id.ed_valuation, "150");
        click(vote, R.id.tv_submit);
        // Returns right after submitting, so each caller decides whether to expect success or
        // refusal.
        return vote;
    }

    /**
     * Expects the failure toast while the vote screen stays open.
     */
    private static void refused(Activity vote) {
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!vote.isFinishing());
    }

    @Test
    public void aDebtIsRegisteredValuedVotedOnAndRecorded() {
        // owner holds what login later takes as the account, with the password 654321.
        String owner = AppTestSupport.newUser();
        Activity main = AppTestSupport.startApp();
        click(AppTestSupport.tab(main, HomePagerFragment.class).findViewById(R.id.tv_debt));
        Activity debts = follow(main);
        Activity base = byState(debts);
        assertTrue(base instanceof DebtBaseActivity);
        fillBaseForm(base);
        pickArea(base);
        // Each chosen name is followed by two spaces in the address text.
        assertEquals("广东省  深圳市  南山区  ", ((TextView) base.findViewById(R.id.tv_address)).getText().toString());
        click(base, R.id.tv_step);
        Activity info = follow(base);
        assertTrue(info instanceof DebtInformationActivity);
        type(info, R.id.ed_name, "设备款");
        type(info, R.id.ed_product, "医疗设备");
        type(info, R.id.tv_age, "3");
        GridView grid = info.findViewById(R.id.gridView);
        for (String picture : new String[]{"file:///pictures/a.png", "file:///pictures/b.png"}) {
            // The last grid cell adds a picture: clicking it starts a picker for a result, which
            // pickPicture answers at once.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            pickPicture(info, picture);
        }
        // Two pictures plus the adding cell make three.
        assertEquals(3, grid.getAdapter().getCount());
        click(info, R.id.tv_step);
        waitFor(info::isFinishing);
        // The details screen finishes with result code 100, and the test delivers that code to the
        // base form itself, which then finishes too.
        assertEquals(100, shadowOf(info).getResultCode());
        shadowOf(base).receiveResult(new Intent(base, DebtInformationActivity.class), 100, null);
        assertTrue(base.isFinishing());

        // no one votes before the owner has valued the debt
        AppTestSupport.newUser();
        // Another user's vote before the owner has valued the debt is refused.
        refused(voteOnFirstDebt());
        AppTestSupport.login(owner, "654321");
        // A fresh DebtActivity is built for the owner, and byState now lands on the valuation
        // screen.
        debts = debtRegister();

        Activity voting = byState(debts);
        assertTrue(voting instanceof CorporateVotingActivity);
        ViewPager pager = voting.findViewById(R.id.overlap_pager);
        // The owner names and values both items, switching pages between them: 300 for the first
        // and 200 for the second.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        type(voting, R.id.ed_name, "CT机");
        type(voting, R.id.ed_valuation, "300");
        pager.setCurrentItem(1);
        type(voting, R.id.ed_name, "B超机");
        type(voting, R.id.ed_valuation, "200");
        click(voting, R.id.tv_submit);
        waitFor(voting::isFinishing);
        // Once valued, the same button leads to the record screen with linear_s_h shown.
        Activity review = byState(debts);
        assertTrue(review instanceof ElectronicDebtActivity);
        assertEquals(View.VISIBLE, review.findViewById(R.id.linear_s_h).getVisibility());

        AppTestSupport.newUser();
        // A fresh user's vote is accepted and closes the vote screen.
        Activity vote = voteOnFirstDebt();
        waitFor(vote::isFinishing);
        // one vote a user
        refused(voteOnFirstDebt());

        AppTestSupport.login(owner, "654321");
        // Back as the owner, the record screen must show the registered name and the debt's name.
        Activity record = byState(debtRegister());
        assertTrue(record instanceof ElectronicDebtActivity);
        waitFor(() -> "张三".equals(((TextView) record.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("设备款", ((TextView) record.findViewById(R.id.tv_zw_name)).getText().toString());
        GridView pictures = record.findViewById(R.id.my_gdv);
        // The record grid holds only the two pictures, with no adding cell.
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.performItemClick(null, 1, 1);
        Activity full = follow(record);
        assertTrue(full instanceof PlusImageActivity);
        // Opening the second picture titles the viewer by position over count, so 2/2.
        assertEquals("2/2", ((TextView) full.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, ((ViewPager) full.findViewById(R.id.view_pager)).getAdapter().getCount());

        // The owner's own DebtActivity lists the debt too, and tapping its first row gets a toast
        // instead of a vote screen.
        Activity own = debtRegister();
        RecyclerView ownRows = own.findViewById(R.id.recycle_mall);
        waitFor(() -> ownRows.getAdapter().getItemCount() > 0);
        click(row(ownRows, 0).findViewById(R.id.linear_lian));
        assertEquals("仅能给自己投票一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void votingScreensTakeTypingWhileTheyHaveNoDebts() {
        AppTestSupport.newUser();
        // Both voting screens are built with zwId 0, which has no debt; typing, settling and
        // typing again must run without throwing.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(CorporateVotingActivity.class, OthersVoteActivity.class)) {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("zwId", "0");
            Activity vote = Robolectric.buildActivity(screen, intent).setup().get();
            type(vote, R.id.ed_valuation, "100");
            AppTestSupport.settle();
            type(vote, R.id.ed_valuation, "120");
            // Only one of the two screens has ed_name, so the lookup is checked before typing.
            if (vote.findViewById(R.id.ed_name) != null) {
                type(vote, R.id.ed_name, "CT机");
            }
        }
    }

    @Test
    public void theBaseFormRefusesAWrongMobileAndEqualIdNumbers() {
        AppTestSupport.newUser();
        Activity base = Robolectric.buildActivity(DebtBaseActivity.class).setup().get();
        fillBaseForm(base);
        pickArea(base);
        // A 10-digit mobile is refused with a toast when moving to the next step.
        type(base, R.id.ed_mobile, "1351111000");
        click(base, R.id.tv_step);
        assertEquals("输入的手机号不正确", ShadowToast.getTextOfLatestToast());
        type(base, R.id.ed_mobile, BASE_FORM[1]);
        // With the 11-digit mobile back, the certificate field gets the same ID number as ed_cft,
        // and that is refused too.
        type(base, R.id.ed_certificate, BASE_FORM[2]);
        click(base, R.id.tv_step);
        assertEquals("身份证号不能相同", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertEquals(null, shadowOf(base).getNextStartedActivity());
    }
}
