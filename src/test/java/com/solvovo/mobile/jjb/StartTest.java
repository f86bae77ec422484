/*
 * Robolectric tests of app start against the backend stub: the guide shows on the first run only,
 * a bootstrap reply with an unexpected status still leads on, each bottom tab shows its own
 * fragment, and the account tab sends a logged-out user to login.
 */
package com.solvovo.mobile.jjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.mian.DiscoveryFragment;
import com.solvovo.mobile.jjb.mian.HomeMainFragment;
import com.solvovo.mobile.jjb.mian.MessageFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.AccountFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startStub() {
        // The returned stub is not kept here; a test that needs to add routes calls start again to
        // get one.
        BackendStub.start();
    }

    @Test
    public void aFirstRunGoesThroughTheGuideAndTheNextStraightHome() {
        AppDriver.launch();
        Activity guide = AppDriver.next();
        assertTrue(String.valueOf(guide), guide instanceof NiuGuideActivity);
        AppDriver.leaveGuide(guide);
        assertTrue(AppDriver.next() instanceof HomeActivity);

        // The second launch in the same test goes straight home, so leaving the guide is
        // remembered between launches.
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof HomeActivity);
    }

    @Test
    public void aBootstrapReplyWithAnotherStatusStillLeadsOn() {
        BackendStub stub = BackendStub.start();
        // Swaps in a failure reply carrying status 2. route returns the previous handler, and
        // finally puts that handler back.
        BackendStub.Route bootstrap = stub.route("/About/getApiurl/", r -> {
            JSONObject reply = BackendStub.fail("维护中");
            reply.put("status", 2);
            return reply;
        });
        try {
            AppDriver.launch();
            Activity guide = AppDriver.next();
            // Reaching the guide shows that the app did not stop at the unexpected status.
            assertTrue(String.valueOf(guide), guide instanceof NiuGuideActivity);
        } finally {
            stub.route("/About/getApiurl/", bootstrap);
        }
    }

    @Test
    public void eachTabShowsItsFragment() {
        HomeActivity home = AppDriver.home();
        Class<?>[] fragments = {HomeMainFragment.class, AccountFragment.class, DiscoveryFragment.class,
                MessageFragment.class, PersonFragment.class};
        // Tab 1 is left out because, logged out, it opens login instead; the last test covers
        // that.
        for (int i : new int[] {0, 2, 3, 4}) {
            home.mNavigateTabBar.changePage(i);
            AppDriver.waitUntil(() -> true);
            assertEquals(i, home.mNoScrollViewPager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(i);
            assertEquals(fragments[i], shown.getClass());
            // Needs the hint, the resumed state and a view on screen, so a fragment that is only
            // created fails.
            assertTrue(shown.getUserVisibleHint() && shown.isResumed() && shown.getView().isShown());
        }
    }

    @Test
    public void theAccountTabLoggedOutLeadsToLogin() {
        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }
}
