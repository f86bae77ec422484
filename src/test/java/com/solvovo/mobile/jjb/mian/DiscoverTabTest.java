/*
 * Robolectric tests of the discovery tab against the backend stub. With the activity-list endpoint
 * down, the tab shows a failure panel whose tap retries the load. The three loaded activities open
 * either a web page or a native screen, and the service icon opens the logged-in user's service
 * page. The out-of-service switch is static, so it is reset in finally.
 */
package com.solvovo.mobile.jjb.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.HomeRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static void tapItem(DiscoveryFragment f, int position) {
        // Taps the jump image of the item at that position; the holder must already be bound, or
        // findViewHolderForAdapterPosition returns null and this throws.
        f.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.m_iv_jump).performClick();
    }

    @Test
    public void theActivitiesOpenTheirPageOrScreenAndAFailedLoadOffersARetry() {
        // Switched off before home is reached, so every load of the list is refused until it is
        // switched back on.
        HomeRoutes.setOutOfService("/Active/index/", true);
        HomeActivity home;
        DiscoveryFragment f;
        try {
            home = AppDriver.home();
            // Hits are counted before the tap so that only the tab's own loads are compared.
            int loads = stub.hits("/Active/index/");
            home.mNavigateTabBar.getChildAt(2).performClick();
            f = (DiscoveryFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(2);
            // A copy that is never reassigned, for the lambda, because f is assigned inside try.
            DiscoveryFragment shown = f;
            // the tab loads twice (shown, then started): both are refused before the service returns
            assertTrue(AppDriver.waitUntil(() -> shown.mRelativeLayout.getVisibility() == View.VISIBLE
                    && stub.hits("/Active/index/") == loads + 2));
            // Gives the failure text time to be set before it is read.
            AppDriver.run(300);
            assertEquals("加载失败", f.noDataDescripe.getText().toString());
        } finally {
            HomeRoutes.setOutOfService("/Active/index/", false);
        }

        // With the service back, tapping the failure panel reloads the list; the panel hides and
        // all three items get bound.
        f.mRelativeLayout.performClick();
        DiscoveryFragment shown = f;
        assertTrue(AppDriver.waitUntil(() -> shown.mRelativeLayout.getVisibility() == View.GONE
                && shown.mRecyclerView.findViewHolderForAdapterPosition(2) != null));
        assertEquals(3, f.mRecyclerView.getAdapter().getItemCount());

        tapItem(f, 0);
        Activity page = AppDriver.next();
        assertTrue(page instanceof WebViewActivity);
        // Item 0 opens WebViewActivity on the page hosted by the stub, with the discover flag set.
        assertEquals(stub.baseUrl() + "/web/active/first_deposit.html", page.getIntent().getStringExtra("url"));
        assertTrue(page.getIntent().getBooleanExtra("discover", false));
        AppDriver.back(page, home);

        tapItem(f, 1);
        // Item 1 starts a native screen; its intent is read from the shadow application instead of
        // waiting for the activity to open.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.MissionCenterActivity",
                started.getComponent().getClassName());
    }

    @Test
    public void theServiceIconOpensTheServicePageOfTheLoggedInUser() {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, BackendStub.State.DEMO_USER, BackendStub.State.DEMO_PASSWORD));
        home.mNavigateTabBar.getChildAt(2).performClick();
        AppDriver.waitUntil(() -> true);
        ((DiscoveryFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(2)).right.performClick();
        Activity service = AppDriver.next();
        assertTrue(service instanceof CustomerWebViewActivity);
        // The page URL carries the logged-in username as name.
        assertEquals(stub.baseUrl() + "/web/kefu.html?name=" + BackendStub.State.DEMO_USER,
                service.getIntent().getStringExtra("url"));
    }
}
