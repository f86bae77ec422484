/*
 * Tests of the web screens reached from Home. Each test opens a screen through a tile or the home
 * page's right control, then checks the URL the WebView shadow last loaded and the title bar text.
 * A failure is played by calling the screen's WebViewClient callbacks in the order a browser sends
 * them. Retry is checked through the shadow's last loaded URL and its successful-load callbacks.
 * Back handling is checked by setting the shadow's canGoBack flag and counting goBack calls.
 */
package com.solvovo.mobile.jjb.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.mian.model.JumpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web screens. Robolectric's WebView loads nothing, so the browser's part (a page that fails, a
 * link followed) is played through the screen's own WebViewClient and the WebView's shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Started before each test. Only its base URL is read here.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    /** Home, then a tap on the home page's tile with this code; the screen it opened. */
    private static Activity openTile(String code) {
        HomeActivity home = AppDriver.home();
        HomeMainFragment f = (HomeMainFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(0);
        // Waits for the last tile's row, not the first, because the tile to tap may be anywhere in
        // the list.
        assertTrue(AppDriver.waitUntil(() -> f.homeAdapter.getItemCount() > 0
                && f.reList.findViewHolderForAdapterPosition(f.homeAdapter.getItemCount() - 1) != null));
        // position ends as the index of the first tile with this code. If no tile matches, it
        // equals the tile count and points past the last row.
        int position = 0;
        for (JumpBean tile : f.homeAdapter.getData()) {
            if (tile.getCode().equals(code)) {
                break;
            }
            position++;
        }
        f.reList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.m_iv_jump).performClick();
        return AppDriver.next();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.waitUntil(() -> true);
    }

    /** The page fails to load: the screen shows its no-data panel, whose button loads it again. */
    private static void failThenRetry(Activity screen, WebView web, String url) {
        ShadowWebView browser = shadowOf(web);
        WebViewClient client = browser.getWebViewClient();
        // Started, then error, then finished, so the finish callback comes after the failure, as
        // it would from a browser.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        AppDriver.waitUntil(() -> true);
        View panel = screen.findViewById(R.id.rl_back_bnt);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // On failure the screen hides the web view and shows the panel in its place.
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(AppDriver.texts(panel).contains("数据加载失败"));

        click(screen, R.id.rl_back_bnt);
        // The retry reloads the same URL.
        assertEquals(url, browser.getLastLoadedUrl());
        // The shadow then plays a successful load, after which the screen shows the web view
        // again.
        browser.performSuccessfulPageLoadClientCallbacks();
        AppDriver.waitUntil(() -> true);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void theWebScreenLoadsItsPageUnderItsTitleAndGoesBackThroughThePagesFirst() {
        WebViewActivity page = (WebViewActivity) openTile("news");
        String url = stub.baseUrl() + "/web/news.html";
        assertEquals(url, shadowOf(page.web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(page.titleBar).contains("资讯"));

        // a link followed inside the page: back returns to the page before
        shadowOf(page.web).setCanGoBack(true);
        click(page, R.id.btn_left);
        assertEquals(1, shadowOf(page.web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.web).setCanGoBack(false);
        click(page, R.id.btn_left);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatFailsShowsTheNoDataPanelAndItsButtonReloads() {
        WebViewActivity page = (WebViewActivity) openTile("news");
        failThenRetry(page, page.web, stub.baseUrl() + "/web/news.html");
    }

    @Test
    public void aLandscapePageOpensInTheLandscapeScreen() {
        // The live tile opens the landscape screen, which shares the same load, fail and retry
        // behaviour.
        Activity screen = openTile("live");
        assertTrue(screen instanceof WebViewActivityH);
        WebViewActivityH page = (WebViewActivityH) screen;
        String url = stub.baseUrl() + "/web/live.html";
        assertEquals(url, shadowOf(page.web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(page.titleBar).contains("赛事直播"));
        failThenRetry(page, page.web, url);
        click(page, R.id.btn_left);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theServicePageLoadsTheServiceAddressAndFailsLikeTheOthers() {
        HomeActivity home = AppDriver.home();
        HomeMainFragment f = (HomeMainFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(0);
        f.right.performClick();
        CustomerWebViewActivity service = (CustomerWebViewActivity) AppDriver.next();
        // The service screen's URL carries a name query parameter, here guest.
        String url = stub.baseUrl() + "/web/kefu.html?name=guest";
        assertEquals(url, shadowOf(service.web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(service.titleBar).contains("在线客服"));
        failThenRetry(service, service.web, url);
        click(service, R.id.btn_left);
        assertTrue(service.isFinishing());
    }
}
