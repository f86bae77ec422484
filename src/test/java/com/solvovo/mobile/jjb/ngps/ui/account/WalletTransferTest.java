/*
 * Moves money between the main balance and the first game wallet on the transfer page, checking
 * both the stub's stored balances and the page. egRow finds the first row of the transfer
 * RecyclerView through its view holder. The in and out taps open a popup whose amount field and
 * button are reached via WalletSteps.popup. Each step waits on the stub's state first and then on
 * the screen, because the reply and the redraw come after the click.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.popup;
import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.TransferFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {

    @Before
    public void startStub() {
        BackendStub.start();
    }

    /** The e-sports wallet's row (the first) of the transfer page. */
    private static View egRow(TransferFragment page) {
        RecyclerView rows = page.getView().findViewById(R.id.rv_transfer_type);
        // The view holder exists only once position 0 is laid out; before that the lookup returns
        // null and this line throws.
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String egAmount(TransferFragment page) {
        return ((TextView) egRow(page).findViewById(R.id.tv_wallet_amount)).getText().toString();
    }

    @Test
    public void moneyGoesIntoAGameWalletAndBackNeverMoreThanTheSourceHoldsAndARowRefreshes() {
        BackendStub.State.User user = WalletSteps.newUser(500, 0);
        View screen = WalletSteps.logIn(user).getWindow().getDecorView();
        TransferFragment page = WalletSteps.page(TransferFragment.class);
        // The 500 balance is shown with two decimals.
        assertTrue(shows(screen, "500.00"));
        assertTrue(shows(screen, "电竞钱包(¥)"));

        egRow(page).findViewById(R.id.tv_in).performClick();
        EditText amount = popup().findViewById(R.id.et_transfer_window);
        // Confirming an empty amount only toasts.
        popup().findViewById(R.id.bt_ensure_transfer_window).performClick();
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        // 900 typed into a source holding 500 is capped by the field to "500.0", so more than the
        // source holds cannot be entered.
        amount.setText("900");
        assertEquals("500.0", amount.getText().toString());
        amount.setText("200");
        popup().findViewById(R.id.bt_ensure_transfer_window).performClick();
        // The stub keys this wallet as "EG"; moving 200 in leaves 500 - 200 = 300 in the main
        // balance.
        assertTrue(AppDriver.waitUntil(() -> user.wallets.get("EG") == 200.0));
        assertEquals(300.0, user.money, 0.001);
        assertTrue(shows(screen, "300.00"));
        assertTrue(AppDriver.waitUntil(() -> "200.00".equals(egAmount(page))));

        egRow(page).findViewById(R.id.tv_out).performClick();
        amount = popup().findViewById(R.id.et_transfer_window);
        amount.setText("250");
        // Going out, the cap is the wallet's 200, not the main balance.
        assertEquals("200.0", amount.getText().toString());
        amount.setText("50");
        popup().findViewById(R.id.bt_ensure_transfer_window).performClick();
        // 50 back out gives 300 + 50 = 350 main and 200 - 50 = 150 in the wallet.
        assertTrue(AppDriver.waitUntil(() -> user.money == 350.0));
        assertEquals(150.0, user.wallets.get("EG"), 0.001);
        assertTrue(shows(screen, "350.00"));
        assertTrue(AppDriver.waitUntil(() -> "150.00".equals(egAmount(page))));
        // Each completed transfer is recorded as one order.
        assertEquals(2, user.orders.size());

        // The value is changed in the stub only, so only the row's refresh button can bring 188.50
        // onto the screen.
        user.wallets.put("EG", 188.5);
        egRow(page).findViewById(R.id.iv_refresh).performClick();
        assertTrue(AppDriver.waitUntil(() -> "188.50".equals(egAmount(page))));
    }
}
