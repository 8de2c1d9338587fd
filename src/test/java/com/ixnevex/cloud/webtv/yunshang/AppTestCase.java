/*
 * Gives each test a new BackendServer with EasyHttp's base URL set to it, and afterwards tears
 * down every screen that start opened, then the server. open reaches a screen as the app does:
 * RouterManager.navigate, then the recorded Intent is taken from Robolectric's started-activity
 * queue and start runs it to resumed, keeping its controller for teardown. Posted main-looper work
 * runs only when idle() is called, so tests assert through waitFor and waitForText, which idle and
 * re-check for up to ten seconds.
 */
package com.ixnevex.cloud.webtv.yunshang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.stubserver.BackendServer;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: a fresh backend stand-in per test, the base-URL setting pointed at it,
 * and helpers that open a route as the app does and let the main looper run until replies show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Protected so a test can stop it and assign a new one; stopBackend stops whichever server the
     * field holds at the end.
     */
    protected BackendServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start();
        // setBaseUrl is a static call, so every test sets it anew for its own server.
        EasyHttp.setBaseUrl(server.url());
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            // setup() left each one resumed, so pause, stop and destroy take it down in order, all
            // before the server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Writes the session as the login screen would: the user's fields under the "login" key. */
    public static void login(String userId, String phone) {
        HashMap<String, String> user = new HashMap<>();
        user.put("userId", userId);
        // userName, phone and mobile all hold the phone number; nickName is "user" plus the id,
        // e.g. user10001.
        user.put("userName", phone);
        user.put("nickName", "user" + userId);
        user.put("phone", phone);
        user.put("mobile", phone);
        Hawk.put(CommonUtils.LOGIN_KEY, user);
    }

    /** Navigates to path through the router and brings the started screen up. */
    protected <T extends Activity> T open(String path, Bundle extras) {
        RouterManager.navigate(path, extras);
        // Robolectric only records a started activity, so the intent is read back from the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertTrue("route started nothing: " + path, intent != null);
        return start(intent);
    }

    /** Brings up the screen that intent names (created, started, resumed and visible). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            // An implicit intent has a null getComponent(), which ends in a NullPointerException
            // here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            // Runs work posted during startup, such as fragment commits the FragmentManager
            // queued.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fragment as the system rebuilds it after a restore (its no-argument constructor and its
     * saved arguments), added to activity without a container.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F restored(FragmentActivity activity, F fragment) {
        F again;
        try {
            // Without a public no-argument constructor this throws NoSuchMethodException, reported
            // as an AssertionError.
            again = (F) fragment.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        again.setArguments(fragment.getArguments());
        // Container id 0 makes the FragmentManager skip the view lookup, so the view is created
        // but attached nowhere; commit only posts, and idle() runs it.
        activity.getSupportFragmentManager().beginTransaction().add(0, again, "restored").commit();
        idle();
        return again;
    }

    /** Runs the main looper until condition holds (replies come from the backend thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets posted replies land, and the condition is checked at
            // least once even if time is already up.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested only after a failed check, so a condition met on the last
            // pass still succeeds.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first: a parent's text comes before its children's, children in index order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Waits until a visible text under the activity's window contains part. */
    public static void waitForText(Activity activity, String part) {
        // The decor view covers the whole window, and the texts are gathered afresh on every pass.
        waitFor(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part)));
    }
}
