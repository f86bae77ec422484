/*
 * Part of the start launcher (see StartApp): drives the app under Robolectric, its host here. It runs
 * the main looper while the app's requests to the backend stand-in finish, follows each activity
 * that the app starts, and reads what a screen shows.
 */
package com.solvovo.mobile.jjb.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.NiuGuideActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.yplaf.http.NGHttp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

public final class AppDriver {

    /** The controllers of the activities next() created, to take them through their lifecycle later. */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();
    private static Object lastApplication;

    private AppDriver() {
    }

    /** Runs the main looper, letting background requests land, until the condition holds (or 10 s pass). */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the app run for the given app time (timers, delayed posts). */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (t < 1500) {
                // the first steps also give requests under way real time to land
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The next activity the app started, waiting for it, created and resumed; null when none came. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (started[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started[0]).setup();
            CONTROLLERS.put(controller.get(), controller);
            waitUntil(() -> true);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user leaves the top activity (back) and returns to the one under it (both made by next()):
     * the top one finishes, the one under it goes through pause, stop, restart and resume as it would
     * have when the top one covered it and closed.
     */
    public static void back(Activity top, Activity under) {
        top.finish();
        ActivityController<? extends Activity> above = CONTROLLERS.remove(top);
        if (above != null) {
            above.pause();
        }
        CONTROLLERS.get(under).pause().stop().restart().resume();
        if (above != null) {
            above.stop().destroy();
        }
        waitUntil(() -> true);
    }

    /**
     * Robolectric gives each test a new application, but some library statics outlive it:
     * EventBus's default instance (the screens of an earlier test would still receive, and answer,
     * this test's events) and ButterKnife's click debounce flag (cleared by a click, set again by a
     * post on the main looper, which an earlier test may have left unrun: every later ButterKnife
     * click would be dropped). The first start in a new application begins with both fresh.
     */
    private static void freshLibraryStaticsForANewApplication() {
        if (lastApplication == RuntimeEnvironment.getApplication()) {
            return;
        }
        lastApplication = RuntimeEnvironment.getApplication();
        CONTROLLERS.clear();
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // Requests an earlier test left under way answer now, not into this test's login.
            Field executor = NGHttp.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
            long end = System.currentTimeMillis() + 5000;
            while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        freshLibraryStaticsForANewApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            return Robolectric.buildActivity(cls, main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the start to Home, through the guide on a first run. */
    public static HomeActivity home() {
        launch();
        Activity next = next();
        if (next instanceof NiuGuideActivity) {
            leaveGuide(next);
            next = next();
        }
        return (HomeActivity) next;
    }

    /** Home's me tab (page 4), shown. */
    public static PersonFragment meTab(HomeActivity home) {
        home.mNavigateTabBar.changePage(4);
        waitUntil(() -> true);
        return (PersonFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(4);
    }

    /** Taps a view of a screen and waits for a toast or the screen closing; returns the latest toast. */
    public static String tap(Activity a, int id) {
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts || a.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own login screen, opened from the account tab; true when it closed logged in. */
    public static boolean logIn(HomeActivity home, String name, String password) {
        home.mNavigateTabBar.changePage(1);
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_username_login)).setText(name);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return waitUntil(login::isFinishing);
    }

    /**
     * The top activity, finished with a result, hands it to the one under it that started it for a
     * result (both made by next()), which then comes back as after back().
     */
    public static void returnResult(Activity top, Activity under) {
        shadowOf(under).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        back(top, under);
    }

    /** The page of the guide's pager that shows the button into the app, with that button tapped. */
    public static void leaveGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        waitUntil(() -> true);
        for (View v : guide.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.iv_jump_icon && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("the guide's last page shows no button");
    }

    /** The texts of the TextViews on screen (buttons included) of a view tree, one per line. */
    public static String texts(View view) {
        return texts(view, true);
    }

    /** The texts of the shown TextViews of a view tree, one per line; onScreenOnly leaves out those scrolled out of sight. */
    public static String texts(View view, boolean onScreenOnly) {
        StringBuilder out = new StringBuilder();
        collect(view, onScreenOnly, out);
        return out.toString();
    }

    private static void collect(View view, boolean onScreenOnly, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || onScreenOnly && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), onScreenOnly, out);
            }
        }
    }
}
