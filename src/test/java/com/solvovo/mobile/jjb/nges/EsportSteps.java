/*
 * Shared helpers the e-sports tests call to reset state, make users, reach the lobby and find
 * views. start clears the app's static cart and selection fields and starts the stub. newUser adds
 * an account to the stub's state with a balance and coins. lobby goes home, logs in when a user is
 * given and taps the e-sports tile. The remaining helpers search view trees by id and text, by
 * exact label, by list row, by popup and by visible fragment, and callers mostly poll them through
 * AppDriver.waitUntil.
 */
package com.solvovo.mobile.jjb.nges;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.nges.ui.EsportMainActivity;
import com.solvovo.mobile.jjb.nges.ui.MatchFragment;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindow;

import org.robolectric.RuntimeEnvironment;

/** The steps the e-sports tests share: a user with balances, the lobby from the home tile, views by id. */
final class EsportSteps {

    /**
     * Every user made here gets this password, which lobby uses to log in.
     */
    static final String PASSWORD = "abc12345";
    /**
     * Counts the users made in this JVM so that each new name differs from the last.
     */
    private static int users;

    private EsportSteps() {
    }

    /** Clears what the app keeps in statics between screens (the cart, the picked game). */
    static BackendStub start() {
        // These fields are static and outlive any activity, so without clearing them a cart or a
        // picked game from an earlier test would carry into the next.
        ApplicationHelper.orderMap.clear();
        ApplicationHelper.shortcutinputNum = 0;
        ApplicationHelper.CartoddsChange = false;
        ApplicationHelper.matchSelect = 0;
        ApplicationHelper.matchSelectId = "0";
        ApplicationHelper.allRmb = 0;
        ApplicationHelper.allVb = 0;
        BetCarWindow.MoneyType = 1;
        return BackendStub.start();
    }

    /** A new user of the stand-in with money in the e-sports wallet and coins. */
    static BackendStub.State.User newUser(double esports, int coins) {
        // The name joins the counter and the low four digits of nanoTime, e.g. bettor3_4821. The
        // wallet key "EG" holds the e-sports money.
        BackendStub.State.User user = BackendStub.start().state.addUser("bettor" + (++users) + "_" + System.nanoTime() % 10000, PASSWORD);
        user.wallets.put("EG", esports);
        user.virtual = coins;
        return user;
    }

    /** Home, logged in as the user when one is given, then the lobby through the home page tile. */
    static EsportMainActivity lobby(BackendStub.State.User user) {
        HomeActivity home = AppDriver.home();
        if (user != null) {
            assertTrue(AppDriver.logIn(home, user.username, PASSWORD));
        }
        // Switches home to its first page, where the tiles are, before looking for one.
        home.mNavigateTabBar.changePage(0);
        AppDriver.waitUntil(() -> true);
        tapTile(home, "esport");
        Activity lobby = AppDriver.next();
        assertTrue(String.valueOf(lobby), lobby instanceof EsportMainActivity);
        EsportMainActivity es = (EsportMainActivity) lobby;
        // The lobby counts as ready once its pager has pages and its title accepts clicks.
        AppDriver.waitUntil(() -> es.vp.getAdapter().getCount() > 0 && es.tvTitle.isClickable());
        AppDriver.waitUntil(() -> true);
        return es;
    }

    /** Taps the home page tile with the given code (its picture is /img/CODE.png), once the tiles came. */
    static void tapTile(HomeActivity home, String code) {
        View[] picture = new View[1];
        // Polls until a tile matches, storing it in the array because a lambda can't assign a
        // local. If the wait ends with none, the test fails naming the code.
        AppDriver.waitUntil(() -> (picture[0] = tile(home, code)) != null);
        if (picture[0] == null) {
            throw new AssertionError("no home tile " + code);
        }
        picture[0].performClick();
    }

    private static View tile(HomeActivity home, String code) {
        RecyclerView tiles = home.findViewById(R.id.re_list);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View picture = tiles.getChildAt(i).findViewById(R.id.m_iv_jump);
            // Tiles are matched by the tag on their picture, which ends with the image path built
            // from the code. String.valueOf turns a missing tag into "null", which never matches.
            if (picture != null && String.valueOf(picture.getTag()).endsWith("/img/" + code + ".png")) {
                return picture;
            }
        }
        return null;
    }

    /** Taps a tab of the lobby by its position and returns the match list shown. */
    static MatchFragment tab(EsportMainActivity lobby, int position) {
        // The tab layout's first child holds one view per tab, so its child at the position is
        // that tab.
        ViewGroup strip = (ViewGroup) lobby.tl_sort.getChildAt(0);
        strip.getChildAt(position).performClick();
        AppDriver.waitUntil(() -> true);
        MatchFragment page = (MatchFragment) ((android.support.v4.app.FragmentPagerAdapter) lobby.vp.getAdapter()).getItem(position);
        // The page is ready when it shows rows or its empty view.
        AppDriver.waitUntil(() -> !rows(page).isEmpty() || page.noContentView.isShown());
        return page;
    }

    /** The match rows a list shows, as "team1 vs team2". */
    static String rows(MatchFragment page) {
        StringBuilder out = new StringBuilder();
        RecyclerView rv = page.recyclerView.getRecyclerView();
        // Only holders already laid out are read, because findViewHolderForAdapterPosition returns
        // null for rows that aren't bound. Rows without a left team view are skipped.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.tv_left_team) != null) {
                out.append(text(holder.itemView, R.id.tv_left_team)).append(" vs ")
                        .append(text(holder.itemView, R.id.tv_right_team)).append('\n');
            }
        }
        return out.toString();
    }

    static String text(View root, int id) {
        // Fails the test at once when the id is missing. The cast assumes the view is a TextView.
        View view = root.findViewById(id);
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }

    /** The popup window shown last (the bet cart, a picker). */
    static View popup() {
        // Robolectric keeps the latest popup shown in the application, even after it is dismissed;
        // popupShowing checks whether it is still open.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    static boolean popupShowing() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** The first shown view with the id whose text (or a child's) reads the given text. */
    static View withText(View root, int id, String text) {
        // Searches depth first, a parent before its children, so the outermost match is returned.
        // A view with the id that is hidden or lacks the text is still searched below.
        if (root.getId() == id && root.isShown() && all(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView reading exactly the text, shown or not. */
    static TextView labelled(View root, String text) {
        // Unlike withText, this compares the whole text and ignores whether the view is shown.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = labelled(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (the child of its RecyclerView) that holds the view. */
    static View rowOf(View view) {
        // Climbs to the direct child of the RecyclerView. A view outside any RecyclerView fails at
        // the top of the tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of the shown TextViews under a view, one a line, whether scrolled into sight or not. */
    static String all(View root) {
        return AppDriver.texts(root, false);
    }

    /** The fragment of the given class that is visible in the activity (pager pages included). */
    static <T extends Fragment> T visible(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A pager keeps neighbouring pages resumed too, so the user-visible hint picks the
            // page actually on screen.
            if (cls.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.isResumed()) {
                return cls.cast(fragment);
            }
        }
        return null;
    }
}
