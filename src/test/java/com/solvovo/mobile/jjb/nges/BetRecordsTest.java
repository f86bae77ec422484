/*
 * Drives the bet history screens through Robolectric against the backend stub. Each test makes a
 * user with an e-sports balance and coins and places bets through the stub's routes. It then opens
 * a screen from the lobby's more menu and reads that screen's views. Screens are reached by
 * clicks, and the activity a click started is taken with AppDriver.next. A result that a finished
 * screen returns is handed back by hand with deliver, because the test has to pass it on itself.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.EsportRoutes;
import com.solvovo.mobile.jjb.nges.ui.BettingDetailActivity;
import com.solvovo.mobile.jjb.nges.ui.BettingListActivity;
import com.solvovo.mobile.jjb.nges.ui.ConditionFilterActivity;
import com.solvovo.mobile.jjb.nges.ui.EsportMainActivity;
import com.solvovo.mobile.jjb.nges.ui.QuizBettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The user's bets: unsettled and settled lists, the record with its filters, one bet's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BetRecordsTest {

    /**
     * Runs before each test so the cart, the picked game and the other app statics left by an
     * earlier test don't leak into this one.
     */
    @Before
    public void startStub() {
        EsportSteps.start();
    }

    /** A screen of the lobby's more menu. */
    private static Activity fromMenu(EsportMainActivity lobby, int item) {
        // Opens the more popup, taps the item in it and takes the activity that tap started. The
        // wait whose condition is already true serves here and below as a pause, so the new screen
        // can settle before it is read.
        lobby.ivMore.performClick();
        EsportSteps.popup().findViewById(item).performClick();
        Activity screen = AppDriver.next();
        AppDriver.waitUntil(() -> true);
        return screen;
    }

    /** What a finished screen hands back to the one that started it for a result. */
    private static void deliver(Activity from, Activity to) {
        // The test has to pass the result on itself. This first asserts that the sending screen
        // really finished. It then feeds its result code and intent to the receiving screen
        // through receiveResult, using the sender's own start intent to match the request.
        ShadowActivity finished = shadowOf(from);
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), finished.getResultCode(), finished.getResultIntent());
        AppDriver.waitUntil(() -> true);
    }

    /** A tap on the row of a ListView that holds the view. */
    private static void tapRow(View view) {
        // Climbs from the view to the direct child of the ListView, because performItemClick needs
        // the row itself and its adapter position. A view that isn't inside a ListView climbs to
        // the top of the hierarchy and fails there.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        list.performItemClick(view, list.getPositionForView(view), 0);
    }

    @Test
    public void anUnsettledBetChangesItsOptionAndASettledOneShowsItsResult() {
        // 500 goes into the e-sports wallet with 300 coins. The two bets below stake 100 and 50.
        BackendStub.State.User user = EsportSteps.newUser(500, 300);
        EsportRoutes.Bet open = EsportRoutes.place(user, "101011", 1, 100);
        EsportRoutes.place(user, "131011", 1, 50);
        // Settles the second bet's match so it moves to the settled side. The balance traces the
        // money: 500 less both stakes (150) is 350, plus the 50 stake paid at 1.85 (92.50), gives
        // 442.50.
        EsportRoutes.finish("131", 0);
        assertEquals(442.50, user.wallets.get("EG"), 0.001);

        // The second menu entry opens the bet list, which starts on its unsettled side.
        Activity list = fromMenu(EsportSteps.lobby(user), R.id.menu2);
        assertEquals(BettingListActivity.class, list.getClass());
        // Waits for the rows to load before reading one. withText only returns shown rows whose
        // texts contain the name.
        AppDriver.waitUntil(() -> EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "LGD") != null);
        View row = EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "LGD");
        assertEquals("获胜者", EsportSteps.text(row, R.id.tv_play_name));
        assertEquals("LGD @1.85", EsportSteps.text(row, R.id.tv_team_odds));
        assertEquals("100", EsportSteps.text(row, R.id.tv_quiz_amount));
        assertEquals("改投", EsportSteps.text(row, R.id.tv_quiz_status));

        // Tapping the status of an unsettled bet asks for the change in a popup. Confirming sends
        // the change to the stub, which rewrites the bet's option. The row then reloads with the
        // other team at that team's odds and a changed status.
        row.findViewById(R.id.tv_quiz_status).performClick();
        View window = EsportSteps.popup();
        window.findViewById(R.id.tv_comfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "改投成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("101012", open.option);
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "Team Spirit @1.95") != null));
        View changed = EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "Team Spirit @1.95");
        assertEquals("已改投", EsportSteps.text(changed, R.id.tv_quiz_status));

        // The bottom switch turns to settled bets. The settled bet shows its profit, 50 × 1.85 −
        // 50 = 42.50, and the bet that is still open no longer shows on this side.
        list.findViewById(R.id.tv_change_bottom).performClick();
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "Tundra") != null));
        View settled = EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "Tundra");
        assertEquals("Tundra @1.85", EsportSteps.text(settled, R.id.tv_team_odds));
        assertEquals("+42.50", EsportSteps.text(settled, R.id.tv_quiz_status_txt));
        assertFalse(EsportSteps.all(list.getWindow().getDecorView()).contains("LGD"));
    }

    @Test
    public void theRecordFiltersByGameAndByDatesAndABetsDetailChangesItsOption() {
        BackendStub.State.User user = EsportSteps.newUser(500, 300);
        EsportRoutes.place(user, "101011", 1, 100);
        // The second bet is kept so that the change made later from its detail can be checked on
        // the stub.
        EsportRoutes.Bet lol = EsportRoutes.place(user, "102011", 2, 50);

        // The third menu entry opens the betting record, which lists every bet with its play and
        // team on one line.
        Activity record = fromMenu(EsportSteps.lobby(user), R.id.menu3);
        assertEquals(QuizBettingActivity.class, record.getClass());
        View screen = record.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.all(screen).contains("获胜者 LGD")));
        assertTrue(EsportSteps.all(screen).contains("获胜者 EDG"));

        // by game, on the filter page
        // the filter page opens once the game types have come
        assertTrue(AppDriver.waitUntil(() -> {
            // The click is repeated inside the wait because it only starts the filter screen once
            // the game types have loaded. peekNextStartedActivity shows whether a start happened
            // without consuming it, so AppDriver.next can still take it.
            record.findViewById(R.id.tv_date).performClick();
            return shadowOf(record.getApplication()).peekNextStartedActivity() != null;
        }));
        Activity filter = AppDriver.next();
        assertEquals(ConditionFilterActivity.class, filter.getClass());
        // Picking a game and handing the result back narrows the record to that game's bets. The
        // first bet drops out, the second stays, and the game's name shows as the condition.
        EsportSteps.withText(filter.getWindow().getDecorView(), R.id.rb_item, "英雄联盟").performClick();
        deliver(filter, record);
        assertTrue(AppDriver.waitUntil(() -> !EsportSteps.all(screen).contains("获胜者 LGD")));
        assertTrue(EsportSteps.all(screen).contains("获胜者 EDG"));
        assertEquals("英雄联盟", EsportSteps.text(screen, R.id.tv_type_condition));

        // by dates: a start after the end is refused, yesterday alone holds none of today's bets
        record.findViewById(R.id.tv_date).performClick();
        View dates = EsportSteps.popup();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The end side is selected with its radio button first, so the picked date goes to the
        // end. The start keeps its value, which the refusal shows is later than yesterday.
        dates.findViewById(R.id.rb_end_date).performClick();
        ((DatePicker) dates.findViewById(R.id.dp_choice_to)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        dates.findViewById(R.id.tv_complete).performClick();
        assertEquals("开始时间不能晚于结束时间，请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(EsportSteps.popupShowing());
        // With both ends on yesterday the range is valid. Both bets were placed today, so the
        // record shows its empty view.
        dates.findViewById(R.id.rb_start_date).performClick();
        ((DatePicker) dates.findViewById(R.id.dp_choice_from)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        dates.findViewById(R.id.tv_complete).performClick();
        assertTrue(AppDriver.waitUntil(() -> record.findViewById(R.id.rl_no_data).isShown()));

        // back to this month: the bet's detail, and its option changed there
        record.findViewById(R.id.tv_end_date_condition).performClick();
        View end = EsportSteps.popup();
        // Only the end moves back to today; the start stays on yesterday, so the range covers
        // today's bets again.
        Calendar today = Calendar.getInstance();
        ((DatePicker) end.findViewById(R.id.dp_choice_to)).updateDate(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        end.findViewById(R.id.tv_complete).performClick();
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.all(screen).contains("获胜者 EDG")));
        // Record rows sit in a ListView, so the tap goes through tapRow instead of a click on the
        // text.
        tapRow(EsportSteps.withText(screen, R.id.tv_bet_detail, "获胜者 EDG"));
        Activity detail = AppDriver.next();
        assertEquals(BettingDetailActivity.class, detail.getClass());
        assertEquals("EDG vs RNG", EsportSteps.text(detail.getWindow().getDecorView(), R.id.tv_match_team));
        assertEquals("@1.85", EsportSteps.text(detail.getWindow().getDecorView(), R.id.tv_odds_quiz_txt));
        assertEquals("50", EsportSteps.text(detail.getWindow().getDecorView(), R.id.tv_amount_quiz_txt));

        // The detail offers the same change as the list. After confirming, the button shows its
        // changed label and the stub's bet holds the new option.
        detail.findViewById(R.id.tv_change_team).performClick();
        EsportSteps.popup().findViewById(R.id.tv_comfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "改投成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已改投", EsportSteps.text(detail.getWindow().getDecorView(), R.id.tv_change_team));
        assertEquals("102012", lol.option);
    }

    @Test
    public void aChangeTheServerRefusesSaysWhy() {
        BackendStub.State.User user = EsportSteps.newUser(500, 300);
        EsportRoutes.Bet bet = EsportRoutes.place(user, "101011", 1, 20);
        Activity list = fromMenu(EsportSteps.lobby(user), R.id.menu2);
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "LGD") != null));
        // Tapping an unsettled row itself, not its status, opens the bet's detail screen.
        EsportSteps.withText(list.getWindow().getDecorView(), R.id.ll_item_view, "LGD").performClick();
        Activity detail = AppDriver.next();
        assertEquals(BettingDetailActivity.class, detail.getClass());

        // meanwhile the bet was changed on another device
        assertEquals(null, EsportRoutes.change(bet, "101012"));
        // The app's change now meets a bet that was already changed, so the stub refuses it. The
        // refusal's message shows as a toast and the button keeps its unchanged label.
        detail.findViewById(R.id.tv_change_team).performClick();
        EsportSteps.popup().findViewById(R.id.tv_comfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "该注单不能改投".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("改投", EsportSteps.text(detail.getWindow().getDecorView(), R.id.tv_change_team));
    }
}
