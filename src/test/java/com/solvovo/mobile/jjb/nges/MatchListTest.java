/*
 * Exercises one tab's match list in the lobby, logged out, against the stub. It covers the day in
 * the date bar, the arrows and the calendar that move it, and paging in ten matches as the list
 * nears its end. It also covers pull to refresh and opening a match from a results row. day
 * formats today plus an offset the way the date bar begins, and matches counts the loaded rows
 * without the footer.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.nges.model.BetItem;
import com.solvovo.mobile.jjb.nges.ui.EsportMainActivity;
import com.solvovo.mobile.jjb.nges.ui.MatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** One tab's match list: its day, more rows on scrolling, a match opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchListTest {

    @Before
    public void startStub() {
        EsportSteps.start();
    }

    @Test
    public void theDayArrowsStepThroughDaysAndTheNextPageLoadsNearTheEnd() {
        EsportMainActivity lobby = EsportSteps.lobby(null);
        // Tab 2 has a date bar starting at today.
        MatchFragment early = EsportSteps.tab(lobby, 2);
        assertTrue(early.rlCenter.isShown());
        assertTrue(early.tvDate.getText().toString().startsWith(day(0)));
        assertTrue("no day before today", AppDriver.waitUntil(() -> !early.tvBefore.isClickable()));

        // Moving to tomorrow reloads the list; scrolling near its end then asks for a second page,
        // so more than 10 matches load.
        early.tvAfter.performClick();
        RecyclerView list = early.recyclerView.getRecyclerView();
        // a page is 10 matches; the list asks for the next one as its end comes near
        assertTrue(AppDriver.waitUntil(() -> matches(list) > 10));
        assertTrue(early.tvDate.getText().toString().startsWith(day(1)));
        assertTrue(early.tvBefore.isClickable());

        // pulling down reloads the day from its first page and the lobby's counts
        BackendStub stub = BackendStub.start();
        int counts = stub.hits("/game/getGameTopNum/");
        early.recyclerView.onRefresh();
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/game/getGameTopNum/") > counts && matches(list) == 10));
        // A long scroll brings the list's end near, which loads the next page.
        list.scrollBy(0, 100000);
        assertTrue(AppDriver.waitUntil(() -> matches(list) > 10));

        // Stepping back to today turns the previous-day arrow off again.
        early.tvBefore.performClick();
        assertTrue(AppDriver.waitUntil(() -> early.tvDate.getText().toString().startsWith(day(0))));
        AppDriver.waitUntil(() -> true);
        assertFalse(early.tvBefore.isClickable());
    }

    @Test
    public void theCalendarPicksADayOfResultsAndARowOpensItsMatch() {
        EsportMainActivity lobby = EsportSteps.lobby(null);
        // Tab 3 shows results, which end at today, so its next-day arrow is off at first.
        MatchFragment results = EsportSteps.tab(lobby, 3);
        assertTrue("no day after today", AppDriver.waitUntil(() -> !results.tvAfter.isClickable()));

        // The calendar popup takes yesterday, and its right-hand button confirms and reloads that
        // day.
        results.ivCalender.performClick();
        View picker = EsportSteps.popup();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) picker.findViewById(R.id.pop_datepicker)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_right_date).performClick();
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.rows(results).contains("OG vs Team Secret")));
        assertTrue(results.tvDate.getText().toString().startsWith(day(-1)));
        View row = EsportSteps.withText(results.recyclerView, R.id.ll_container, "OG");
        // The row shows 2 on the left side and 1 on the right.
        assertEquals("2", EsportSteps.text(row, R.id.tv_left_prc));
        assertEquals("1", EsportSteps.text(row, R.id.tv_right_prc));
        assertTrue(results.tvAfter.isClickable());

        // The tap starts the match page with the match's BetItem as the serializable extra "bet".
        // Its id is the stub's id for that match.
        EsportSteps.rowOf(row).performClick();
        Activity match = AppDriver.next();
        assertEquals(MatchActivity.class, match.getClass());
        assertEquals("91", ((BetItem) match.getIntent().getSerializableExtra("bet")).getId());
    }

    /** Matches loaded in the list (the adapter also counts its footer). */
    private static int matches(RecyclerView list) {
        // For example, an adapter count of 11 means 10 matches.
        return list.getAdapter().getItemCount() - 1;
    }

    /**
     * Formats the date as year-month-day with Locale.CHINA, so the text doesn't depend on the test
     * machine's default locale.
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
