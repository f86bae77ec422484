/*
 * Robolectric tests of the messages tab. Each test opens Home, selects the fourth bottom tab,
 * chooses a sub-page through its segment tab and works with that sub-page's swipe list. Logged
 * out, the station-message page shows a login panel. Logged in, the lists load a page of rows at a
 * time, load more at the end, and refresh back to the first page. Opening a row starts a detail
 * screen or a web screen. Row counts skip negative view types, so a load-more footer is not
 * counted.
 */
package com.solvovo.mobile.jjb.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.HomeRoutes;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    /**
     * Started before each test. Tests read its base URL and change its state.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    /** The messages tab, shown, with its sub-page of this index. */
    private static Fragment subPage(HomeActivity home, int index) {
        // Bottom-bar child 3 opens the messages tab. The pager page fetched below is also index 3,
        // so the two must match.
        home.mNavigateTabBar.getChildAt(3).performClick();
        AppDriver.waitUntil(() -> true);
        MessageFragment messages = (MessageFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(3);
        // The tab's child index and the sub-pager's page index are taken to be the same.
        messages.mTabLayout.getChildAt(index).performClick();
        AppDriver.waitUntil(() -> true);
        ViewPager sub = messages.getView().findViewById(R.id.vp_message_pager);
        return ((FragmentPagerAdapter) sub.getAdapter()).getItem(index);
    }

    private static SwipeRecyclerViewNew swipe(Fragment page) {
        return page.getView().findViewById(R.id.swipe_view);
    }

    /** The number of data rows (not the load-more row) the list holds. */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Negative view types count as non-data rows. For example, 10 messages plus a footer
            // with a negative type give 10.
            if (adapter.getItemViewType(i) >= 0) {
                rows++;
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gives an off-screen position a laid-out view holder before it is read.
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user's finger scrolls the list to its end, where it asks for more. */
    private static void scrollToEnd(RecyclerView list) {
        // The offset is larger than any list here, and RecyclerView stops at its last row, so this
        // always reaches the end.
        list.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> true);
    }

    @Test
    public void loggedOutTheStationMessagesOfferALoginAfterWhichTheyAreListed() {
        HomeActivity home = AppDriver.home();
        Fragment station = subPage(home, 0);
        View panel = station.getView().findViewById(R.id.rl_back_bnt);
        assertEquals(View.VISIBLE, panel.getVisibility());
        String shown = AppDriver.texts(station.getView());
        // The page text is passed as the assertion message, so a failure shows what was displayed.
        assertTrue(shown, shown.contains("登录后才能查看站内信") && shown.contains("点击登录"));

        // The panel itself starts the login screen.
        panel.performClick();
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_username_login)).setText(BackendStub.State.DEMO_USER);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(BackendStub.State.DEMO_PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // A successful login finishes the login activity. The list is then expected to fill
        // without the tab being reopened.
        assertTrue(AppDriver.waitUntil(login::isFinishing));

        // the first page of all the demo user's messages, read and unread
        RecyclerView list = swipe(station).getRecyclerView();
        // A full first page of HomeRoutes.PAGE_SIZE rows arrives, and the login panel is hidden.
        assertTrue(AppDriver.waitUntil(() -> rows(list) == HomeRoutes.PAGE_SIZE));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void stationMessagesPageRefreshAndOpenOneMarksItRead() {
        BackendStub.State.User user;
        synchronized (stub.state) {
            // nanoTime in the name gives each run its own user and mailbox.
            user = stub.state.addUser("msg" + System.nanoTime(), "abc12345");
        }
        // Twelve messages is more than one page of 10, so the second page holds 2.
        for (int i = 1; i <= 12; i++) {
            HomeRoutes.send(user, "消息" + i, "内容" + i);
        }
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, user.username, "abc12345"));
        Fragment station = subPage(home, 0);
        SwipeRecyclerViewNew swipe = swipe(station);
        RecyclerView list = swipe.getRecyclerView();
        assertTrue(AppDriver.waitUntil(() -> rows(list) == 10));

        scrollToEnd(list);
        assertTrue(AppDriver.waitUntil(() -> rows(list) == 12));
        // Scrolling to the end with nothing left shows the no-more-data toast instead of loading
        // again.
        scrollToEnd(list);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // The refresh listener is called directly. The list drops back to the first 10 rows, and
        // the check also waits for the spinner to stop.
        swipe.onRefresh();
        assertTrue(AppDriver.waitUntil(() -> rows(list) == 10 && !swipe.getSwipeRefreshLayout().isRefreshing()));

        View first = row(list, 0);
        // Newest first: message 12, the last one sent, heads the list and shows its unread dot.
        assertEquals("消息12", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_red_dot).getVisibility());
        first.findViewById(R.id.ll_message_layout).performClick();
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof MessageDetailActivity);
        TextView content = detail.findViewById(R.id.tv_msg_content);
        assertTrue(AppDriver.waitUntil(() -> "内容12".equals(content.getText().toString())));
        assertEquals("消息12", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        // Opening it marks it read on the stub, so 12 unread become 11.
        assertEquals(11, user.unreadMessages);
        AppDriver.back(detail, home);
        // Back on Home, the row is bound again without the dot.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.view_red_dot).getVisibility());
    }

    @Test
    public void noticesAndNewsAreListedAndOpenInTheWebScreen() {
        HomeActivity home = AppDriver.home();
        Fragment notices = subPage(home, 1);
        RecyclerView list = swipe(notices).getRecyclerView();
        // Notices come as a single page of 3 rows.
        assertTrue(AppDriver.waitUntil(() -> rows(list) == 3));
        View first = row(list, 0);
        assertEquals("系统维护公告", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        first.findViewById(R.id.ll_message_layout).performClick();
        Activity page = AppDriver.next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals(stub.baseUrl() + "/web/news/n1.html", page.getIntent().getStringExtra("url"));
        AppDriver.back(page, home);

        Fragment news = subPage(home, 2);
        RecyclerView newsList = swipe(news).getRecyclerView();
        // News pages like the messages: 10 rows first, then 2 more at the end.
        assertTrue(AppDriver.waitUntil(() -> rows(newsList) == 10));
        scrollToEnd(newsList);
        assertTrue(AppDriver.waitUntil(() -> rows(newsList) == 12));
        // After the second page is added, row 0 still opens the first news item.
        row(newsList, 0).findViewById(R.id.ll_message_layout).performClick();
        page = AppDriver.next();
        assertEquals(stub.baseUrl() + "/web/news/w1.html", page.getIntent().getStringExtra("url"));
    }
}
