/*
 * Exercises the bank-card screens reached from the person tab's manage grid. The tests add a first
 * card, pass the check needed before a second, pick the default, and read a number from a camera
 * photo. cards() opens the list screen. laidOut measures a RecyclerView 1080 px wide with
 * unbounded height, so every row becomes a child that getChildAt can reach. fill() drives the add
 * form through its bank popup and city dialog. Where a button's result is a toast, the text
 * AppDriver.tap returns is compared with the expected message.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    /** The card list from the person tab's money grid, its cards loaded. */
    private static Activity cards(HomeActivity home) {
        PersonFragment me = AppDriver.meTab(home);
        // Entry 5 of the manage grid opens the card list; the grid is laid out first so that this
        // child exists.
        laidOut(me.rvManage).getChildAt(5).performClick();
        Activity list = AppDriver.next();
        assertTrue(list instanceof CardOperateActivity);
        // The adapter is set once the cards reply arrives, and the extra wait lets pending work
        // finish before rows are read.
        assertTrue(AppDriver.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_card_list)).getAdapter() != null));
        AppDriver.waitUntil(() -> true);
        return list;
    }

    private static RecyclerView cardList(Activity list) {
        return laidOut(list.findViewById(R.id.rv_card_list));
    }

    /** A list laid out at its full height, every row present. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact width with unspecified height makes the list measure every row, so no row is
        // skipped as off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the add-card form: holder, the first bank, the first province's city, number twice. */
    private static void fill(Activity add, String holder, String number, String repeat) {
        type(add, R.id.et_account_name, holder);
        add.findViewById(R.id.tv_account_bank).performClick();
        // Confirms the bank popup's current choice, which the first test later checks as the
        // stored bank_name.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_confirm).performClick();
        add.findViewById(R.id.tv_account_city).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        // The city dialog's confirm button is found by its text through clickText.
        clickText(city.getWindow().getDecorView(), "确定");
        type(add, R.id.et_account_card_number, number);
        type(add, R.id.et_account_card_repeat, repeat);
    }

    private static boolean clickText(View v, String text) {
        // A depth-first search: the first TextView whose text matches is clicked, and true stops
        // the search.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aFirstCardIsAddedAndAfterTheCheckOfItASecondWhichIsMadeTheDefault() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("cards01", "secret1");
        assertTrue(AppDriver.logIn(home, "cards01", "secret1"));
        // Waits until readAreaState reaches 2 and banksList has entries, before fill uses the
        // form's pickers.
        assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.readAreaState == 2 && ApplicationHelper.banksList.size() > 0));

        Activity list = cards(home);
        list.findViewById(R.id.ll_add_card).performClick();
        Activity add = AppDriver.next();
        assertTrue(add instanceof InsertBankCardActivity);
        // An empty form fails first on the holder's name.
        assertEquals(ctx.getString(R.string.input_name_txt), AppDriver.tap(add, R.id.bt_ensure_bind));
        fill(add, "张三", "6222 0202 0011 2233", "6222 0202 0011 2234");
        // Numbers that differ only in the last digit fail the match check before any length check.
        assertEquals(ctx.getString(R.string.input_same_txt), AppDriver.tap(add, R.id.bt_ensure_bind));
        type(add, R.id.et_account_card_number, "6222 0202 0011");
        type(add, R.id.et_account_card_repeat, "6222 0202 0011");
        // 12 digits fail the 16 to 19 digit rule. Spaces are not counted, since the 16 digits in
        // four groups of four that follow pass.
        assertEquals("银行卡号须为16-19位数字", AppDriver.tap(add, R.id.bt_ensure_bind));
        type(add, R.id.et_account_card_number, "6222 0202 0011 2233");
        type(add, R.id.et_account_card_repeat, "6222 0202 0011 2233");
        assertEquals(ctx.getString(R.string.insert_success), AppDriver.tap(add, R.id.bt_ensure_bind));
        assertTrue(add.isFinishing());
        assertEquals(1, user.cards.size());
        assertEquals("中国工商银行", user.cards.get(0).getString("bank_name"));

        list = cards(home);
        RecyclerView rv = cardList(list);
        assertEquals(1, rv.getChildCount());
        assertEquals("中国工商银行", text(rv.getChildAt(0), R.id.tv_bank_name));
        // The list masks all but the first and last four digits.
        assertEquals("6222 **** **** 2233", text(rv.getChildAt(0), R.id.tv_card_num));
        // The only card is the default.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_default_card).getVisibility());

        // With a card bound, adding opens the check screen, which needs the holder and a bound
        // card's number, written without spaces.
        list.findViewById(R.id.ll_add_card).performClick();
        Activity verify = AppDriver.next();
        assertTrue(verify instanceof VerificationCardActivity);
        type(verify, R.id.et_account_name, "张三");
        type(verify, R.id.et_account_card_number, "6222020200112299");
        assertEquals("持卡人或卡号与已绑定的银行卡不符", AppDriver.tap(verify, R.id.bt_next_step));
        type(verify, R.id.et_account_card_number, "6222020200112233");
        verify.findViewById(R.id.bt_next_step).performClick();
        add = AppDriver.next();
        assertTrue(add instanceof InsertBankCardActivity);
        // On success the check screen finishes as the add form opens.
        assertTrue(verify.isFinishing());
        // 19 digits, the top of the allowed range.
        fill(add, "张三", "6217 0000 1111 2222 333", "6217 0000 1111 2222 333");
        assertEquals(ctx.getString(R.string.insert_success), AppDriver.tap(add, R.id.bt_ensure_bind));
        assertEquals(2, user.cards.size());

        list = cards(home);
        rv = cardList(list);
        assertEquals(2, rv.getChildCount());
        // tv_save is tapped once before ticking the second card and once after. The list is laid
        // out again in between so that its changed rows are reached.
        list.findViewById(R.id.tv_save).performClick();
        rv = cardList(list);
        rv.getChildAt(1).findViewById(R.id.cb_card_check).performClick();
        list.findViewById(R.id.tv_save).performClick();
        // The stub then marks the second card default and clears the first.
        assertTrue(AppDriver.waitUntil(() -> "1".equals(user.cards.get(1).getString("setdefault"))));
        assertEquals("0", user.cards.get(0).getString("setdefault"));
    }

    /**
     * NATIVE graphics mode lets Bitmap.compress below write real JPEG data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoOfTheCardIsSentForItsNumber() throws Exception {
        HomeActivity home = AppDriver.home();
        stub.state.addUser("cards02", "secret1");
        assertTrue(AppDriver.logIn(home, "cards02", "secret1"));
        cards(home).findViewById(R.id.ll_add_card).performClick();
        Activity add = AppDriver.next();
        // Permission is granted before the tap, so the camera intent starts instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.iv_card_camera).performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // The app names the photo's destination in EXTRA_OUTPUT, and a blank 640x400 JPEG is
        // written there.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = ctx.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Toast count taken before the result, so the wait detects a new toast and not an earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        // A blank image carries no number, so the manual-input toast is expected.
        assertEquals("未能识别卡号，请手动输入", ShadowToast.getTextOfLatestToast());
    }
}
