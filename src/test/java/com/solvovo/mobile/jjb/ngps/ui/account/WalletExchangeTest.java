/*
 * Tests the wallet's exchange tab under Robolectric against BackendStub, whose per-user money and
 * virtual fields the assertions read directly. Each test logs a fresh user in with WalletSteps and
 * opens the second home tab's ExchangeFragment. It then types an amount, taps the exchange button,
 * and checks toasts, labels and the stub's balances. The stub is started before each test.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.reads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.ExchangeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletExchangeTest {

    @Before
    public void startStub() {
        BackendStub.start();
    }

    @Test
    public void coinsGoToTheMainWalletInHundredsFromTheMinimumUp() {
        BackendStub.State.User user = WalletSteps.newUser(100, 550);
        HomeActivity home = WalletSteps.logIn(user);
        // Tab index 1 holds ExchangeFragment, and the labels are read from its root view.
        View tab = WalletSteps.openTab(home, 1, ExchangeFragment.class).getView();
        assertTrue(reads(tab, R.id.tv_left_amount, "550"));
        assertTrue(reads(tab, R.id.tv_common_amount, "100.00"));

        EditText amount = tab.findViewById(R.id.et_exchange_sum_input);
        // 150 is above the minimum of 100 but not a multiple of 100, so only the multiple-of-100
        // rule can reject it; the 50 below then triggers the minimum rule.
        amount.setText("150");
        tab.findViewById(R.id.bt_ensure_exchange).performClick();
        assertEquals("兑换数量须为100的整数倍", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        tab.findViewById(R.id.bt_ensure_exchange).performClick();
        assertEquals("兑换数量不能少于100牛币", ShadowToast.getTextOfLatestToast());
        // 900 is more than the 550 coins held, and the field is expected to cap its own text at
        // the balance.
        amount.setText("900");
        assertEquals("550", amount.getText().toString());

        amount.setText("300");
        tab.findViewById(R.id.bt_ensure_exchange).performClick();
        // Worked case: 300 coins become 30.00, so 550 - 300 leaves 250 coins and 100 + 30 gives
        // 130. The wait covers the asynchronous exchange request.
        assertTrue(AppDriver.waitUntil(() -> user.virtual == 250));
        assertEquals(130.0, user.money, 0.001);
        assertTrue(reads(tab, R.id.tv_left_amount, "250"));
        assertTrue(reads(tab, R.id.tv_common_amount, "130.00"));
        assertEquals("兑换成功，300牛币兑换30.00元", ShadowToast.getTextOfLatestToast());
        // A successful exchange empties the input field.
        assertEquals("", amount.getText().toString());

        // The stub's balance is changed behind the app's back, so the 180.00 can only come from
        // the refresh icon asking the server again.
        user.money = 180;
        tab.findViewById(R.id.iv_refresh_common).performClick();
        assertTrue(reads(tab, R.id.tv_common_amount, "180.00"));
    }

    @Test
    public void anEmptyUsableAmountShowsAsNothingToExchange() {
        BackendStub stub = BackendStub.start();
        BackendStub.Route[] center = new BackendStub.Route[1];
        // stub.route hands back the route it replaces. The wrapper calls that route and then
        // blanks can_change in its reply, so only that field differs from a normal answer.
        center[0] = stub.route("/Deposit/virtualCenter/", r -> {
            JSONObject reply = center[0].handle(r);
            reply.getJSONObject("data").put("can_change", "");
            return reply;
        });
        try {
            HomeActivity home = WalletSteps.logIn(WalletSteps.newUser(100, 550));
            View tab = WalletSteps.openTab(home, 1, ExchangeFragment.class).getView();
            // A blank can_change shows as 0.00, and a 300-coin exchange is refused with the
            // not-enough text even though 550 coins are held.
            assertTrue(reads(tab, R.id.tv_right_amount, "0.00"));
            assertTrue(reads(tab, R.id.tv_left_amount, "550"));
            ((EditText) tab.findViewById(R.id.et_exchange_sum_input)).setText("300");
            tab.findViewById(R.id.bt_ensure_exchange).performClick();
            assertEquals(home.getString(R.string.not_enough_txt), ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the original handler back even when an assertion fails, so later tests get the
            // unwrapped route.
            stub.route("/Deposit/virtualCenter/", center[0]);
        }
    }
}
