/*
 * Robolectric tests for the wallet account tab. Its four sub-tabs are transfer, exchange, recharge
 * and withdrawal, at pager positions 0 to 3. WalletSteps creates a user with money and coin
 * balances, binds a card, logs in and opens sub-tabs, and reads checks a view's text. The first
 * test visits every sub-tab and the records link. The second enters sub-tabs from the money list
 * on page 4 of the bottom bar before the account tab has ever been shown.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.reads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.ExchangeFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.RechargeFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.TransferFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.WithdrawalFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletAccountTabTest {

    @Before
    public void startStub() {
        BackendStub.start();
    }

    @Test
    public void eachSubTabShowsItsLoadedPageAndTheRecordLinkOpensTheRecords() {
        // These are the two balances read back later: 1000 appears as 1000.00 on transfer and 300
        // appears on exchange.
        BackendStub.State.User user = WalletSteps.newUser(1000, 300);
        // The card's last four digits, 8888, appear in the withdrawal tab's masked bank label.
        WalletSteps.bindCard(user, "9101", "中国银行", "6216000077778888");
        user.securityPassword = "112233";
        HomeActivity home = WalletSteps.logIn(user);
        ViewPager pages = home.findViewById(R.id.vp_content);
        // Transfer is the page shown first, so it is read without opening a tab.
        assertTrue(reads(WalletSteps.page(TransferFragment.class).getView(), R.id.tv_common_amount, "1000.00"));

        assertTrue(reads(WalletSteps.openTab(home, 1, ExchangeFragment.class).getView(), R.id.tv_left_amount, "300"));
        assertEquals(1, pages.getCurrentItem());
        ListView methods = WalletSteps.openTab(home, 2, RechargeFragment.class).getView().findViewById(R.id.lv_recharge_method);
        // The recharge list fills only after loading, so the test waits for a non-empty adapter.
        assertTrue(AppDriver.waitUntil(() -> methods.getAdapter().getCount() > 0));
        assertEquals(2, pages.getCurrentItem());
        assertTrue(reads(WalletSteps.openTab(home, 3, WithdrawalFragment.class).getView(), R.id.tv_pay_bank, "中国银行(**** 8888)"));
        assertEquals(3, pages.getCurrentItem());
        WalletSteps.openTab(home, 0, TransferFragment.class);
        assertEquals(0, pages.getCurrentItem());

        home.findViewById(R.id.tv_record).performClick();
        assertTrue(AppDriver.next() instanceof TransDetailActivity);
    }

    @Test
    public void theMeTabJumpsIntoASubTabEvenBeforeTheAccountTabWasShown() {
        BackendStub.State.User user = WalletSteps.newUser(800, 400);
        WalletSteps.bindCard(user, "9111", "中国农业银行", "6228000099990000");
        user.securityPassword = "445566";
        HomeActivity home = AppDriver.home();
        // Page 4 of the bottom bar holds the login link and the money list. The 200 ms of clock
        // lets the switch finish before the link is tapped.
        home.mNavigateTabBar.changePage(4);
        AppDriver.run(200);
        home.findViewById(R.id.tv_person_login).performClick();
        Activity login = AppDriver.next();
        ((EditText) login.findViewById(R.id.et_username_login)).setText(user.username);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(user.password);
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(AppDriver.waitUntil(login::isFinishing));
        // The extra clock after login lets Home update before the money list is used.
        AppDriver.run(300);

        RecyclerView money = home.findViewById(R.id.rv_money_manage);
        // Money list position 2 must open page 1 of the main pager with sub-tab 3, withdrawal,
        // whose label shows this user's card.
        money.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.run(200);
        assertEquals(1, home.mNoScrollViewPager.getCurrentItem());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(reads(WalletSteps.page(WithdrawalFragment.class).getView(), R.id.tv_pay_bank, "中国农业银行(**** 0000)"));

        home.mNavigateTabBar.changePage(4);
        AppDriver.run(200);
        // Position 0 must open the same page with sub-tab 2, recharge.
        money.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.run(200);
        assertEquals(1, home.mNoScrollViewPager.getCurrentItem());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        ListView methods = WalletSteps.page(RechargeFragment.class).getView().findViewById(R.id.lv_recharge_method);
        assertTrue(AppDriver.waitUntil(() -> methods.getAdapter().getCount() > 0));
    }
}
