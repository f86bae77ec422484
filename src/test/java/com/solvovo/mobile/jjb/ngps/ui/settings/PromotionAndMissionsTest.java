/*
 * Covers two person-tab flows: the promotion screen's invite link, its clipboard copy and its
 * invite code edit; and the mission center's claim of a finished task's prize, together with the
 * task log. Screens open from person-tab grids that laidOut() lays out at full height, and tap()
 * turns a click into the text of the toast it caused. The mission test seeds the stub user with a
 * phone number and a virtual balance. It then checks that two quick claims credit the prize once
 * and that the log lists one entry.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.PromotionActivity;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.MissionCenterActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.TaskLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromotionAndMissionsTest {

    /**
     * Resolves string resources for expected texts.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    /** A list laid out at its full height, every row present. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // A fixed width with unbounded height lets every row be laid out and bound, so getChildAt
        // can reach any of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /**
     * Clicks the grid child at that position, then asserts which screen opened.
     */
    private static Activity open(RecyclerView grid, int position, Class<?> screen) {
        laidOut(grid).getChildAt(position).performClick();
        Activity next = AppDriver.next();
        assertEquals(screen, next.getClass());
        return next;
    }

    /**
     * Two overloads, one for a row view and one for an activity, both reading a TextView's text by
     * id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String tap(View v) {
        AppDriver.waitUntil(() -> true);
        // Counts toasts before the click and waits for a higher count, so only the toast caused by
        // this click is returned.
        int toasts = ShadowToast.shownToastCount();
        v.performClick();
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePromotionLinkIsCopiedAndTheInviteCodeChanged() {
        HomeActivity home = AppDriver.home();
        stub.state.addUser("promo01", "secret1");
        assertTrue(AppDriver.logIn(home, "promo01", "secret1"));
        Activity promotion = open(AppDriver.meTab(home).rvRecommend, 1, PromotionActivity.class);
        assertTrue(AppDriver.waitUntil(() -> text(promotion, R.id.tv_link).length() > 0));
        String link = text(promotion, R.id.tv_link);
        String code = text(promotion, R.id.et_code);
        // The link must sit under the stub's base URL and end with invite= followed by the code
        // shown in the field.
        assertTrue(link, link.startsWith(stub.baseUrl()) && link.endsWith("invite=" + code));
        // A new user has no registrations.
        assertEquals("0", text(promotion, R.id.tv_count_register));

        assertEquals(ctx.getString(R.string.copy_paste_txt), tap(promotion.findViewById(R.id.bt_copy_link)));
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the shown link exactly.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View edit = promotion.findViewById(R.id.tv_bnt_code);
        EditText field = promotion.findViewById(R.id.et_code);
        // The code field stays disabled until the edit button is pressed; the same button then
        // saves.
        assertFalse(field.isEnabled());
        edit.performClick();
        assertTrue(field.isEnabled());
        field.setText("abc12");
        // A five-character code is refused by the length rule; the ten-character code is accepted.
        assertEquals("不能少于6位", tap(edit));
        field.setText("MYTEAM2018");
        assertEquals("保存成功", tap(edit));
        // After a save the link is reloaded with the new code, the button shows its edit label
        // again, and the field is disabled.
        assertTrue(AppDriver.waitUntil(() -> text(promotion, R.id.tv_link).endsWith("invite=MYTEAM2018")));
        assertEquals("修改邀请码", text(promotion, R.id.tv_bnt_code));
        assertFalse(field.isEnabled());
    }

    /** The row of a task by its title in a mission list. */
    private static View task(RecyclerView list, String title) {
        // Lays the list out first so all rows exist, then matches rows by tv_mission_name. It
        // throws an AssertionError naming the title if no row has it.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_mission_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no task " + title);
    }

    @Test
    public void aFinishedTasksPrizeIsClaimedOnceAndLogged() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("tasks01", "secret1");
        // A phone number makes the bind-phone task finished. A virtual balance of 100 gives a
        // baseline: one +10 prize makes 110.
        user.tel = "13655556666";
        user.virtual = 100;
        assertTrue(AppDriver.logIn(home, "tasks01", "secret1"));
        Activity missions = open(AppDriver.meTab(home).rvApplication, 4, MissionCenterActivity.class);
        RecyclerView newTasks = missions.findViewById(R.id.rv_new);
        // An attached adapter is the sign that the mission lists have loaded.
        assertTrue(AppDriver.waitUntil(() -> newTasks.getAdapter() != null));
        View phone = task(newTasks, "绑定手机号");
        View card = task(newTasks, "绑定银行卡");
        // The bind-phone task can be claimed, while the bank-card task is not finished and shows 0
        // progress.
        assertEquals(ctx.getString(R.string.receive), text(phone, R.id.tv_mission_status));
        assertEquals("+20" + ctx.getString(R.string.experience_txt) + ",+10BB", text(phone, R.id.tv_reward));
        assertEquals(ctx.getString(R.string.beendone), text(card, R.id.tv_mission_status));
        assertEquals("0", text(card, R.id.tv_num_mission));
        assertEquals(View.VISIBLE, missions.findViewById(R.id.rv_daily).getVisibility());

        // a double tap: the second claim reaches the server before the list reloads and is refused
        View claim = phone.findViewById(R.id.tv_mission_status);
        claim.performClick();
        // The count is read after the first click but before its reply has produced a toast, so
        // the wait needs two new toasts: one for each claim.
        int toasts = ShadowToast.shownToastCount();
        claim.performClick();
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() >= toasts + 2);
        // 100 + 10 = 110 proves the prize was credited once; a second credit would give 120.
        assertEquals(110, user.virtual);
        assertTrue(ShadowToast.showedToast("领取成功"));
        assertTrue(ShadowToast.showedToast("奖励已领取"));
        // task() lays the list out again, so it finds the row as rebound after the reload.
        assertTrue(AppDriver.waitUntil(() -> ctx.getString(R.string.received)
                .equals(text(task(newTasks, "绑定手机号"), R.id.tv_mission_status))));

        missions.findViewById(R.id.iv_right).performClick();
        Activity log = AppDriver.next();
        assertTrue(log instanceof TaskLogActivity);
        ListView rows = log.findViewById(R.id.lv_task_log);
        // Only one claim was logged, even though two were sent.
        assertEquals(1, rows.getAdapter().getCount());
        // The row is built straight from the adapter, because the log list is never laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("绑定手机号", text(row, R.id.tv_log_task));
        assertEquals("+20" + ctx.getString(R.string.experience_txt) + ",+10NB", text(row, R.id.tv_log_reward));
    }
}
