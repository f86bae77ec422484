/*
 * Tests of the esports bet cart, run against the stub on a 360 by 1600 dp screen. Helpers open the
 * live match page for a user and make picks by tab index, market and option, closing the cart
 * popup a pick opens. The cart is then reopened from the bottom bar. Stakes are typed on the
 * cart's keypad. The tests check capping to the balance, totals, placing, deleting and clearing,
 * and the logged-out path through limit checks, odds changes and login. Picks are held in
 * ApplicationHelper.orderMap, which the tests read directly.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.EsportRoutes;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The bet cart, logged in (stakes, currency, delete, clear, placing) and logged out (limits, odds, login). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BetCartTest {

    private BackendStub stub;

    @Before
    public void startStub() {
        // EsportSteps.start is used, not BackendStub.start, and it returns the stub.
        stub = EsportSteps.start();
    }

    /** The live match's page with the given picks made; the cart the first pick opened is closed. */
    private static MatchActivity picked(BackendStub.State.User user, String[]... picks) {
        // The logged-out test passes null as the user.
        MatchActivity match = MatchPageTest.openLiveMatch(EsportSteps.lobby(user));
        for (String[] pick : picks) {
            // pick[0] is parsed as the tab index. pick[1] and pick[2] name the market and the
            // option.
            MatchPageTest.option(match, Integer.parseInt(pick[0]), pick[1], pick[2]).performClick();
            // The close button is tapped only when a popup is showing, since a later pick may not
            // open one.
            if (EsportSteps.popupShowing()) {
                EsportSteps.popup().findViewById(R.id.iv_menu_down).performClick();
            }
        }
        return match;
    }

    /** The cart, opened from the page's bottom bar. */
    private static View openCart(MatchActivity match) {
        AppDriver.run(1100);
        match.popUp.performClick();
        assertTrue(EsportSteps.popupShowing());
        AppDriver.waitUntil(() -> true);
        return EsportSteps.popup();
    }

    private static void keys(View keypad, int... ids) {
        for (int id : ids) {
            keypad.findViewById(id).performClick();
        }
    }

    @Test
    public void aStakeForAllIsKeptWithinTheBalanceAndPlacedCoinBetsLowerIt() {
        // The balances are those the wait below checks: 500 in cash and 300 in coins.
        BackendStub.State.User user = EsportSteps.newUser(500, 300);
        MatchActivity match = picked(user, new String[] {"0", "获胜者", "LGD"}, new String[] {"0", "获胜者", "Team Spirit"});
        AppDriver.waitUntil(() -> ApplicationHelper.allRmb == 500 && ApplicationHelper.allVb == 300);
        View cart = openCart(match);
        assertTrue(EsportSteps.all(cart).contains("共2注，合计:"));

        // 999 each would be more than the 500 there is: each gets half
        View keypad = cart.findViewById(R.id.input_ll);
        // Typing 999 asks for 999 on each of the 2 picks, 1998 in all. Each stake is cut to 500 /
        // 2 = 250, for a total of 500.
        keys(keypad, R.id.tv_9, R.id.tv_9, R.id.tv_9);
        assertEquals("250", ((EditText) keypad.findViewById(R.id.et_text)).getText().toString());
        assertEquals("¥500", EsportSteps.text(cart, R.id.total_bet));

        RadioButton coins = keypad.findViewById(R.id.rb_xn);
        // The coin button is marked pressed before the click, as a real touch would leave it.
        coins.setPressed(true);
        coins.performClick();
        // Switching currency clears the typed stake.
        assertEquals("", ((EditText) keypad.findViewById(R.id.et_text)).getText().toString());
        keys(keypad, R.id.tv_9, R.id.tv_9, R.id.tv_9);
        // The same 999 is now capped by the 300 coins: 300 / 2 = 150 each, 300 in all, shown
        // without the currency sign.
        assertEquals("150", ((EditText) keypad.findViewById(R.id.et_text)).getText().toString());
        assertEquals("300", EsportSteps.text(cart, R.id.total_bet));

        cart.findViewById(R.id.ll_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast())));
        // Both bets use coins, so the coin balance falls from 300 to 0 while the EG wallet keeps
        // 500. Each bet records moneyType 2.
        assertEquals(0, user.virtual);
        assertEquals(500.0, user.wallets.get("EG"), 0.001);
        List<EsportRoutes.Bet> bets = EsportRoutes.bets(user);
        assertEquals(2, bets.size());
        assertEquals(150, bets.get(0).amount);
        assertEquals(2, bets.get(0).moneyType);
        // A placed bet empties the picks and closes both the cart and the bottom close bar.
        assertTrue(ApplicationHelper.orderMap.isEmpty());
        assertFalse(EsportSteps.popupShowing());
        assertFalse(match.llMenuBottomClose.isShown());
    }

    @Test
    public void onePickTakesItsOwnStakeAndPicksAreDeletedOneOrAll() {
        // Three picks on tab 1: two from one market and one from another.
        MatchActivity match = picked(EsportSteps.newUser(500, 300), new String[] {"1", "第一局获胜者", "LGD"},
                new String[] {"1", "第一局获胜者", "Team Spirit"}, new String[] {"1", "第一局一血", "LGD"});
        AppDriver.waitUntil(() -> ApplicationHelper.allRmb == 500);
        View cart = openCart(match);
        RecyclerView rows = cart.findViewById(R.id.rv);
        assertEquals(3, rows.getAdapter().getItemCount());

        View first = rows.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A touch-up on the row's stake field comes before the keys, so they type into that row.
        first.findViewById(R.id.et_text).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        keys(first, R.id.tv_1, R.id.tv_0, R.id.tv_0);
        assertEquals("100", ((EditText) first.findViewById(R.id.et_text)).getText().toString());
        // The row shows its own possible win, 90 for a stake of 100. The total counts only this
        // stake.
        assertEquals("可盈额：90", EsportSteps.text(first, R.id.tv_p));
        assertEquals("¥100", EsportSteps.text(cart, R.id.total_bet));

        // a stake typed up to the balance still free (500 - 100 - 36) stays as typed
        rows.scrollToPosition(1);
        AppDriver.waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.et_text).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        keys(second, R.id.tv_3, R.id.tv_6, R.id.tv_4);
        // 364 is accepted whole. The three deletes then clear it, so the total is back to 100.
        assertEquals("364", ((EditText) second.findViewById(R.id.et_text)).getText().toString());
        keys(second, R.id.tv_del, R.id.tv_del, R.id.tv_del);
        assertEquals("¥100", EsportSteps.text(cart, R.id.total_bet));
        rows.scrollToPosition(0);
        AppDriver.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The first row's holder is looked up again after scrolling back, not reused from before.
        first = rows.findViewHolderForAdapterPosition(0).itemView;

        // swipe the staked pick open and delete it
        SwipeMenuLayout swiped = (SwipeMenuLayout) first;
        swiped.smoothOpenRightMenu(0);
        // Even with a duration of 0 the menu opens by scrolling. The loop advances the looper and
        // computeScroll up to five times, until the menu reports open.
        for (int i = 0; i < 5 && !swiped.isRightMenuOpen(); i++) {
            AppDriver.run(100);
            swiped.computeScroll();
        }
        assertTrue(swiped.isRightMenuOpen());
        deleteItem(first).performClick();
        AppDriver.waitUntil(() -> true);
        // Deleting the staked pick leaves 2 picks, shown in the bar's count. The total drops to 0
        // because the others had no stake.
        assertEquals(2, ApplicationHelper.orderMap.size());
        assertEquals("2", match.matchNum.getText().toString());
        assertEquals("¥0", EsportSteps.text(cart, R.id.total_bet));

        // Clearing everything asks for confirmation. The dialog's positive button empties the
        // picks and closes the cart.
        cart.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        AppDriver.waitUntil(() -> true);
        assertTrue(ApplicationHelper.orderMap.isEmpty());
        assertFalse(EsportSteps.popupShowing());
        assertFalse(match.llMenuBottomClose.isShown());
    }

    @Test
    public void loggedOutTheCartChecksTheLimitsShowsChangedOddsAndLeadsToLogin() {
        // The reload count is taken before the pick, so the cart's odds refresh that follows can
        // be detected.
        int reloads = stub.hits("/Game/reloadPoints/");
        MatchActivity match = picked(null, new String[] {"0", "总局数大小", "小"});
        // Even logged out, a pick calls the limit-check route.
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/game/checkPlay/") > 0));
        // the cart the pick opened has had its odds (it shares the picks with the next one)
        AppDriver.waitUntil(() -> stub.hits("/Game/reloadPoints/") > reloads);
        AppDriver.run(500);
        // The odds change on the stub only after the first reload, so the reopened cart's refresh
        // sees 1.65.
        EsportRoutes.setOdds("101022", "1.65");

        View cart = openCart(match);
        // Changed odds switch the confirm label. The first confirm tap accepts the change and
        // restores the place-bet label.
        assertTrue(AppDriver.waitUntil(() -> "接受赔率变更".equals(EsportSteps.text(cart, R.id.tv_commit))));
        assertTrue(AppDriver.waitUntil(() -> EsportSteps.all(cart).contains("@1.65")));
        cart.findViewById(R.id.ll_confirm).performClick();
        assertEquals("立即投注", EsportSteps.text(cart, R.id.tv_commit));

        AppDriver.run(1100);
        // The second confirm tap, logged out, closes the cart and starts LoginActivity.
        cart.findViewById(R.id.ll_confirm).performClick();
        assertFalse(EsportSteps.popupShowing());
        assertEquals(LoginActivity.class, AppDriver.next().getClass());
    }

    /** The swipe menu's delete item of a cart row. */
    private static View deleteItem(View row) {
        View label = EsportSteps.labelled(row, "删除");
        // Returns the labelled view's parent, the view that takes the click.
        return (View) label.getParent();
    }
}
