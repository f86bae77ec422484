/*
 * Checks the profile screens under Robolectric: editing nickname, sign and account name, setting a
 * birthday that can then no longer be changed, and turning an album picture into the avatar. Each
 * test adds a user to a fresh stub, logs in, and opens PersonInfoActivity through profile().
 * profile() waits until the ID field is filled, so later reads see loaded data. Edits happen on
 * child screens reached with AppDriver.next(), and their results are checked both in the stub's
 * user.info and by reopening the profile. Native graphics mode gives the avatar test real bitmap
 * pixels and PNG encoding.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Resolves string resources for expected texts.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        // A new stub per test, so each test's user exists only in its own stub.
        stub = BackendStub.start();
    }

    /** A new user logged in through the app; home is left on the person tab. */
    private BackendStub.State.User logIn(HomeActivity home, String name) {
        // Every user gets the same password, and the name serves as both login and account name.
        BackendStub.State.User user = stub.state.addUser(name, "secret1");
        assertTrue(AppDriver.logIn(home, name, "secret1"));
        return user;
    }

    /** The profile screen opened from the person tab's edit, its data loaded. */
    private static Activity profile(HomeActivity home) {
        AppDriver.meTab(home).tvEdit.performClick();
        Activity info = AppDriver.next();
        assertTrue(info instanceof PersonInfoActivity);
        TextView id = info.findViewById(R.id.tv_personinfo_id);
        // A filled ID field is the signal that the profile data has loaded. Reading other fields
        // earlier could race that load.
        assertTrue(AppDriver.waitUntil(() -> id.getText().length() > 0));
        return info;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameSignAndAccountNameAreSavedAndShownOnTheNextLoad() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = logIn(home, "profile01");
        Activity info = profile(home);
        // Expected state of a fresh user: the ID and the nickname both show the login name, the
        // sign is unset, and the account name can still be changed.
        assertEquals("ID: profile01", text(info, R.id.tv_personinfo_id));
        assertEquals("profile01", text(info, R.id.tv_info_nickname_state));
        assertEquals(ctx.getString(R.string.unset), text(info, R.id.tv_info_sign_state));
        assertEquals(ctx.getString(R.string.can_modify_txt), text(info, R.id.tv_info_account_state));

        info.findViewById(R.id.tv_info_nickname_state).performClick();
        Activity nick = AppDriver.next();
        assertTrue(nick instanceof SettingNicknameActivity);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("");
        AppDriver.tap(nick, R.id.tv_nickname_save);
        assertEquals(ctx.getString(R.string.input_nickname_txt), ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("小明");
        AppDriver.tap(nick, R.id.tv_nickname_save);
        assertTrue(nick.isFinishing());
        // The nickname is stored server-side under the "nickName" key.
        assertEquals("小明", user.info.getString("nickName"));

        info.findViewById(R.id.tv_info_sign_state).performClick();
        Activity sign = AppDriver.next();
        assertTrue(sign instanceof EditSignActivity);
        ((EditText) sign.findViewById(R.id.et_person_sign)).setText("天天向上");
        // The counter is read straight after setText with no wait, so it must update as the text
        // changes. Four characters make it read 26.
        assertEquals("26", text(sign, R.id.tv_input_num_watch));
        AppDriver.tap(sign, R.id.tv_save);
        assertTrue(sign.isFinishing());
        assertEquals("天天向上", user.info.getString("specific_sign"));

        // The account name is edited on the same SettingNicknameActivity screen as the nickname.
        info.findViewById(R.id.tv_info_account_state).performClick();
        Activity account = AppDriver.next();
        assertTrue(account instanceof SettingNicknameActivity);
        ((EditText) account.findViewById(R.id.et_nickname)).setText("player777");
        AppDriver.tap(account, R.id.tv_nickname_save);
        assertTrue(account.isFinishing());
        // After renaming, the stub's users map holds the same User object under the new account
        // name.
        assertEquals(user, stub.state.users.get("player777"));

        // The profile is reopened so the values come from a fresh load. The account row is hidden
        // once the account name has been changed.
        info = profile(home);
        assertEquals("小明", text(info, R.id.tv_info_nickname_state));
        assertEquals(ctx.getString(R.string.setted), text(info, R.id.tv_info_sign_state));
        assertEquals("ID: player777", text(info, R.id.tv_personinfo_id));
        assertEquals(View.GONE, info.findViewById(R.id.tv_info_account_state).getVisibility());
        PersonFragment me = AppDriver.meTab(home);
        // The person tab refreshes on its own schedule, so the test waits for tvId to show the new
        // nickname.
        assertTrue(AppDriver.waitUntil(() -> "小明".equals(me.tvId.getText().toString())));
        assertEquals("天天向上", me.tvSign.getText().toString());
    }

    @Test
    public void theBirthdayIsPickedSavedOnceAndShown() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = logIn(home, "birthday01");
        Activity info = profile(home);
        info.findViewById(R.id.tv_birthday_state).performClick();
        Activity birthday = AppDriver.next();
        assertTrue(birthday instanceof SettingBirthdayActivity);

        // Saving before a date has been picked is expected to prompt for one and keep the screen
        // open.
        AppDriver.tap(birthday, R.id.tv_birthday_save);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        assertFalse(birthday.isFinishing());

        birthday.findViewById(R.id.tv_set_birthday).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) picker.getContentView().findViewById(R.id.pop_datepicker)).updateDate(1990, 4, 20);
        // tv_right_date confirms the picker and writes the date into tv_set_birthday.
        picker.getContentView().findViewById(R.id.tv_right_date).performClick();
        assertEquals("1990-05-20", text(birthday, R.id.tv_set_birthday));
        AppDriver.tap(birthday, R.id.tv_birthday_save);
        assertEquals(ctx.getString(R.string.setting_success_txt), ShadowToast.getTextOfLatestToast());
        assertTrue(birthday.isFinishing());
        assertEquals("1990-05-20", user.info.getString("birth"));

        info = profile(home);
        assertEquals("1990-05-20", text(info, R.id.tv_birthday_state));
        // Once a birthday is set, its row is no longer clickable, so it can be saved only once.
        assertFalse(info.findViewById(R.id.tv_birthday_state).isClickable());
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = logIn(home, "avatar01");
        Activity info = profile(home);
        info.findViewById(R.id.iv_personinfo_avatar).performClick();
        Activity avatar = AppDriver.next();
        assertTrue(avatar instanceof SettingAvatarActivity);

        avatar.findViewById(R.id.bt_avatar_album).performClick();
        // The album button starts an ACTION_PICK for a result. The test captures that intent and
        // answers it itself below.
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 640x480 solid blue PNG in the cache directory serves as the picked picture.
        File photo = new File(ctx.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The toast count is read before the result is delivered, so only a toast caused by the
        // upload counts as new.
        int toasts = ShadowToast.shownToastCount();
        // The pick is answered with RESULT_OK and a file Uri, in the shape a gallery reply takes.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(ctx.getString(R.string.setting_avatar_success_txt), ShadowToast.getTextOfLatestToast());
        assertTrue(avatar.isFinishing());
        String head = user.info.getString("headimage");
        // The stored avatar URL must sit under the stub's base URL at /img/head/. The URL itself
        // is the assertion message, so a failure shows it.
        assertTrue(head, head.startsWith(stub.baseUrl() + "/img/head/"));
        assertNotNull(head);
    }
}
