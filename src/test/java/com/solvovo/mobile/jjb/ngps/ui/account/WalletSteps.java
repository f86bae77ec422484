/*
 * Helpers shared by the wallet tests. They create users in BackendStub's state, bind cards
 * straight into that state, and log in through the app via AppDriver. They also locate the account
 * tab's child fragments and views. Calls go in the order newUser, optionally bindCard, logIn, then
 * openTab or page, because the tab loads the user's data at login.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.CommonTabLayout;

import org.robolectric.RuntimeEnvironment;

/** Steps the wallet tests share: a user of their own, logged in through the app; the account tab's pages. */
final class WalletSteps {

    /**
     * Counts users made by newUser in this JVM and is never reset, so no two calls in a run give
     * the same name.
     */
    private static int users;

    private WalletSteps() {
    }

    /** A new user of the stand-in with these balances. */
    static BackendStub.State.User newUser(double money, int virtual) {
        // The name is "wallet", the counter, "x", then nanoTime modulo 100000, e.g.
        // "wallet3x48211"; the password is fixed.
        BackendStub.State.User user = BackendStub.start().state.addUser("wallet" + (++users) + "x" + System.nanoTime() % 100000, "pw123456");
        user.money = money;
        user.virtual = virtual;
        return user;
    }

    /** A card bound to the user (as the card screens leave it). */
    static JSONObject bindCard(BackendStub.State.User user, String id, String bank, String account) {
        JSONObject card = new JSONObject();
        card.put("id", id);
        card.put("bank_id", "1");
        card.put("bank_name", bank);
        card.put("account", account);
        card.put("account_name", "张三");
        // Masked as "**** " plus the last four characters, so an account ending 2222 gives "****
        // 2222". The account needs at least four characters or substring throws.
        card.put("show_acount", "**** " + account.substring(account.length() - 4));
        card.put("logo", "");
        // Only the first card bound to a user becomes the default.
        card.put("setdefault", user.cards.isEmpty() ? "1" : "0");
        user.cards.add(card);
        return card;
    }

    /** From the start to Home, logged in through the account tab, which then shows its first page. */
    static HomeActivity logIn(BackendStub.State.User user) {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, user.username, user.password));
        // Lets the app run after login, so the account tab and its first page are attached before
        // callers look them up.
        AppDriver.run(200);
        return home;
    }

    /** Taps sub-tab i of the account tab (0 transfer, 1 exchange, 2 recharge, 3 withdraw); its page. */
    static <T extends Fragment> T openTab(HomeActivity home, int i, Class<T> cls) {
        CommonTabLayout tabs = home.findViewById(R.id.tl_top);
        // getChildAt returns null past the last tab, so an index outside 0 to 3 fails with a
        // NullPointerException.
        tabs.getChildAt(i).performClick();
        AppDriver.run(200);
        return page(cls);
    }

    /** The account tab's page of that class. */
    static <T extends Fragment> T page(Class<T> cls) {
        // Reads the static AccountFragment.fragment, so the account tab must already exist, e.g.
        // after logIn.
        for (Fragment f : AccountFragment.fragment.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** What the popup window shown last holds. */
    static View popup() {
        // Take this right after the tap that shows the popup, since any later popup becomes the
        // latest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits until the view tree shows this text. */
    static boolean shows(View view, String text) {
        // waitUntil returns false instead of throwing when the text never appears, so callers
        // assert the result.
        return AppDriver.waitUntil(() -> AppDriver.texts(view).contains(text));
    }

    /** The text of a TextView of a page (pages other than the first may still be sliding in). */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until that TextView reads this text. */
    static boolean reads(View root, int id, String expected) {
        return AppDriver.waitUntil(() -> expected.equals(text(root, id)));
    }
}
