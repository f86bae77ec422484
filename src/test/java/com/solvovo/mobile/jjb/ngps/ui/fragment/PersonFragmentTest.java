/*
 * Tests the person tab of HomeActivity on a fixed 360x640 dp screen so that its grids lay out
 * their entries. It checks the guest and logged-in headers, where every grid entry leads, and the
 * daily sign-in rules. Users are made in the stub's state and logged in through the app. loggedIn
 * then waits until both the balance reply and the profile reply have filled the header. After each
 * tap, opened takes the next started activity and checks its exact class, and tab switches are
 * read from the home pager's current item.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.StartRoutes;
import com.solvovo.mobile.jjb.nges.ui.QuizBettingActivity;
import com.solvovo.mobile.jjb.ngps.ui.PromotionActivity;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.account.RegisterActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.AccountSafeActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.CardOperateActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.ConvertActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.PersonInfoActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.SettingsActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgNoSteamBackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.PropsMainActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.MissionCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonFragmentTest {

    /**
     * Used to read the expected string resources.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set before each test; the tests read and change its state directly.
     */
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static Fragment page(HomeActivity home, int index) {
        return ((FragmentPagerAdapter) home.mNoScrollViewPager.getAdapter()).getItem(index);
    }

    /** A new user with some money, logged in through the app, on the person tab with its data loaded. */
    private PersonFragment loggedIn(HomeActivity home, String name) {
        BackendStub.State.User user = stub.state.addUser(name, "secret1");
        // Money 250 and virtual 40, shown in the header as "250.00" and "40".
        user.money = 250;
        user.virtual = 40;
        assertTrue(AppDriver.logIn(home, name, "secret1"));
        PersonFragment me = AppDriver.meTab(home);
        // the balance and the profile come in two replies
        assertTrue(AppDriver.waitUntil(() -> "250.00".equals(me.tvTotalAmount.getText().toString())
                && me.mTextviewUserLever.getText().length() > 0));
        return me;
    }

    /** Taps an entry of a grid, as the me tab lays it out. */
    private static void tap(RecyclerView grid, int position) {
        // getChildAt only sees laid-out entries, so an entry off screen gives null; the assertion
        // then names the position.
        assertNotNull("entry " + position + " not laid out", grid.getChildAt(position));
        grid.getChildAt(position).performClick();
        // An always-true condition just lets AppDriver run pending work before returning.
        AppDriver.waitUntil(() -> true);
    }

    private static Activity opened(Class<?> screen) {
        Activity next = AppDriver.next();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        // The class must match exactly, so a subclass would fail.
        assertEquals(screen, next.getClass());
        return next;
    }

    @Test
    public void guestHeaderLeadsToLoginAndRegisterAndTheUserHeaderShowsTheProfileAndBalances() {
        HomeActivity home = AppDriver.home();
        PersonFragment me = AppDriver.meTab(home);
        // The guest layout shows the login prompt and name, drops the account info, and makes the
        // sign-in area INVISIBLE, so it still takes its space.
        assertEquals(View.VISIBLE, me.llUnlogin.getVisibility());
        assertEquals(View.VISIBLE, me.tvName.getVisibility());
        assertEquals(View.GONE, me.llAccountInfo.getVisibility());
        assertEquals(View.INVISIBLE, me.mSigLinearlayout.getVisibility());
        me.tvLogin.performClick();
        opened(LoginActivity.class);
        me.tvRegister.performClick();
        opened(RegisterActivity.class);

        me = loggedIn(home, "header01");
        assertEquals(View.GONE, me.llUnlogin.getVisibility());
        assertEquals(View.GONE, me.tvName.getVisibility());
        assertEquals("header01", me.tvId.getText().toString());
        // A user with no signature shows the edit-signature prompt, and a new stub user has level
        // "1".
        assertEquals(ctx.getString(R.string.edit_sign_txt), me.tvSign.getText().toString());
        assertEquals("1", me.mTextviewUserLever.getText().toString());
        assertEquals("40", me.tvNiubiAmount.getText().toString());
        assertEquals(View.VISIBLE, me.mSigLinearlayout.getVisibility());
        me.tvEdit.performClick();
        opened(PersonInfoActivity.class);

        // the login ends on the server (e.g. the password changed elsewhere): the next load shows the guest header
        BackendStub.State.User user = stub.state.users.get("header01");
        // Removing every token that maps to this user ends the session on the stub while the user
        // still exists.
        stub.state.tokens.values().removeIf(u -> u == user);
        PersonFragment shown = AppDriver.meTab(home);
        // Reopening the tab reloads, and the rejected reply must bring back the guest layout.
        assertTrue(AppDriver.waitUntil(() -> shown.llUnlogin.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, shown.llAccountInfo.getVisibility());
        assertEquals(View.INVISIBLE, shown.mSigLinearlayout.getVisibility());
    }

    @Test
    public void eachGridEntryOpensItsScreenOrTab() {
        HomeActivity home = AppDriver.home();
        PersonFragment me = loggedIn(home, "grids01");
        // The account sub-tab expected for manage entries 0 to 3, using the numbering in
        // WalletSteps.openTab.
        int[] accountPage = {2, 0, 3, 1};
        for (int i = 0; i < 4; i++) {
            // Fetched again on each pass because the previous tap moved the pager away from the
            // person tab.
            me = AppDriver.meTab(home);
            tap(me.rvManage, i);
            // These entries switch the home pager to page 1 instead of starting an activity.
            assertEquals(1, home.mNoScrollViewPager.getCurrentItem());
            assertEquals(accountPage[i], ((ViewPager) page(home, 1).getView().findViewById(R.id.vp_content)).getCurrentItem());
        }
        me = AppDriver.meTab(home);
        tap(me.rvManage, 4);
        opened(TransDetailActivity.class);
        tap(me.rvManage, 5);
        opened(CardOperateActivity.class);

        // null marks the entry that switches the home pager to page 3 instead of opening a screen.
        Class<?>[] apps = {QuizBettingActivity.class, NgNoSteamBackActivity.class, null, PropsMainActivity.class,
                MissionCenterActivity.class, ConvertActivity.class};
        for (int i = 0; i < apps.length; i++) {
            me = AppDriver.meTab(home);
            tap(me.rvApplication, i);
            if (apps[i] == null) {
                assertEquals(3, home.mNoScrollViewPager.getCurrentItem());
            } else {
                opened(apps[i]);
            }
        }
        me = AppDriver.meTab(home);
        tap(me.rvRecommend, 1);
        opened(PromotionActivity.class);
        tap(me.rvRecommend, 2);
        opened(SettingsActivity.class);
        // Tapped last because it switches the pager to page 2 and leaves the tab.
        tap(me.rvRecommend, 0);
        assertEquals(2, home.mNoScrollViewPager.getCurrentItem());
    }

    @Test
    public void dailySignInNeedsACardAndAPhoneAndIsTakenOnceADay() {
        HomeActivity home = AppDriver.home();
        PersonFragment me = loggedIn(home, "signer01");
        BackendStub.State.User user = stub.state.users.get("signer01");

        me.mSigLinearlayout.performClick();
        // Without a card, a tap shows the bind-card tip and opens the card screen.
        assertEquals(ctx.getString(R.string.bind_card_tip_txt), ShadowToast.getTextOfLatestToast());
        opened(CardOperateActivity.class);

        JSONObject card = new JSONObject();
        card.put("id", "9001");
        card.put("bank_id", "1");
        card.put("bank_name", "中国工商银行");
        card.put("account", "6222020200112233445");
        card.put("show_acount", "6222***********3445");
        card.put("setdefault", "1");
        card.put("bank_color", StartRoutes.bankColors("1"));
        // The card goes straight into the stub state, so the app sees it only on the next load.
        user.cards.add(card);
        me = AppDriver.meTab(home);
        // The reload is taken as done once ApplicationHelper.user reports have_bank 1; the next
        // tap then asks for a phone number.
        assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.user.getHave_bank() == 1));
        me.mSigLinearlayout.performClick();
        assertEquals(ctx.getString(R.string.bind_number_tip_txt), ShadowToast.getTextOfLatestToast());
        opened(AccountSafeActivity.class);

        user.tel = "13911112222";
        me = AppDriver.meTab(home);
        // With a phone number loaded too, the third tap signs in.
        assertTrue(AppDriver.waitUntil(() -> "13911112222".equals(ApplicationHelper.user.getTel())));
        me.mSigLinearlayout.performClick();
        PersonFragment shown = me;
        assertTrue(AppDriver.waitUntil(() -> ctx.getString(R.string.signed_txt).equals(shown.mTextviewSign.getText().toString())));
        // 40 + 5 = 45 virtual after one sign-in.
        assertEquals(45, user.virtual);
        // The popup reports a one-day streak and closes on its cancel button.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("已连续签到1天", ((TextView) popup.getContentView().findViewById(R.id.tv_sign_day)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_sign_cancel).performClick();
        assertFalse(popup.isShowing());

        // A second tap the same day only toasts the already-signed tip, and virtual stays 45.
        me.mSigLinearlayout.performClick();
        AppDriver.waitUntil(() -> true);
        assertEquals(ctx.getString(R.string.signed_tip_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(45, user.virtual);
    }
}
