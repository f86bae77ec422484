/*
 * Robolectric tests of the home screen shell against a backend stub started before each test: the
 * bottom bar tabs, the messages badge, the update prompt, the fallbacks for the bank list, tab
 * switches requested through EventBus, and the double back press. Each test drives the app through
 * AppDriver, which runs the app while waiting for a condition. Backend behaviour is changed
 * through HomeRoutes or StartRoutes and put back in finally blocks, because those settings are
 * static and would otherwise carry into later tests.
 */
package com.solvovo.mobile.jjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.HomeRoutes;
import com.solvovo.mobile.jjb.dev.StartRoutes;
import com.solvovo.mobile.jjb.eventbus.ChangeIndex;
import com.solvovo.mobile.jjb.mian.DiscoveryFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Assigned again before each test; the assertions read its state and its hit counts.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private BackendStub.State.User newUser(String prefix) {
        // The user is added while holding the state's monitor, so the add does not interleave with
        // other code that synchronizes on it, and the nano-time suffix keeps usernames unique
        // across tests.
        synchronized (stub.state) {
            return stub.state.addUser(prefix + System.nanoTime(), "abc12345");
        }
    }

    /** A tap on the bottom bar's tab. */
    private static void tap(HomeActivity home, int tab) {
        // Assumes the bar's children are the tabs in order, as StartTest maps them: 0 home, 1
        // account, 2 discovery, 3 messages, 4 person.
        home.mNavigateTabBar.getChildAt(tab).performClick();
        // Waiting on a condition that is always true gives the app one pass to handle the click.
        AppDriver.waitUntil(() -> true);
    }

    /** Lets the app run for some real time, so that requests in flight come back. */
    private static void settle(long millis) {
        // The deadline is wall-clock time, so this waits for real time to pass and not just for
        // queued work to finish.
        long end = System.currentTimeMillis() + millis;
        AppDriver.waitUntil(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void theMessagesBadgeIsRefreshedWhenTheMessagesTabIsLeft() {
        BackendStub.State.User user = newUser("badge");
        HomeRoutes.send(user, "中奖通知", "恭喜您竞猜中奖");
        HomeActivity home = AppDriver.home();
        // Child 1 of the messages tab's view is taken as its unread badge.
        View badge = ((ViewGroup) home.mNavigateTabBar.getChildAt(3)).getChildAt(1);
        assertTrue(AppDriver.logIn(home, user.username, "abc12345"));
        // Visiting the messages tab and then leaving it is what triggers the badge refresh, which
        // shows the badge once the unread message is counted.
        tap(home, 3);
        tap(home, 0);
        assertTrue(AppDriver.waitUntil(() -> badge.getVisibility() == View.VISIBLE));

        // the message read, the badge goes when the messages tab is left again
        tap(home, 3);
        Fragment messages = ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(3);
        ViewPager sub = messages.getView().findViewById(R.id.vp_message_pager);
        RecyclerView list = ((SwipeRecyclerViewNew) ((FragmentPagerAdapter) sub.getAdapter()).getItem(0)
                .getView().findViewById(R.id.swipe_view)).getRecyclerView();
        assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        // Opening the first message marks it as read on the backend; the wait below checks the
        // stub's counter, not the UI.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_message_layout).performClick();
        Activity detail = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> user.unreadMessages == 0));
        AppDriver.back(detail, home);
        // Coming back from the detail screen does not clear the badge by itself; only leaving the
        // messages tab does, as the next steps check.
        assertEquals(View.VISIBLE, badge.getVisibility());
        tap(home, 0);
        assertTrue(AppDriver.waitUntil(() -> badge.getVisibility() == View.GONE));
    }

    @Test
    public void theMeTabReloadsThePersonData() {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, BackendStub.State.DEMO_USER, BackendStub.State.DEMO_PASSWORD));
        tap(home, 4);
        // The first visit's request gets time to arrive before the count is taken, so only the
        // request made by the second visit can raise it.
        settle(500);
        tap(home, 0);
        int asked = stub.hits("/User/getBaseInfo/");
        tap(home, 4);
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/User/getBaseInfo/") > asked));
    }

    private static boolean updateOffered() {
        // Goes through every dialog Robolectric has seen shown and accepts only one that is still
        // showing and whose text contains the update title.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains("版本更新")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onlyANewerVersionOffersTheUpdate() {
        // The version check runs on the way home, so a count taken first proves that a new request
        // was made.
        int asked = stub.hits("/About/getVersion/");
        AppDriver.home();
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/About/getVersion/") > asked));
        // The reply gets time to be handled, so that no dialog being shown means something.
        AppDriver.run(300);
        assertFalse("the same version offers nothing", updateOffered());

        // serverVersion is static, so finally sets it back to 1.0.0, the version the app itself
        // reports.
        StartRoutes.serverVersion = "1.1";
        try {
            // A new launch is needed because the version check runs at start.
            AppDriver.launch();
            assertTrue(AppDriver.next() instanceof HomeActivity);
            assertTrue("1.1 is newer than the app's 1.0.0", AppDriver.waitUntil(HomeShellTest::updateOffered));
        } finally {
            StartRoutes.serverVersion = "1.0.0";
        }
    }

    @Test
    public void theBankListComesFromTheServerElseItsSavedCopyElseTheAppsOwn() {
        BackendStub.State.User user = newUser("bank");
        // With the bank endpoint down from the first start, the app has to fall back to the list
        // shipped in its assets.
        HomeRoutes.setOutOfService("/Index/bankAndArea/", true);
        try {
            HomeActivity home = AppDriver.home();
            // nothing saved yet: the eight banks of assets/bank.txt
            assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.banksList != null && ApplicationHelper.banksList.size() == 8));

            HomeRoutes.setOutOfService("/Index/bankAndArea/", false);
            // After login, a new launch gets the server's five banks and saves them in preferences
            // under ACCOUNT, key bank.
            assertTrue(AppDriver.logIn(home, user.username, "abc12345"));
            AppDriver.launch();
            AppDriver.next();
            assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.banksList.size() == 5));
            String saved = PreferenceHelper.readString(RuntimeEnvironment.getApplication(), SystemConfig.ACCOUNT, "bank");
            assertTrue(saved, saved.contains("招商银行"));

            // a new start of the app (its memory empty) while the server can't answer
            HomeRoutes.setOutOfService("/Index/bankAndArea/", true);
            // The static list would otherwise still hold the five banks and prove nothing about
            // the saved copy.
            ApplicationHelper.banksList = new ArrayList<>();
            AppDriver.launch();
            AppDriver.next();
            assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.banksList != null && ApplicationHelper.banksList.size() == 5));
        } finally {
            HomeRoutes.setOutOfService("/Index/bankAndArea/", false);
        }
    }

    @Test
    public void theLoginAskedByTheAccountTabReturnsToTheTabLeftWhenClosed() {
        HomeActivity home = AppDriver.home();
        // Tab 3 is current when the logged-out tap on tab 1 opens login; closing login must leave
        // the pager on tab 3, not on 1.
        tap(home, 3);
        tap(home, 1);
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
        AppDriver.back(login, home);
        assertEquals(3, home.mNoScrollViewPager.getCurrentItem());
    }

    @Test
    public void aScreenAskingForATabGetsIt() {
        HomeActivity home = AppDriver.home();
        // as the person centre's 获取优惠 does
        EventBus.getDefault().post(new ChangeIndex(2));
        AppDriver.waitUntil(() -> true);
        assertEquals(2, home.mNoScrollViewPager.getCurrentItem());
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentPagerAdapter)
                home.mNoScrollViewPager.getAdapter()).getItem(2);
        // Checks the visibility hint and that the view is really on screen, so the tab must act as
        // if it had been tapped.
        assertTrue(discovery.getUserVisibleHint() && discovery.getView().isShown());
    }

    @Test
    public void oneBackPressOnlyWarnsAndTheWarningLapsesAfterTwoSeconds() throws InterruptedException {
        HomeActivity home = AppDriver.home();
        // A down and up pair makes one full press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The toast count before the next press shows whether that press warns again.
        int toasts = ShadowToast.shownToastCount();

        // a second press within 2 s would end the process (System.exit), so only the lapse is checked
        Thread.sleep(2300);
        // After sleeping past the two-second window, this press starts a new warning; ACTION_DOWN
        // alone is enough to show the toast again.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("warned again", toasts + 1, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
    }
}
