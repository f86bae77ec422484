/*
 * Checks the e-sports lobby as reached from the home page tile, first logged out and then logged
 * in. The first test reads the tab strip's labels and counts and the matches of two tabs. It also
 * checks how a game picked from the title popup filters those matches. The second test opens the
 * more menu showing the user's balances and follows its entry to the bet list. It then checks that
 * the back button finishes the lobby with RESULT_OK.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.nges.ui.BettingListActivity;
import com.solvovo.mobile.jjb.nges.ui.EsportMainActivity;
import com.solvovo.mobile.jjb.nges.ui.MatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-sports lobby, opened from its home page tile, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EsportLobbyTest {

    @Before
    public void startStub() {
        EsportSteps.start();
    }

    @Test
    public void theTabsShowTheirCountsAndAGamePickFiltersTheMatches() {
        EsportMainActivity lobby = EsportSteps.lobby(null);
        // The tab labels get their counts once the stub answers. The pattern fixes the live count
        // at 1 and allows any number for the other two counted tabs, while the results tab carries
        // no count.
        AppDriver.waitUntil(() -> EsportSteps.all(lobby.tl_sort).contains("滚盘 1"));
        String tabs = EsportSteps.all(lobby.tl_sort);
        assertTrue(tabs, tabs.matches("今日 \\d+\n滚盘 1\n早盘 \\d+\n赛果\n"));
        assertEquals("电竞赛事 ", lobby.tvTitle.getText().toString());
        assertFalse("logged out: no more button", lobby.ivMore.isShown());

        MatchFragment today = EsportSteps.tab(lobby, 0);
        assertTrue(EsportSteps.rows(today), EsportSteps.rows(today).contains("EDG vs RNG"));
        MatchFragment live = EsportSteps.tab(lobby, 1);
        assertTrue(AppDriver.waitUntil(() -> "LGD vs Team Spirit\n".equals(EsportSteps.rows(live))));

        // The title opens a popup of games. Picking one closes the popup and puts the game's name
        // in the title.
        lobby.tvTitle.performClick();
        AppDriver.waitUntil(() -> true);
        EsportSteps.rowOf(EsportSteps.withText(EsportSteps.popup(), R.id.tv_type_name, "DOTA2")).performClick();
        AppDriver.waitUntil(() -> !EsportSteps.popupShowing());
        assertEquals("DOTA2", lobby.tvTitle.getText().toString());
        // no DOTA2 match is still to play today; the live one is DOTA2
        assertTrue(AppDriver.waitUntil(() -> today.noContentView.isShown()));
        EsportSteps.tab(lobby, 1);
        assertTrue(AppDriver.waitUntil(() -> "LGD vs Team Spirit\n".equals(EsportSteps.rows(live))));
    }

    @Test
    public void loggedInTheMoreMenuShowsTheBalancesAndOpensTheBetListsAndBackCloses() {
        EsportMainActivity lobby = EsportSteps.lobby(EsportSteps.newUser(500, 300));
        assertTrue(lobby.ivMore.isShown());
        // the menu shows the balances the lobby last fetched
        View[] menu = new View[1];
        // The menu is opened again on each try until both balance texts are filled, since the
        // balances come from a fetch that may not be done at the first click. The array lets the
        // lambda hand the popup out.
        assertTrue(AppDriver.waitUntil(() -> {
            lobby.ivMore.performClick();
            menu[0] = EsportSteps.popup();
            return EsportSteps.text(menu[0], R.id.tv_menu_amount).length() > 0
                    && EsportSteps.text(menu[0], R.id.tv_menu_vamount).length() > 0;
        }));
        // Money shows with a currency sign and two decimals; coins show as a whole number.
        assertEquals("¥500.00", EsportSteps.text(menu[0], R.id.tv_menu_amount));
        assertEquals("300", EsportSteps.text(menu[0], R.id.tv_menu_vamount));

        menu[0].findViewById(R.id.menu2).performClick();
        Activity list = AppDriver.next();
        assertTrue(String.valueOf(list), list instanceof BettingListActivity);
        // The list is started with type "0", the unsettled side, which its title bar names.
        assertEquals("0", list.getIntent().getStringExtra("type"));
        assertTrue(EsportSteps.all(list.findViewById(R.id.titlebar_settlement)).contains("未结算"));

        lobby.ivLeft.performClick();
        assertTrue(lobby.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lobby).getResultCode());
    }
}
