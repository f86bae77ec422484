/*
 * Tests a live match's page opened from the lobby's live tab. It covers the map tabs, the
 * handicaps each map lists with their odds, picks going into the shared cart, and the refresh and
 * stream links. openLiveMatch walks from the lobby to the match page, and option finds one pick by
 * map, play and option text. The cart lives in ApplicationHelper.orderMap, a static that the lobby
 * and the match page both read, so EsportSteps.start clears it before each test.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.EsportRoutes;
import com.solvovo.mobile.jjb.mian.WebViewActivity;
import com.solvovo.mobile.jjb.nges.fragment.BetMatchFragment;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.nges.ui.EsportMainActivity;
import com.solvovo.mobile.jjb.nges.ui.MatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A match's page: its map tabs with their handicaps, picks into the cart, the odds refresh, the stream. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchPageTest {

    @Before
    public void startStub() {
        EsportSteps.start();
    }

    /** The live match's page, from the lobby's live tab. */
    static MatchActivity openLiveMatch(EsportMainActivity lobby) {
        MatchFragment live = EsportSteps.tab(lobby, 1);
        AppDriver.waitUntil(() -> EsportSteps.withText(live.recyclerView, R.id.ll_container, "LGD") != null);
        EsportSteps.rowOf(EsportSteps.withText(live.recyclerView, R.id.ll_container, "LGD")).performClick();
        Activity page = AppDriver.next();
        assertEquals(MatchActivity.class, page.getClass());
        MatchActivity match = (MatchActivity) page;
        // The match page is ready once its pager has map pages.
        AppDriver.waitUntil(() -> match.vp.getAdapter() != null && match.vp.getAdapter().getCount() > 0);
        AppDriver.waitUntil(() -> true);
        return match;
    }

    /** The option of a handicap (by its play) that reads the given text, on one map's page. */
    static View option(MatchActivity match, int map, String play, String desc) {
        BetMatchFragment page = null;
        // Each map page carries its handicaps as the argument under DATA_KEY. The page whose first
        // handicap has the given map as its match id is the one used.
        for (Fragment fragment : match.getSupportFragmentManager().getFragments()) {
            List<?> handicaps = (List<?>) fragment.getArguments().getSerializable(MatchActivity.DATA_KEY);
            if (String.valueOf(map).equals(((Handicap) handicaps.get(0)).getMatch_id())) {
                page = (BetMatchFragment) fragment;
            }
        }
        View handicap = EsportSteps.withText(page.recyclerView, R.id.tv_betting_point, play);
        // The play's title sits two levels below the row that holds its options, so the search for
        // the option text stays inside that row.
        View row = (View) handicap.getParent().getParent();
        return EsportSteps.withText(row, R.id.rl_left_item, desc);
    }

    @Test
    public void theMapTabsListTheHandicapsAndPicksGoIntoTheCartUpToEight() {
        EsportMainActivity lobby = EsportSteps.lobby(null);
        assertFalse(lobby.llMenuBottomClose.isShown());
        MatchActivity match = openLiveMatch(lobby);
        // Four tabs: the whole match first, then three maps.
        assertEquals("总局\n第一局\n第二局\n第三局\n", EsportSteps.all(match.tabLayout));
        assertEquals("LGD", match.tvMathLeft.getText().toString());
        assertEquals("Team Spirit", match.tvMathRight.getText().toString());
        View lgd = option(match, 0, "获胜者", "LGD");
        assertEquals("1.85", EsportSteps.text(lgd, R.id.tv_left_odds));
        assertEquals("1.95", EsportSteps.text(option(match, 0, "获胜者", "Team Spirit"), R.id.tv_left_odds));

        // the first pick opens the cart with it
        lgd.performClick();
        assertTrue(EsportSteps.popupShowing());
        assertTrue(EsportSteps.all(EsportSteps.popup()).contains("LGD\n@1.85"));
        // Closing the cart popup leaves the bottom bar showing how many picks it holds.
        EsportSteps.popup().findViewById(R.id.iv_menu_down).performClick();
        assertTrue(match.llMenuBottomClose.isShown());
        assertEquals("1", match.matchNum.getText().toString());

        // Seven more picks, three on the whole match and four on the first map, make eight with
        // the first.
        List<View> more = new ArrayList<>();
        more.add(option(match, 0, "获胜者", "Team Spirit"));
        more.add(option(match, 0, "总局数大小", "大"));
        more.add(option(match, 0, "总局数大小", "小"));
        for (String play : new String[] {"第一局获胜者", "第一局一血"}) {
            more.add(option(match, 1, play, "LGD"));
            more.add(option(match, 1, play, "Team Spirit"));
        }
        for (View pick : more.subList(0, 7)) {
            pick.performClick();
        }
        assertEquals(8, ApplicationHelper.orderMap.size());
        assertEquals("8", match.matchNum.getText().toString());
        // A ninth pick is refused with a toast naming the limit of 8, and the cart keeps its size.
        option(match, 2, "第二局获胜者", "LGD").performClick();
        assertEquals("最多选8场比赛", ShadowToast.getTextOfLatestToast());
        assertEquals(8, ApplicationHelper.orderMap.size());

        // a second tap on a pick takes it out again
        lgd.performClick();
        assertEquals(7, ApplicationHelper.orderMap.size());
        assertEquals("7", match.matchNum.getText().toString());

        // back in the lobby its bar counts the same cart and opens it
        match.findViewById(R.id.btn_left).performClick();
        assertTrue(match.isFinishing());
        assertTrue(lobby.llMenuBottomClose.isShown());
        assertEquals("7", lobby.matchNum.getText().toString());
        AppDriver.waitUntil(() -> true);
        // The bar's up arrow opens the cart popup in the lobby, which totals the 7 bets.
        lobby.findViewById(R.id.ll_menu_up).performClick();
        assertTrue(EsportSteps.popupShowing());
        assertTrue(EsportSteps.all(EsportSteps.popup()).contains("共7注，合计:"));
    }

    @Test
    public void theRefreshButtonFetchesTheOddsAndTheStreamLinkOpensTheStream() {
        BackendStub stub = BackendStub.start();
        MatchActivity match = openLiveMatch(EsportSteps.lobby(null));
        View over = option(match, 0, "总局数大小", "大");
        assertEquals("2.10", EsportSteps.text(over, R.id.tv_left_odds));
        assertFalse(over.findViewById(R.id.iv_odds).isShown());

        // Raises the option's odds on the stub from 2.10 to 2.25. The title's right button asks
        // the stub for fresh points, and the option then shows the new odds with its rise marker.
        EsportRoutes.setOdds("101021", "2.25");
        int reloads = stub.hits("/Game/reloadPoints/");
        match.findViewById(R.id.ll_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/Game/reloadPoints/") > reloads
                && "2.25".equals(EsportSteps.text(option(match, 0, "总局数大小", "大"), R.id.tv_left_odds))));
        assertTrue("the odds went up", option(match, 0, "总局数大小", "大").findViewById(R.id.iv_odds).isShown());

        // The stream link opens the web view at the stub's base url plus /live/101.
        assertTrue(match.mediaContent.isShown());
        match.mediaContent.performClick();
        Activity stream = AppDriver.next();
        assertEquals(WebViewActivity.class, stream.getClass());
        assertEquals(stub.baseUrl() + "/live/101", stream.getIntent().getStringExtra("url"));
    }
}
