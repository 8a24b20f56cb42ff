/*
 * Static helpers built around Robolectric's main looper. Every action, such as click or launch,
 * idles the looper afterwards, so posted work has run before the test looks. server is static and
 * shared by every test class in the JVM. controllers holds each launched activity's controller
 * with weak keys. Replies from the server come in real time, which is why waitFor sleeps between
 * idles and does not only advance the looper's clock.
 */
package com.lp.etphospital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.login.activity.RegisterActivity;
import com.lp.etphospital.welcome.SpalshActivity;
import com.lp.stub.server.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start driver share: the API stand-in on a free port (the app's base URL
 * points at it), the app's start as a user goes through it, and waiting for replies.
 */
public final class AppTestSupport {
    /**
     * Stays null when etphospital.api.url was set from outside. The helpers that read SMS codes
     * then have no server to ask.
     */
    private static ApiServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the API stand-in once, unless etphospital.api.url already names a server. Call it from
     * {@code @BeforeClass}: the app reads the setting when it first starts.
     */
    public static synchronized void startServer() throws IOException {
        if (server == null && System.getProperty("etphospital.api.url") == null) {
            // Port 0 lets the system pick a free port, and the URL uses the port actually bound.
            server = ApiServer.start(0);
            System.setProperty("etphospital.api.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    public static ApiServer server() {
        return server;
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is measured on the wall clock, not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Advancing the looper by 10 ms and then sleeping 10 ms keeps both clocks in step, so
            // delayed posts and real replies both move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A last full idle runs whatever was posted when the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the network replies that are on their way arrive. */
    public static void settle() {
        // The condition turns true only once the wall clock passes the end, and until then waitFor
        // keeps idling the looper.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * The app's start: the splash screen, its 2 s delay, the storage permission granted at the
     * prompt, then the screen it opens, returned resumed.
     */
    public static Activity startApp() {
        return startApp(true);
    }

    /** The same, the storage permission granted or denied at the prompt. */
    public static Activity startApp(boolean grant) {
        Activity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Passing the splash screen's 2 s delay is what makes it request the permission. Without a
        // request, request is null and the next lines throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The splash screen's callback is invoked as the system would after the prompt.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        // The first started intent is the screen the app moves to.
        Intent main = shadowOf(splash).getNextStartedActivity();
        // what is left is the permission prompt the user has answered
        while (shadowOf(splash).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launch(main);
    }

    /** The activity that from started last, created and resumed. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return launch(next);
    }

    /**
     * Weak keys let finished activities be collected even though their controllers are held here.
     */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    /** The lifecycle of an activity that launch opened, to move it on as the system would. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        return controllers.get(activity);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            // Only explicit intents work: a null component throws here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Building with the intent gives the activity its extras, and setup takes it through
            // create, start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the text directly, with no key events, so only text listeners see the change.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // Idling afterwards runs anything the click posted before the caller checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of the list, laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int pos) {
        // 480 wide and up to 20000 tall, so every row is laid out and has a view holder. A row
        // that is not laid out has none, and itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The class name of the activity that from started last. */
    public static String started(Activity from) {
        // Consumes the intent just as follow does, and returns null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The view with the id in the last shown dialog that has one, waiting for it to show. */
    public static <T extends View> T inDialog(int id) {
        return inDialog(null, id);
    }

    /** The same, among the dialogs of the owner activity when it is not null. */
    public static <T extends View> T inDialog(Activity owner, int id) {
        // A one-slot array lets the lambda hand the found view back.
        View[] found = new View[1];
        waitFor(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            // Searches from the last shown dialog backwards, so the newest showing dialog with the
            // id wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null
                        && (owner == null || activityOf(shown.get(i).getContext()) == owner)) {
                    found[0] = shown.get(i).findViewById(id);
                    return true;
                }
            }
            return false;
        });
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    private static Activity activityOf(android.content.Context context) {
        // A dialog's context may wrap the activity, so wrappers are unwrapped until an Activity is
        // reached or no wrapper is left.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The view of MainActivity's tab fragment of that class. */
    public static View tab(Activity main, Class<? extends Fragment> tab) {
        // Returns the view of the first fragment of that class, and throws when there is none.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static int phones = 0;

    /** A phone number that no user has yet. */
    public static synchronized String newPhone() {
        // "135" followed by eight digits, from the time in microseconds plus a counter, modulo
        // 100000000. For example 1234567890123 with a counter of 0 gives "13567890123". The
        // counter separates calls made in the same microsecond.
        return String.format("135%08d", (System.nanoTime() / 1000 + phones++) % 100_000_000);
    }

    /** Registers the phone through RegisterActivity, with the SMS code the stand-in sent. */
    public static void register(String phone, String password) {
        // Uses a RegisterActivity of its own, not one opened from a login screen.
        register(Robolectric.buildActivity(RegisterActivity.class).setup().get(), phone, password);
    }

    /** Fills the open RegisterActivity, with the SMS code the stand-in sent, and submits it. */
    public static void register(Activity register, String phone, String password) {
        type(register, R.id.ed_account, phone);
        click(register, R.id.tv_send_code);
        // The code can be read only once the server has recorded one for this phone.
        waitFor(() -> server.smsCode(phone) != null);
        type(register, R.id.ed_code, server.smsCode(phone));
        type(register, R.id.ed_psd, password);
        type(register, R.id.ed_sure_psd, password);
        click(register, R.id.tv_register);
        // The screen finishes only on a successful registration, so a refusal ends in the 10 s
        // timeout.
        waitFor(register::isFinishing);
    }

    /** Logs in through LoginActivity. */
    public static void login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_account, phone);
        type(login, R.id.ed_psd, password);
        click(login, R.id.tv_sure);
        // As in register, a failed login shows up as a timeout.
        waitFor(login::isFinishing);
    }

    /** A new user, registered and logged in; returns the phone. */
    public static String newUser() {
        String phone = newPhone();
        // Every user made here has the password "654321".
        register(phone, "654321");
        login(phone, "654321");
        return phone;
    }

    /** The texts of the TextViews under the view that are on screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is hidden, off screen or of zero size is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, which gives the layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
