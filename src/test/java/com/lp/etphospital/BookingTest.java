/*
 * Robolectric tests drive the booking screens end to end against a server that AppTestSupport
 * starts once for the class. They cover choosing departments and doctors, registering a company,
 * picking a time slot, paying from the balance or through WeChat, and viewing and changing company
 * details. Each test first sets up its user through AppTestSupport, with a fresh account, a login
 * or none. It then clicks views, types into fields and follows each started activity in turn,
 * calling waitFor wherever a screen fills from a network reply. Helpers top up the wallet, read
 * the balance straight from the API and find the first doctor row.
 */
package com.lp.etphospital;

import static com.lp.etphospital.AppTestSupport.click;
import static com.lp.etphospital.AppTestSupport.follow;
import static com.lp.etphospital.AppTestSupport.row;
import static com.lp.etphospital.AppTestSupport.started;
import static com.lp.etphospital.AppTestSupport.type;
import static com.lp.etphospital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.manager.UserManager;
import com.lp.base.view.PwdEditText;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.member.activity.MyDoctorActivity;
import com.lp.etphospital.member.activity.MyMoneyActivity;
import com.lp.etphospital.tab.activity.EnterpriseInfoActivity;
import com.lp.etphospital.tab.activity.MakeSuccessActivity;
import com.lp.etphospital.tab.activity.RegisterCompanyActivity;
import com.lp.etphospital.tab.activity.RegisteredDoctorActivity;
import com.lp.etphospital.tab.activity.ToMakePayActivity;
import com.lp.etphospital.tab.activity.ToMakeTimeActivity;
import com.lp.etphospital.tab.fragment.DepartmentFragment;
import com.lp.etphospital.tab.fragment.HomePagerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 departments, J20 book, J21 time, J22 pay, J23 booking from home, J26 my doctors, J30-J31 company. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Runs once before any test, so every test in the class talks to the same started server.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Puts amount into the logged-in user's wallet through the money screen. tv_c_z opens the
     * top-up form, the address and amount are typed, and tv_sure brings up a password dialog. The
     * form is expected to finish once six digits are set in that dialog's PwdEditText. The helper
     * returns only after that, so the credit is in place before the caller's next step.
     */
    private static void topUp(String amount) {
        Activity money = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        click(money, R.id.tv_c_z);
        Activity topUp = follow(money);
        type(topUp, R.id.ed_address, "wallet-1");
        type(topUp, R.id.ed_price, amount);
        click(topUp, R.id.tv_sure);
        ((PwdEditText) AppTestSupport.inDialog(topUp, R.id.pd_text)).setText("654321");
        waitFor(topUp::isFinishing);
    }

    /**
     * Reads the balance from the server rather than from a screen, blocking on the first reply of
     * getUserInfo for the current user's id, so it shows what the payment really deducted.
     */
    private static int balance() {
        String id = String.valueOf(UserManager.getInstance().getUser().getId());
        return ApiHelper.getIstposApi().getUserInfo(id).blockingFirst().getData().getMoney();
    }

    /**
     * Waits until the doctor list holds exactly three rows and returns the first, so any other
     * count keeps it waiting and the call doubles as a check that the list loaded; used on both
     * the department tab and the home booking screen.
     */
    private static View firstDoctor(View departments) {
        RecyclerView doctors = departments.findViewById(R.id.recycle_card);
        waitFor(() -> doctors.getAdapter().getItemCount() == 3);
        return row(doctors, 0);
    }

    @Test
    public void newUserRegistersACompanyBooksAndPaysWithTheBalance() {
        // A fresh account has no company, which is what makes the first booking tap ask for one.
        AppTestSupport.newUser();
        // Topping up before the app starts leaves 500 in the wallet, and the final check expects
        // 300, a drop of 200 for this booking if the account started empty.
        topUp("500");
        Activity main = AppTestSupport.startApp();
        click(main, R.id.ll_tab3);
        View departments = AppTestSupport.tab(main, DepartmentFragment.class);
        // For a user with no company, booking opens a dialog rather than a screen, and confirming
        // it starts RegisterCompanyActivity from the main activity.
        click(firstDoctor(departments).findViewById(R.id.bt_to_make));
        click(AppTestSupport.inDialog(R.id.tv_sure));
        Activity company = follow(main);
        assertTrue(company instanceof RegisterCompanyActivity);
        type(company, R.id.ed_company, "新康诊所");
        type(company, R.id.ed_name, "周医生");
        type(company, R.id.ed_mobile, "13600000000");
        click(company, R.id.tv_submit);
        // The company form finishing marks the registration as done; only then does the same
        // booking button lead on to the time screen.
        waitFor(company::isFinishing);

        // On the second tap the time screen starts only after an asynchronous step, hence the wait
        // for a started activity before following it.
        click(firstDoctor(departments).findViewById(R.id.bt_to_make));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity time = follow(main);
        assertTrue(time instanceof ToMakeTimeActivity);
        // The doctor's position reaches the time screen as an intent extra.
        assertEquals("主任医师", time.getIntent().getStringExtra("position"));
        // Confirming with no slot chosen is refused with a toast and starts nothing.
        click(time, R.id.tv_sure);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        RecyclerView times = time.findViewById(R.id.recycle);
        // Five slots are expected; the second one (index 1) is picked, and its time later shows on
        // the success screen.
        waitFor(() -> times.getAdapter().getItemCount() == 5);
        click(row(times, 1).findViewById(R.id.relative_ifSelector));
        click(time, R.id.tv_sure);
        Activity pay = follow(time);
        assertTrue(pay instanceof ToMakePayActivity);
        TextView card = pay.findViewById(R.id.tv_name);
        // The pay screen loads the company name asynchronously, and seeing the name registered
        // above shows that company is the one being billed.
        waitFor(() -> "新康诊所".equals(card.getText().toString()));

        // relative_istp chooses paying from the balance, and the password then goes into the
        // dialog that tv_sure opens.
        click(pay, R.id.relative_istp);
        click(pay, R.id.tv_sure);
        ((PwdEditText) AppTestSupport.inDialog(pay, R.id.pd_text)).setText("654321");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity success = follow(pay);
        assertTrue(success instanceof MakeSuccessActivity);
        // The pay screen finishes itself once it has started the success screen.
        assertTrue(pay.isFinishing());
        assertEquals("2027-01-02 09:00", ((TextView) success.findViewById(R.id.tv_y_time)).getText().toString());
        // 500 topped up and 300 left means the booking took 200 from the balance kept on the
        // server.
        assertEquals(300, balance());

        // The user's doctors screen, built fresh, must list the booked doctor as its only row.
        Activity mine = Robolectric.buildActivity(MyDoctorActivity.class).setup().get();
        RecyclerView orders = mine.findViewById(R.id.recycle_doctor);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("张明", ((TextView) row(orders, 0).findViewById(R.id.tv_y_s)).getText().toString());
    }

    @Test
    public void aWrongPaymentPasswordOrShortBalanceGetsTheServersMessage() {
        // An existing account whose balance is expected to fall short of the 100 price, which is
        // what the second password attempt runs into.
        AppTestSupport.login("13700000000", "123456");
        // The pay screen is built straight from an intent carrying price, name, department and
        // time extras, skipping the booking flow.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ToMakePayActivity.class);
        intent.putExtra("price", "100.0");
        intent.putExtra("name", "李华");
        intent.putExtra("keShi", "外科");
        intent.putExtra("time", "2027-01-02 09:00");
        Activity pay = Robolectric.buildActivity(ToMakePayActivity.class, intent).setup().get();
        click(pay, R.id.relative_istp);
        click(pay, R.id.tv_sure);
        PwdEditText password = AppTestSupport.inDialog(pay, R.id.pd_text);
        // A wrong six-digit password gets the server's error toast, and the same dialog stays
        // usable for the next attempt.
        password.setText("000000");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The right password passes the password check and runs into the balance check instead.
        password.setText("123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat: the order goes to the SDK, and with no WeChat to pay in it stays unpaid
        click(pay, R.id.relative_w_x);
        click(pay, R.id.tv_sure);
        waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets pending work run, so finding no started activity afterwards is not just a
        // timing gap.
        AppTestSupport.settle();
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void departmentsSwitchDoctorsAndBookingNeedsLogin() {
        // No user is set up here, so booking has to end at the login screen.
        Activity main = AppTestSupport.startApp();
        click(main, R.id.ll_tab3);
        View departments = AppTestSupport.tab(main, DepartmentFragment.class);
        RecyclerView list = departments.findViewById(R.id.recycle_ke);
        // Three departments are expected in the department list.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        RecyclerView doctors = departments.findViewById(R.id.recycle_card);
        // the first department's doctors come first, as a user sees them before tapping another
        waitFor(() -> doctors.getAdapter().getItemCount() > 0);
        // Tapping the third department's name swaps the doctor list. The wait checks both the
        // count of two and the first row's name, so it passes only on the new department's list.
        click(row(list, 2).findViewById(R.id.tv_depart));
        waitFor(() -> doctors.getAdapter().getItemCount() == 2
                && "王芳".equals(((TextView) row(doctors, 0).findViewById(R.id.tv_name)).getText().toString()));
        click(row(doctors, 0).findViewById(R.id.bt_to_make));
        // started gives the class name of the activity launched from main, here the login screen,
        // without following it.
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void doctorBookingFromHomeHasItsOwnScreen() {
        Activity main = AppTestSupport.startApp();
        // The home tab's doctor entry opens a separate booking screen rather than switching tabs.
        click(AppTestSupport.tab(main, HomePagerFragment.class).findViewById(R.id.tv_doctor));
        Activity booking = follow(main);
        assertTrue(booking instanceof RegisteredDoctorActivity);
        // The booking screen holds the same doctor list under its container, so firstDoctor's
        // three-row wait checks that it loaded.
        firstDoctor(booking.findViewById(R.id.container));
        // The toolbar's left button closes the booking screen.
        click(booking, R.id.toolbar_left);
        assertTrue(booking.isFinishing());
    }

    @Test
    public void companyInfoIsModifiedThroughThePrefilledForm() {
        AppTestSupport.newUser();
        // with no company yet there is nothing to modify
        Activity none = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
        AppTestSupport.settle();
        // settle lets the empty info screen finish loading, so nothing being started after the tap
        // shows that modify does nothing without a company.
        click(none, R.id.tv_modify);
        assertEquals(null, started(none));

        // A company is registered directly through its form, without the booking dialog.
        Activity register = Robolectric.buildActivity(RegisterCompanyActivity.class).setup().get();
        type(register, R.id.ed_company, "原名公司");
        type(register, R.id.ed_name, "吴经理");
        type(register, R.id.ed_mobile, "13611112222");
        click(register, R.id.tv_submit);
        waitFor(register::isFinishing);

        // The controller is kept so the test can drive this screen's lifecycle after the form
        // closes.
        ActivityController<EnterpriseInfoActivity> shown = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup();
        Activity info = shown.get();
        waitFor(() -> "原名公司".equals(((TextView) info.findViewById(R.id.ed_company)).getText().toString()));
        click(info, R.id.tv_modify);
        Activity modify = follow(info);
        // The form opened by modify arrives filled with the stored values.
        assertEquals("吴经理", ((EditText) modify.findViewById(R.id.ed_name)).getText().toString());
        type(modify, R.id.ed_company, "新名公司");
        click(modify, R.id.tv_submit);
        waitFor(modify::isFinishing);
        // As Android does: the info screen comes back to front before the closed form is destroyed.
        shown.pause().resume();
        // The finished form is taken down through its own controller, after which the info screen
        // must show the new company name.
        AppTestSupport.controller(modify).pause().stop().destroy();
        waitFor(() -> "新名公司".equals(((TextView) info.findViewById(R.id.ed_company)).getText().toString()));
        // Only the company name was changed, so the mobile typed at registration is still shown.
        assertEquals("13611112222", ((TextView) info.findViewById(R.id.ed_mobile)).getText().toString());
    }
}
