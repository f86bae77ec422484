/*
 * Tests, under Robolectric, the settings screen reached from the me tab, each test starting from a
 * login as the stub's demo user. They follow the about pages into ServiceWebActivity and the
 * version check through its dialogs, download and receiver registration. They also cover logout,
 * which must clear server tokens, preferences and the user shown on each tab, and a token the
 * server has dropped, which must lead to LoginActivity. The stub and its state, hit counters and
 * base URL are shared by the helpers and the assertions.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.StartRoutes;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.account.ServiceWebActivity;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set again before each test and read for hit counts, the user and token state, and the base
     * URL of web pages.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    /** Home, logged in as the demo user, on the me tab. */
    private HomeActivity loggedInOnTheMeTab() {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, BackendStub.State.DEMO_USER, BackendStub.State.DEMO_PASSWORD));
        // Page 4 of the tab bar is the me tab, the same index at which me() reads the fragment
        // from the pager adapter.
        home.mNavigateTabBar.changePage(4);
        // The condition is true at once, so this wait returns no information; it is called only
        // for the waiting step itself.
        AppDriver.waitUntil(() -> true);
        return home;
    }

    private static PersonFragment me(HomeActivity home) {
        return (PersonFragment) ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(4);
    }

    /** Taps the me tab's settings entry (the third of the recommend grid). */
    private static void tapSettings(HomeActivity home) {
        // Adapter position 2 is the settings entry. findViewHolderForAdapterPosition gives null
        // for a row that is not laid out, and the click would then throw.
        me(home).rvRecommend.findViewHolderForAdapterPosition(2).itemView.performClick();
    }

    @Test
    public void settingsLeadToAboutItsPagesAndAccountSafety() {
        HomeActivity home = loggedInOnTheMeTab();
        tapSettings(home);
        Activity settings = AppDriver.next();
        assertTrue(String.valueOf(settings), settings instanceof SettingsActivity);

        settings.findViewById(R.id.tv_settings_about).performClick();
        Activity about = AppDriver.next();
        assertTrue(about instanceof AboutActivity);
        // Pairs of view id name and page slug, looked up by name below so that one loop checks all
        // five entries.
        String[][] pages = {{"tv_about_txt", "about"}, {"tv_service_item", "service"}, {"tv_private_txt", "privacy"},
                {"tv_contact_txt", "contact"}, {"tv_update_log", "updlist"}};
        for (String[] page : pages) {
            // getIdentifier returns 0 for a name with no id, and findViewById(0) would then give
            // null and fail the click.
            int id = ctx.getResources().getIdentifier(page[0], "id", ctx.getPackageName());
            about.findViewById(id).performClick();
            Activity web = AppDriver.next();
            assertTrue(page[0], web instanceof ServiceWebActivity);
            // For example, tv_service_item must open baseUrl + "/web/service.html".
            assertEquals(stub.baseUrl() + "/web/" + page[1] + ".html", web.getIntent().getStringExtra("url"));
            // The web page's title extra must equal the label that was tapped.
            assertEquals(((android.widget.TextView) about.findViewById(id)).getText().toString(),
                    web.getIntent().getStringExtra("title"));
        }

        settings.findViewById(R.id.tv_settings_safe).performClick();
        assertTrue(AppDriver.next() instanceof AccountSafeActivity);
    }

    /** The dialog shown last is showing and says this. */
    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown yet or the latest one has been dismissed, so waits
        // on it keep polling rather than throwing.
        return dialog != null && dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aboutOffersANewerVersionAndFetchesItIntoAFreshFileOnce() throws Exception {
        HomeActivity home = loggedInOnTheMeTab();
        tapSettings(home);
        Activity settings = AppDriver.next();
        settings.findViewById(R.id.tv_settings_about).performClick();
        Activity about = AppDriver.next();
        // Used only to ask which receivers listen for download completion; it is never sent.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A file already at the download's target name, created below to show that the download
        // replaces it.
        File stale = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk");
        try {
            // the app is 1.0.0: 1.1 is newer, a 1.0.0 beta is not
            StartRoutes.serverVersion = "1.0.0-beta";
            about.findViewById(R.id.tv_check_txt).performClick();
            // The version dialog is shown asynchronously after the check request, hence the wait
            // rather than a direct assertion.
            assertTrue(AppDriver.waitUntil(() -> dialogSays(ctx.getString(R.string.version_tip_txt))));
            StartRoutes.serverVersion = "1.1";
            about.findViewById(R.id.tv_check_txt).performClick();
            assertTrue(AppDriver.waitUntil(() -> dialogSays(ctx.getString(R.string.find_new_tip_txt))));

            // an earlier download's file gives way to the new one; a second download hears the end once
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // mkdirs in case the downloads directory does not exist yet, because createNewFile
            // fails without its parent.
            stale.getParentFile().mkdirs();
            assertTrue(stale.createNewFile());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            // Confirming the download deletes the earlier file before fetching.
            assertFalse(stale.exists());
            about.findViewById(R.id.tv_check_txt).performClick();
            assertTrue(AppDriver.waitUntil(() -> dialogSays(ctx.getString(R.string.find_new_tip_txt))));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            // After a second download, still exactly one completion receiver is registered, not
            // one per download.
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).size());
            AppDriver.back(about, settings);
            // Leaving the about screen unregisters that receiver.
            assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).size());
        } finally {
            // Restores the version the app itself reports, so other tests' version checks see no
            // update.
            StartRoutes.serverVersion = "1.0.0";
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loggingOutClearsTheLoginAndEveryTabShowsIt() {
        HomeActivity home = loggedInOnTheMeTab();
        // The level, id and avatar must be filled first; otherwise the empty values checked after
        // logout would prove nothing.
        assertTrue(AppDriver.waitUntil(() -> me(home).mTextviewUserLever.getText().length() > 0
                && me(home).tvId.getText().length() > 0 && me(home).ivAvatar.getDrawable() != null));
        // Read before logout so the server's token map can be checked for it afterwards.
        String token = PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token");
        int checks = stub.hits("/Deposit/getUserMoney/");
        tapSettings(home);
        Activity settings = AppDriver.next();
        // the me tab's login check of the settings tap has its answer before the user logs out
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/Deposit/getUserMoney/") > checks));
        // Lets the login check finish on the app's side before logout starts, so a late answer
        // cannot repopulate the login.
        AppDriver.run(200);
        settings.findViewById(R.id.bt_settings_logout).performClick();
        assertTrue(AppDriver.waitUntil(settings::isFinishing));
        assertEquals(ctx.getString(R.string.logout_success_txt), ShadowToast.getTextOfLatestToast());

        // The server no longer holds the token, and the stored user, the in-memory user, the token
        // and the login flag are all cleared.
        assertFalse(stub.state.tokens.containsKey(token));
        assertNull(Utils.getObjectFromPreferences());
        assertNull(ApplicationHelper.user);
        assertNull(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
        assertFalse(PreferenceHelper.readBoolean(ctx, SystemConfig.ACCOUNT, "isLogin"));

        // Gives the me tab a turn to react to the logout before its views are read.
        AppDriver.waitUntil(() -> true);
        assertEquals(View.VISIBLE, me(home).llUnlogin.getVisibility());
        // nothing of the last user stays on the me tab
        assertEquals("", me(home).tvId.getText().toString());
        assertEquals("", me(home).tvSign.getText().toString());
        assertEquals("", me(home).mTextviewUserLever.getText().toString());
        assertNull(me(home).ivAvatar.getDrawable());
        home.mNavigateTabBar.changePage(3);
        AppDriver.waitUntil(() -> true);
        // Tab 3 now offers its login button text.
        assertTrue(AppDriver.texts(home.getWindow().getDecorView()).contains(ctx.getString(R.string.click_bnt_login)));
        home.mNavigateTabBar.changePage(1);
        // Tab 1 needs a login, so switching to it starts LoginActivity.
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void aLoginTheServerNoLongerKnowsLeadsToLogin() {
        HomeActivity home = loggedInOnTheMeTab();
        // The me tab's own loading has come back before the server forgets the login.
        assertTrue(AppDriver.waitUntil(() -> me(home).tvTotalAmount.getText().length() > 0));
        // A fixed 300 ms of wall-clock time after the load, so the app's remaining replies come
        // back while the token is still valid.
        long settled = System.currentTimeMillis() + 300;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > settled);
        // The server drops the token, but the app still holds it, so the next request is the first
        // to be rejected.
        stub.state.logout(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
        tapSettings(home);
        List<String> started = new ArrayList<>();
        // Drains every started intent on each poll, because SettingsActivity may be started before
        // LoginActivity and both must be collected.
        AppDriver.waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            return started.contains(LoginActivity.class.getName());
        });
        assertNull(Utils.getObjectFromPreferences());
        // The order of starts is not fixed, so the names are sorted. The account package's
        // LoginActivity sorts before the settings package's SettingsActivity.
        Collections.sort(started);
        assertEquals(Arrays.asList(LoginActivity.class.getName(), SettingsActivity.class.getName()), started);
        assertNull(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
        // The me tab falls back to its logged-out panel, as after a normal logout.
        assertEquals(View.VISIBLE, me(home).llUnlogin.getVisibility());
    }
}
