/*
 * Robolectric tests of the home tab, run against the backend stub. Each test opens Home through
 * AppDriver and waits until the first pager page has tiles and a laid-out first row. It then taps,
 * drags or clicks, and checks which screen starts, what text shows and which page the pager ends
 * on. Helpers reach tab fragments through the activity's pager adapter and find tiles by code, so
 * the tests rely on the adapter's data order, not on fixed positions. The route a test takes out
 * of service is put back in a finally block, so later tests see it served.
 */
package com.solvovo.mobile.jjb.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.HomeRoutes;
import com.solvovo.mobile.jjb.mian.model.JumpBean;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SegmentTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set in startStub before each test. Used for the stub's base URL and its per-route hit
     * counts.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static Fragment tab(HomeActivity home, int index) {
        // Asks the pager's own adapter for the fragment at that page index. The tests below treat
        // 0 as the home page, 2 as the page shown after the banner page closes, and 3 as the
        // messages page.
        return ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(index);
    }

    /** Home, with the home page loaded. */
    private static HomeMainFragment loadedHome(HomeActivity home) {
        HomeMainFragment f = (HomeMainFragment) tab(home, 0);
        // Both conditions are needed. Tiles in the adapter are not enough for a tap, because the
        // first row must also be laid out for findViewHolderForAdapterPosition to find it.
        assertTrue(AppDriver.waitUntil(() -> f.homeAdapter.getItemCount() > 0
                && f.reList.findViewHolderForAdapterPosition(0) != null));
        return f;
    }

    private static List<String> codes(HomeMainFragment f) {
        List<String> codes = new ArrayList<>();
        // Codes are collected in adapter order, so an index in this list is the adapter position
        // that tapTile uses.
        for (JumpBean tile : f.homeAdapter.getData()) {
            codes.add(tile.getCode());
        }
        return codes;
    }

    /** A tap on the tile with this code. */
    private static void tapTile(HomeMainFragment f, String code) {
        // The code must be present and its row laid out. Otherwise the view holder lookup below
        // gives nothing to click and the call throws.
        int position = codes(f).indexOf(code);
        f.reList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.m_iv_jump).performClick();
    }

    @Test
    public void theHomePageShowsTilesBannerAndNoticesAndAFailedLoadOffersARetry() {
        // The home page route is switched off before Home opens, so the first load fails. The
        // finally block switches it back even if an assertion fails.
        HomeRoutes.setOutOfService("/Index/indexnew/", true);
        HomeActivity home;
        HomeMainFragment f;
        try {
            home = AppDriver.home();
            f = (HomeMainFragment) tab(home, 0);
            HomeMainFragment shown = f;
            // The failed load makes the no-data panel visible and leaves the adapter empty.
            assertTrue(AppDriver.waitUntil(() -> shown.mRelativeLayout.getVisibility() == View.VISIBLE));
            assertEquals("数据加载失败", f.noDataDescripe.getText().toString());
            assertEquals(0, f.homeAdapter.getItemCount());
        } finally {
            HomeRoutes.setOutOfService("/Index/indexnew/", false);
        }

        // The panel is also the retry control. Now that the route is served again, clicking it
        // reloads the page, and loadedHome waits for the tiles.
        f.mRelativeLayout.performClick();
        loadedHome(home);
        assertEquals(View.GONE, f.mRelativeLayout.getVisibility());
        // containsAll rather than equals, so the check holds whatever order or extra tiles the
        // stub returns.
        assertTrue(codes(f).containsAll(List.of("esport", "sport", "roll", "news", "live")));
        // Exactly one banner page, so banner child 0 in the next test is that page.
        assertEquals(1, f.convenientBanner.getViewPager().getAdapter().getCount());
        assertTrue(AppDriver.texts(f.tvNews).contains("系统维护公告"));
    }

    @Test
    public void aTileOpensItsScreenAndTheBannerItsPageThenTheDiscoverTab() {
        HomeActivity home = AppDriver.home();
        HomeMainFragment f = loadedHome(home);

        tapTile(f, "esport");
        // Robolectric only records the started intent, so the check is on the component class
        // name. getNextStartedActivity consumes the intent, which is why it is read after each
        // tap.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.solvovo.mobile.jjb.nges.ui.EsportMainActivity", started.getComponent().getClassName());
        tapTile(f, "sport");
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.solvovo.mobile.jjb.ngpe.SportsActivity", started.getComponent().getClassName());

        tapTile(f, "news");
        // For web tiles the started activity is fetched so its intent extra can be read. Back
        // returns to Home before the banner is tapped.
        Activity page = AppDriver.next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals(stub.baseUrl() + "/web/news.html", page.getIntent().getStringExtra("url"));
        AppDriver.back(page, home);

        // the banner's activity page; leaving it, Home shows the discover tab
        ViewPager banner = f.convenientBanner.getViewPager();
        banner.getChildAt(0).performClick();
        page = AppDriver.next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals(stub.baseUrl() + "/web/active.html", page.getIntent().getStringExtra("url"));
        // Home stays on page 0 while the banner page is open. It switches to page 2 only after
        // back leaves that page.
        assertEquals(0, home.mNoScrollViewPager.getCurrentItem());
        AppDriver.back(page, home);
        assertEquals(2, home.mNoScrollViewPager.getCurrentItem());
    }

    /** A long press on one row, then a drag with the finger to another row, then the finger lifted. */
    private static void drag(RecyclerView rv, int from, int to) {
        View a = rv.findViewHolderForAdapterPosition(from).itemView;
        View b = rv.findViewHolderForAdapterPosition(to).itemView;
        // The touch lands at the horizontal middle of the source row, at its vertical centre.
        float x = a.getWidth() / 2f;
        float y = (a.getTop() + a.getBottom()) / 2f;
        // The finger travels 5 pixels past the target row's far edge: its bottom when moving down,
        // its top when moving up. For example, rows 100 tall at tops 0 and 100, dragged from 0 to
        // 1, give 200 - 100 + 5 = 105.
        float distance = to > from ? b.getBottom() - a.getBottom() + 5 : b.getTop() - a.getTop() - 5;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for 1000 ms of looper time lets the long press register before any move.
        AppDriver.run(1000);
        int steps = 30;
        // Thirty steps of 50 ms spread the move over 1.5 seconds, so the list sees a gradual drag
        // and not a single jump.
        for (int i = 1; i <= steps; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + distance * i / steps, 0));
            AppDriver.run(50);
        }
        // The up event is sent at the final position. The last run lets the drop settle before the
        // caller checks the order.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + distance, 0));
        AppDriver.run(1000);
    }

    @Test
    public void aDraggedTileKeepsItsNewPlaceOnTheNextLoad() {
        HomeActivity home = AppDriver.home();
        HomeMainFragment f = loadedHome(home);
        List<String> order = codes(f);
        // The hit count is taken before the drag, so the wait below can only pass on a new save
        // request.
        int sorted = stub.hits("/Index/UpdateIndexIdx/");

        drag(f.reList, 0, 1);
        List<String> expected = new ArrayList<>(order);
        // The first tile moves to index 1, so for example [a, b, c] becomes [b, a, c].
        expected.add(1, expected.remove(0));
        assertEquals(expected, codes(f));
        // The new order must reach the stub before the relaunch, or the reload could show the old
        // order.
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/Index/UpdateIndexIdx/") > sorted));

        // A second launch loads the home page from the stub again, so the order checked here is
        // the one that was saved.
        AppDriver.launch();
        HomeActivity again = (HomeActivity) AppDriver.next();
        HomeMainFragment reloaded = loadedHome(again);
        assertEquals(expected, codes(reloaded));
    }

    @Test
    public void theNoticeTickerOpensTheNoticesAndItsIconTheNoticesTab() {
        HomeActivity home = AppDriver.home();
        HomeMainFragment f = loadedHome(home);

        f.tvNews.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        AppDriver.waitUntil(() -> true);
        String shown = AppDriver.texts(popup.getContentView());
        assertTrue(shown, shown.contains("系统维护公告") && shown.contains("防诈骗提醒"));
        // While the popup shows, the window behind it is dimmed to alpha 0.7. Closing it restores
        // 1.
        assertEquals(0.7f, home.getWindow().getAttributes().alpha, 0.01f);
        popup.getContentView().findViewById(R.id.iv_news_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0.01f);

        f.mImageNews.performClick();
        AppDriver.waitUntil(() -> true);
        // The notice icon switches Home to page 3 and that page's inner pager to its second page,
        // and selects that page's tab.
        assertEquals(3, home.mNoScrollViewPager.getCurrentItem());
        MessageFragment messages = (MessageFragment) tab(home, 3);
        SegmentTabLayout tabs = messages.getView().findViewById(R.id.tl_4);
        ViewPager sub = messages.getView().findViewById(R.id.vp_message_pager);
        assertEquals(1, sub.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
    }
}
