/*
 * Drives the app under Robolectric against a fresh backend stub to check two person-tab flows:
 * redeeming a code into the wallet, and the transaction records list with paging, a one-day date
 * range, a type filter and a detail screen. Each test adds its user to the stub and logs in
 * through the home activity. It then reaches screens by clicking children of a person-tab grid,
 * and AppDriver.next() hands back each newly started activity. Assertions read the stub's user
 * record directly, so they check what the server side stored and not only what the UI shows.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.PersonRoutes;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import pulltorefresh.library.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class CodesAndRecordsTest {

    /**
     * Used only to resolve string resources, so expectations follow the app's own strings rather
     * than copied text.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        // A new stub before every test, so each test adds its users and orders to a stub it
        // started itself.
        stub = BackendStub.start();
    }

    /** Taps an entry of a person tab grid, the grid laid out at its full height. */
    private static Activity open(RecyclerView grid, int position, Class<?> screen) {
        // Measuring at a fixed width with unbounded height and laying out at the measured height
        // gives every grid entry a child view. Without this, getChildAt(position) could miss
        // entries that would not fit a bounded height.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(position).performClick();
        // Asserting the class catches a position that points at a different entry before the test
        // goes on to use the wrong screen.
        Activity next = AppDriver.next();
        assertEquals(screen, next.getClass());
        return next;
    }

    /**
     * Types the code, clicks commit, then waits until the toast count rises past the count read
     * just before the click, and returns the latest toast's text. Reading the count first keeps an
     * earlier toast with the same text from passing as the reply.
     */
    private static String redeem(Activity convert, String code) {
        ((EditText) convert.findViewById(R.id.et_convert)).setText(code);
        int toasts = ShadowToast.shownToastCount();
        convert.findViewById(R.id.bt_commit_code).performClick();
        // The result of the wait is not checked here: if no new toast comes, the text of an older
        // toast is returned and the caller's assertEquals decides.
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCodeTheServerHoldsIsRedeemedOnceIntoTheWallet() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("codes01", "secret1");
        assertTrue(AppDriver.logIn(home, "codes01", "secret1"));
        // The test expects exactly 20 to be credited for this code, tying the argument to the
        // balance checked below.
        String code = PersonRoutes.newRedeemCode(20);

        Activity convert = open(AppDriver.meTab(home).rvApplication, 5, ConvertActivity.class);
        // Empty input, an unknown code and then the real code, in that order; only the last is
        // expected to succeed and finish the screen.
        assertEquals("请输入兑换码", redeem(convert, ""));
        assertEquals("兑换码不存在", redeem(convert, "NOSUCHCODE"));
        assertEquals("兑换成功", redeem(convert, code));
        assertTrue(convert.isFinishing());
        assertEquals(20.0, user.money, 0.001);
        // The last entry of user.orders is taken as the newest order, the one this redemption
        // created.
        assertEquals("兑换码兑换", user.orders.get(user.orders.size() - 1).getString("title"));

        // The screen finished after the success, so it is reopened from the grid. An unchanged
        // balance of 20.0 after the second attempt shows a used code credits nothing.
        convert = open(AppDriver.meTab(home).rvApplication, 5, ConvertActivity.class);
        assertEquals("兑换码已被使用", redeem(convert, code));
        assertEquals(20.0, user.money, 0.001);
    }

    /**
     * PullToRefreshListView wraps the real ListView, so the inner list is found by searching its
     * view tree.
     */
    private static ListView rows(Activity records) {
        PullToRefreshListView list = records.findViewById(R.id.lv_details);
        return find(list, ListView.class);
    }

    /**
     * Depth-first, pre-order search: v itself if it matches, otherwise the first match in child
     * order, or null if the subtree holds none.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records in the list (its adapter without the loading header and footer). */
    private static int count(Activity records) {
        ListView rows = rows(records);
        // The adapter count includes header and footer views, so those are subtracted. For
        // example, with one header and one footer an adapter count of 12 means 10 records.
        return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /** Picks the range of one day (days from today) in the records' date window. */
    private static void pickDays(Activity records, int days) {
        // Each picker is set only after its radio button is clicked. Both pickers get the same
        // day, so the range is that single day: -1 gives yesterday alone and 0 gives today alone.
        records.findViewById(R.id.tv_time_sel).performClick();
        // The latest popup window is taken to be the date window this click just opened.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        window.findViewById(R.id.rb_start_days).performClick();
        ((DatePicker) window.findViewById(R.id.dp_days_from)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        window.findViewById(R.id.rb_end_days).performClick();
        ((DatePicker) window.findViewById(R.id.dp_days_to)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        window.findViewById(R.id.tv_complete_days).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsListByPageAndTypeAndOpenTheirDetail() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("records01", "secret1");
        // Eleven type "1" orders with amounts 1 to 11, plus one type "5" order of 300, make 12
        // records, enough to span two pages of 10.
        for (int i = 1; i <= 11; i++) {
            PersonRoutes.addOrder(user, "1", "牛币兑换", i, false, "1");
        }
        PersonRoutes.addOrder(user, "5", "提现", 300, false, "0");
        assertTrue(AppDriver.logIn(home, "records01", "secret1"));

        TransDetailActivity records = (TransDetailActivity) open(AppDriver.meTab(home).rvManage, 4, TransDetailActivity.class);
        assertTrue(AppDriver.waitUntil(() -> count(records) == 10));
        // onPullUpToRefresh is called directly instead of by a gesture. The second page adds the
        // remaining 2 records, so the count goes from 10 to 12.
        records.onPullUpToRefresh(records.findViewById(R.id.lv_details));
        assertTrue(AppDriver.waitUntil(() -> count(records) == 12));
        // A third pull finds nothing further, and the no_data toast is expected.
        records.onPullUpToRefresh(records.findViewById(R.id.lv_details));
        assertEquals(ctx.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());

        // a date range after paging: the rows of that range from its first page, not appended to the old ones
        pickDays(records, -1);
        // No records for yesterday, and the empty-state view is shown. Today then gives 10 rows,
        // the first page, rather than 12.
        assertTrue(AppDriver.waitUntil(() -> count(records) == 0));
        assertEquals(View.VISIBLE, records.findViewById(R.id.rl_no_data).getVisibility());
        pickDays(records, 0);
        assertTrue(AppDriver.waitUntil(() -> count(records) == 10));

        records.findViewById(R.id.tv_filter).performClick();
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_filter);
        // The type filter popup is laid out the same way as the grids, so all type rows exist
        // before they are searched.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        View withdrawals = null;
        // The row is chosen by the text of its first TextView. If no row matches, withdrawals
        // stays null when it is clicked.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (find(types.getChildAt(i), TextView.class).getText().toString().equals("提现")) {
                withdrawals = types.getChildAt(i);
            }
        }
        withdrawals.performClick();
        // Only the single 300 withdrawal matches the type filter.
        assertTrue(AppDriver.waitUntil(() -> count(records) == 1));

        ListView rows = rows(records);
        // The first position after the header views is the first record row.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof ExchangeDetailActivity);
        // The detail loads asynchronously, so an empty amount field means the data has not arrived
        // yet.
        assertTrue(AppDriver.waitUntil(() -> text(detail, R.id.tv_amount).length() > 0));
        assertEquals("提现", text(detail, R.id.tv_orderdetail_title));
        // The amount of 300 is shown with two decimals.
        assertEquals("300.00", text(detail, R.id.tv_amount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_withdraw_status).getVisibility());
        assertEquals("提交申请", text(detail, R.id.tv_step1_txt));
        assertEquals("处理中", text(detail, R.id.tv_step2_txt));
        // a withdrawal still processing reads so in its status too, not as failed
        assertEquals(ctx.getString(R.string.trans_ongoing), text(detail, R.id.tv_trans_status));
        // Index 11 is the twelfth order added, the withdrawal, because orders were added in that
        // order.
        assertEquals(user.orders.get(11).getString("order_no"), text(detail, R.id.tv_number));
    }
}
