/*
 * Robolectric tests that open the sports screen from its tile on the home tab, then check what its
 * WebView loads and how the screen closes. openSports is the path both tests share. It switches
 * the tab bar to page 0 and polls the tile list until a bound tile's tag ends in the sports
 * picture path. It then clicks that tile and expects the next started activity to be
 * SportsActivity. Each test first starts a fresh BackendStub, whose baseUrl begins the page
 * address the test expects.
 */
package com.solvovo.mobile.jjb.ngpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sports page, opened from its home page tile: the site's address from the stand-in, with the token. */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    /**
     * Set before each test by startStub. Its baseUrl begins the page address that both tests
     * expect.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static Activity openSports(HomeActivity home) {
        home.mNavigateTabBar.changePage(0);
        AppDriver.waitUntil(() -> true);
        RecyclerView tiles = home.findViewById(R.id.re_list);
        // A one-element array, because the lambda below may only assign to effectively final
        // locals. If several tiles match, the last one found is kept.
        View[] picture = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                View tile = tiles.getChildAt(i).findViewById(R.id.m_iv_jump);
                // String.valueOf turns a null tag into "null", so a tile without a tag fails the
                // suffix check instead of throwing.
                if (tile != null && String.valueOf(tile.getTag()).endsWith("/img/sport.png")) {
                    picture[0] = tile;
                }
            }
            return picture[0] != null;
        }));
        picture[0].performClick();
        Activity sports = AppDriver.next();
        assertEquals(SportsActivity.class, sports.getClass());
        return sports;
    }

    @Test
    public void loggedInThePageLoadsWithTheTokenAndTheTitleBackCloses() {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, BackendStub.State.DEMO_USER, BackendStub.State.DEMO_PASSWORD));
        Activity sports = openSports(home);
        WebView page = sports.findViewById(R.id.wv_sports);
        // When logged in, the query must carry exactly the token held in ApplicationHelper.token
        // after logIn.
        String url = stub.baseUrl() + "/sports/index.html?token=" + ApplicationHelper.token;
        assertTrue(AppDriver.waitUntil(() -> url.equals(shadowOf(page).getLastLoadedUrl())));
        // The load must also send a "company" header with this value.
        assertEquals("jjb", shadowOf(page).getLastAdditionalHttpHeaders().get("company"));
        assertTrue(sports.findViewById(R.id.ll_sport).isShown());

        sports.findViewById(R.id.btn_left).performClick();
        // The title bar's left button finishes the screen with RESULT_OK, read from the result
        // code the shadow recorded.
        assertTrue(sports.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sports).getResultCode());
    }

    @Test
    public void loggedOutThePageLoadsAsAGuestAndTheBackKeyCloses() {
        Activity sports = openSports(AppDriver.home());
        WebView page = sports.findViewById(R.id.wv_sports);
        assertTrue(AppDriver.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null));
        // When logged out, only the address up to token= is checked, because the token value is
        // not fixed here.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(stub.baseUrl() + "/sports/index.html?token="));
        // another key leaves the page open
        sports.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(sports.isFinishing());
        // The back key finishes the screen, also with RESULT_OK.
        sports.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sports.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sports).getResultCode());
    }
}
