/*
 * Drives the app's roll prize rooms end to end under Robolectric, with BackendStub answering every
 * request. Each test makes a fresh user with newUser, reaches the props screen through props, then
 * taps views and waits through AppDriver until replies have filled the screens. The helpers find
 * rows by their price text, collect player names, open room details and tap with a pass of the app
 * in between. BackendStub state persists between tests: players who joined a seeded room in one
 * test still count in the next. For that reason, counts are checked relative to what the screen
 * first showed. Before each test startStub reopens ButterKnife's click gate, and after each test
 * letRepliesLand lets late replies drain.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.BackpackRoutes;
import com.solvovo.mobile.jjb.dev.RollRoutes;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.PlayerALLshowActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.PropsMainActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.RoomDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.MeLaunchFragement;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.MianParticipateInFragement;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollCSGOFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollDoTAFragement;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollOtherFragment;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Roll prize rooms, from the me tab's props entry, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RollRoomsTest {

    /**
     * Counts users made in this JVM; together with a nanoTime remainder it keeps each test's
     * username new even though the stub keeps earlier users.
     */
    private static int users;

    @Before
    public void startStub() throws Exception {
        // Started before any screen is built so the app's requests have routes to answer them.
        BackendStub.start();
        // ButterKnife ignores clicks until a posted runnable re-enables them; one left unrun when an
        // earlier test ended would swallow every bound click of this one
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The null target works because the field is static and shared by every bound listener;
        // setting it true reopens the gate that a leftover runnable would otherwise keep shut.
        enabled.setBoolean(null, true);
    }

    @After
    public void letRepliesLand() {
        // replies still on their way would reach this test's screens in the next test
        long end = System.currentTimeMillis() + 500;
        // The condition only turns true once the half second has passed, so the whole time is
        // spent inside AppDriver's waiting, where the app keeps running, rather than in a bare
        // sleep.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A new user of the given level, so that each test starts from a user with no rooms. */
    private static BackendStub.State.User newUser(int level) {
        // The counter and the remainder are joined as text. For example, the third user at a
        // nanoTime ending in 12345 gets "roller312345". Every user shares the same password.
        BackendStub.State.User user = BackendStub.start().state.addUser("roller" + (++users) + System.nanoTime() % 100000, "pw123456");
        // The level decides what the screens allow: level 1 may join but not create, level 3 owns
        // a room, and level 4 sees the password and join-level fields.
        RollRoutes.setLevel(user, level);
        return user;
    }

    /** Home, logged in as the user, then the me tab's props entry. */
    private static PropsMainActivity props(BackendStub.State.User user) {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, user.username, user.password));
        // Page 4 is the me tab. Its application list holds the props entry at child index 3, so
        // the wait for more than three children guarantees that getChildAt(3) exists.
        home.mNavigateTabBar.changePage(4);
        assertTrue(AppDriver.waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_person_application)).getChildCount() > 3));
        ((RecyclerView) home.findViewById(R.id.rv_person_application)).getChildAt(3).performClick();
        // AppDriver.next hands back the activity the click started, so it must follow the click
        // that starts it.
        PropsMainActivity props = (PropsMainActivity) AppDriver.next();
        // Callers search this list right away, so at least one room row must be laid out before
        // returning.
        assertTrue(AppDriver.waitUntil(() -> rows(props, R.id.lv_room).length > 0));
        return props;
    }

    private static View[] rows(Activity activity, int listId) {
        // The list ids name SwipeRecyclerViewNew wrappers, and the rows live in their inner
        // RecyclerView. Only children currently laid out are returned, not every adapter item, so
        // the array reflects what is on screen.
        RecyclerView list = ((SwipeRecyclerViewNew) activity.findViewById(listId)).getRecyclerView();
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }

    private static String text(View root, int id) {
        // A missing id or a non-text view throws here, which fails the calling test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a room list with that total price, scrolled into view. */
    private static View rowPriced(Activity activity, int listId, String price) {
        return rowPriced((SwipeRecyclerViewNew) activity.findViewById(listId), price);
    }

    /**
     * Walks every adapter position rather than the laid-out children, because rows off screen have
     * no view until they are scrolled to. A row matches when its price text is the price plus "
     * ¥", so "113.00" matches "113.00 ¥". Rows without a price view, such as a header, are skipped
     * by the null check. The first match wins.
     */
    private static View rowPriced(SwipeRecyclerViewNew rooms, String price) {
        RecyclerView list = rooms.getRecyclerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh final copy per iteration is needed because the lambda below cannot capture
            // the changing loop variable.
            int position = i;
            list.scrollToPosition(position);
            assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView tv = row.findViewById(R.id.tv_props_price);
            if (tv != null && tv.getText().toString().equals(price + " ¥")) {
                return row;
            }
        }
        // Reached only when no position carried that price, so a wrong seed or a failed reload
        // shows up as this message.
        throw new AssertionError("no room priced " + price);
    }

    /** The player names a list of players or winners shows, each row scrolled into view. */
    private static List<String> names(SwipeRecyclerViewNew people) {
        // The same list layout serves players and winners, so each row is read from the players
        // name view or, failing that, the winner name view. Rows with neither, such as a footer,
        // add nothing. Callers poll this until the size matches, so a list still loading simply
        // returns fewer names.
        RecyclerView list = people.getRecyclerView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView name = row.findViewById(R.id.tv_players_name);
            if (name == null) {
                name = row.findViewById(R.id.tv_winner_name);
            }
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Taps a room row and waits for its details. */
    private static RoomDetailActivity open(View row) {
        // The explain text stays empty until the room's details reply is bound, so a non-empty
        // text marks the screen as ready to check.
        row.performClick();
        RoomDetailActivity detail = (RoomDetailActivity) AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_activity_explain).length() > 0));
        return detail;
    }

    /** A tap on a view of the screen; the app then runs on (ButterKnife takes one tap a frame). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is already true returns after a single pass of the app. That pass runs
        // ButterKnife's posted re-enable, so the next tap is not swallowed.
        AppDriver.waitUntil(() -> true);
    }

    private static String toast() {
        // Used straight after a tap when the handler shows the toast itself; when the toast comes
        // from a reply, tests wait on it first.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        // Expectations use the app's own string resources, so they follow the texts the screens
        // show.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theListOpensARoomWithItsPrizesPlayersAndCountdown() {
        // Level 1 is enough to browse; the room priced 113.00 is one the stub seeds.
        PropsMainActivity props = props(newUser(1));
        // the title's right button shows the rules
        tap(props, R.id.tv_right);
        // The rules open in a PopupWindow rather than an activity, so the shadow application's
        // latest popup is inspected.
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        assertEquals(string(R.string.creat_room_rule), text(rules.getContentView(), R.id.tv_title));
        rules.dismiss();

        // Seeded with a description, three prizes worth 113.00 and two players.
        RoomDetailActivity detail = open(rowPriced(props, R.id.lv_room, "113.00"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("新春福利房，参与即有机会获得饰品", text(screen, R.id.tv_activity_explain));
        assertEquals("3", text(screen, R.id.tv_prize_count));
        assertEquals("113.00", text(screen, R.id.tv_prize_price));
        // two seeded players (and whoever joined in other tests) show in the players grid
        RecyclerView players = detail.findViewById(R.id.rv_players_list);
        // At least two, because users from other tests may have joined this room. The count text
        // is then checked against whatever the grid holds.
        assertTrue(AppDriver.waitUntil(() -> players.getChildCount() >= 2));
        assertEquals(String.valueOf(players.getChildCount()), text(screen, R.id.tv_insert_count));
        assertEquals("玩家01", text(players.getChildAt(0), R.id.tv_players_name));
        // the room ends two days after the stand-in started: one day and 23 hours to go
        AppDriver.run(1100);
        assertEquals("1", text(screen, R.id.tv_day));
        assertEquals("2", text(screen, R.id.tv_mHourTen));
        assertEquals("3", text(screen, R.id.tv_mHourBits));
    }

    @Test
    public void aUserWhoJoinsIsAmongThePlayersAndFindsTheRoomUnderTheirActivities() {
        BackendStub.State.User user = newUser(1);
        PropsMainActivity props = props(user);
        // level 1 may not create rooms
        tap(props, R.id.rb_room);
        assertEquals(string(R.string.level_too_low), toast());

        RoomDetailActivity detail = open(rowPriced(props, R.id.lv_room, "113.00"));
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.tv_insert_count).length() > 0));
        // Read only after the count text appears; an earlier read would parse an empty string and
        // throw.
        int before = Integer.parseInt(text(screen, R.id.tv_insert_count));
        // The room owner's two tags; the same count is checked again after the reload that joining
        // triggers.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_account_tag)).getChildCount());
        assertEquals(string(R.string.join_act), text(screen, R.id.bt_insert));

        tap(detail, R.id.bt_insert);
        // Joining adds exactly one player, whatever the count was before.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(before + 1).equals(text(screen, R.id.tv_insert_count))));
        assertEquals(string(R.string.participate_activity_success), toast());
        assertTrue(AppDriver.waitUntil(() -> string(R.string.already_join).equals(text(screen, R.id.bt_insert))));
        // Once joined, the button reads already joined and is disabled, so a second join cannot be
        // sent from this screen.
        assertFalse(detail.findViewById(R.id.bt_insert).isEnabled());
        // the reload keeps the owner's two tags
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_account_tag)).getChildCount());
        StringBuilder players = new StringBuilder();
        RecyclerView grid = detail.findViewById(R.id.rv_players_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            players.append(text(grid.getChildAt(i), R.id.tv_players_name)).append(' ');
        }
        // The joined names are passed as the failure message so a miss shows who the grid did
        // hold.
        assertTrue(players.toString(), players.toString().contains(user.username));

        // my activities, joined: the room is listed
        AppDriver.back(detail, props);
        tap(props, R.id.rb_myactivity);
        Activity mine = AppDriver.next();
        // More than one row is needed because the first row of this list is the header with the
        // user's level; the room rows follow it.
        assertTrue(AppDriver.waitUntil(() -> rows(mine, R.id.mina_room_recycleview).length > 1));
        assertNotNull(rowPriced(mine, R.id.mina_room_recycleview, "113.00"));

        // my activities left before their lists come back: the late replies find no screen to fill
        AppDriver.back(mine, props);
        // The same stub whose state and routes the whole test uses.
        BackendStub stub = BackendStub.start();
        CountDownLatch left = new CountDownLatch(1);
        BackendStub.Route[] lists = new BackendStub.Route[1];
        // stub.route hands back the route it replaces, which is held in a one-element array so the
        // lambda can reach a value assigned after it is made. Each list request is held for up to
        // five seconds or until the latch opens, then handled by the original route.
        lists[0] = stub.route("/Roll/getList/", r -> {
            try {
                left.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the request is still passed on to the
                // original route below.
                Thread.currentThread().interrupt();
            }
            return lists[0].handle(r);
        });
        try {
            tap(props, R.id.rb_myactivity);
            // The screen is left while its list requests are still held. Opening the latch only
            // afterwards makes every reply arrive after the screen is gone, and running a second
            // lets them land; the test passes if nothing throws.
            AppDriver.back(AppDriver.next(), props);
            left.countDown();
            AppDriver.run(1000);
        } finally {
            // The original route is put back even if an assertion failed, so later tests get
            // normal lists.
            stub.route("/Roll/getList/", lists[0]);
        }
    }

    @Test
    public void aPasswordRoomIsJoinedWithThePictureCodeAndThePassword() {
        BackendStub.State.User user = newUser(1);
        PropsMainActivity props = props(user);
        // a room from level 9 on: the screen refuses the level 1 user
        RoomDetailActivity high = open(rowPriced(props, R.id.lv_room, "320.00"));
        tap(high, R.id.bt_insert);
        assertEquals(string(R.string.level_achieve_five), toast());
        AppDriver.back(high, props);

        // The room priced 17.50 is seeded with a password, so joining opens a screen asking for
        // the picture code and the password.
        RoomDetailActivity detail = open(rowPriced(props, R.id.lv_room, "17.50"));
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.tv_insert_count).length() > 0));
        int before = Integer.parseInt(text(screen, R.id.tv_insert_count));
        tap(detail, R.id.bt_insert);
        Activity apply = AppDriver.next();
        // The session token read from the app's preferences identifies which code the stub issued
        // to this user.
        String token = PreferenceHelper.readString(apply, SystemConfig.ACCOUNT, "token");
        // the picture shows the code the stand-in issued (the user reads it off the picture)
        assertTrue(AppDriver.waitUntil(() -> ((ImageView) apply.findViewById(R.id.iv_verify)).getDrawable() != null));
        // The code is taken from the stub rather than from the picture, since only the stub knows
        // what it issued for this token.
        String code = RollRoutes.issuedCode(token);
        EditText verify = apply.findViewById(R.id.ed_Verify);
        EditText password = apply.findViewById(R.id.ed_password);

        // a mistyped picture code: the screen's own check
        verify.setText(code.equals("AAAA") ? "BBBB" : "AAAA");
        password.setText("6688");
        tap(apply, R.id.bnt_save_all);
        assertEquals(string(R.string.code_is_error), toast());
        // the right code (in small letters) with a wrong password: refused, and a new code comes
        verify.setText(code.toLowerCase(Locale.ROOT));
        password.setText("1234");
        // Kept to detect that a refusal replaces the picture with a new one.
        Drawable picture = ((ImageView) apply.findViewById(R.id.iv_verify)).getDrawable();
        tap(apply, R.id.bnt_save_all);
        // The wait's result is ignored so that the assertion below reports which toast actually
        // showed.
        AppDriver.waitUntil(() -> "口令错误".equals(toast()));
        assertEquals("口令错误", toast());
        // A new picture means a new code was issued, which is why the code is read again before
        // the last try.
        assertTrue(AppDriver.waitUntil(() -> ((ImageView) apply.findViewById(R.id.iv_verify)).getDrawable() != picture));
        assertFalse(apply.isFinishing());

        // The old code no longer matches after the refusal, so the current one is fetched again.
        verify.setText(RollRoutes.issuedCode(token));
        password.setText("6688");
        tap(apply, R.id.bnt_save_all);
        assertTrue(AppDriver.waitUntil(apply::isFinishing));
        assertEquals(string(R.string.participate_activity_success), toast());
        // Delivers the join screen's result to the detail screen, which then reloads its players.
        AppDriver.returnResult(apply, detail);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(before + 1).equals(text(screen, R.id.tv_insert_count))));
        RecyclerView grid = detail.findViewById(R.id.rv_players_list);
        // The joining user is appended last in the players grid.
        assertEquals(user.username, text(grid.getChildAt(grid.getChildCount() - 1), R.id.tv_players_name));
        assertTrue(AppDriver.waitUntil(() -> string(R.string.already_join).equals(text(screen, R.id.bt_insert))));
    }

    @Test
    public void aCreatedRoomIsListedWithThePrizesPickedFromTheBackpack() {
        // Level 4 is the level at which this test expects the password and join-level fields to
        // appear.
        BackendStub.State.User user = newUser(4);
        PropsMainActivity props = props(user);
        tap(props, R.id.rb_room);
        Activity create = AppDriver.next();
        // level 4 may set a password and a join level
        assertTrue(AppDriver.waitUntil(() -> create.findViewById(R.id.rl_lever).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, create.findViewById(R.id.rl_psw).getVisibility());
        // The start time is filled in when the screen opens; it is checked again after the end is
        // picked to show that picking leaves it unchanged.
        String start = text(create.getWindow().getDecorView(), R.id.tv_create_start_time);
        assertFalse(start.isEmpty());
        // Creating with no prizes is refused before anything is sent.
        tap(create, R.id.bnt_create_rollroom);
        assertEquals(string(R.string.insert_props), toast());

        // the placeholder cell opens the backpack; two DOTA items are picked
        RecyclerView chosen = create.findViewById(R.id.rc_have_chioce);
        // The only cell at first is the placeholder that opens the backpack.
        chosen.getChildAt(0).performClick();
        Activity backpack = AppDriver.next();
        RollDoTAFragement dota = null;
        // Each tab of the backpack loads on its own. The CSGO and other tabs are waited on until
        // they have data or report none, so their replies do not arrive later during the checks.
        for (Fragment f : ((FragmentActivity) backpack).getSupportFragmentManager().getFragments()) {
            if (f instanceof RollDoTAFragement) {
                dota = (RollDoTAFragement) f;
            } else if (f instanceof RollCSGOFragment) {
                RollCSGOFragment csgo = (RollCSGOFragment) f;
                assertTrue(AppDriver.waitUntil(() -> csgo.IS_NO_DATA || csgo.recyclerView.getRecyclerView().getChildCount() > 0));
            } else if (f instanceof RollOtherFragment) {
                RollOtherFragment other = (RollOtherFragment) f;
                assertTrue(AppDriver.waitUntil(() -> other.IS_NO_DATA || other.recyclerView.getRecyclerView().getChildCount() > 0));
            }
        }
        RecyclerView items = dota.recyclerView.getRecyclerView();
        // The user's backpack shows three DOTA items.
        assertTrue(AppDriver.waitUntil(() -> items.getChildCount() == 3));
        for (int i = 0; i < items.getChildCount(); i++) {
            String price = text(items.getChildAt(i), R.id.tv_props_price);
            // Picking 35.00 and 12.50 makes the prize total 35.00 + 12.50 = 47.50, which the
            // create screen shows after returning.
            if (price.equals("35.00") || price.equals("12.50")) {
                items.getChildAt(i).performClick();
            }
        }
        assertEquals(2, dota.selectHashMapDota2.size());
        tap(backpack, R.id.bnt_save_all);
        AppDriver.returnResult(backpack, create);
        assertEquals("47.50", text(create.getWindow().getDecorView(), R.id.tv_prize_price));
        // Three cells: the two picked items plus the placeholder.
        assertTrue(AppDriver.waitUntil(() -> chosen.getChildCount() == 3));

        ((EditText) create.findViewById(R.id.et_winer_nmber)).setText("2");
        ((EditText) create.findViewById(R.id.et_roll_descripe)).setText("周末福利，两件DOTA饰品");
        ((EditText) create.findViewById(R.id.et_roll_psw)).setText("2468");
        ((EditText) create.findViewById(R.id.et_roll_lever)).setText("3");
        tap(create, R.id.bnt_create_rollroom);
        // Everything except the end time is filled in, so this refusal is about the end time
        // alone.
        assertEquals(string(R.string.roll_end_time), toast());

        // the end: one day on in the picker
        tap(create, R.id.rl_end_time);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker day = picker.findViewById(R.id.nmb_pick_day);
        NumberPicker month = picker.findViewById(R.id.nmb_pick_month);
        // When the day wheel offers more than one value, the day moves one past its minimum;
        // otherwise the month wheel moves to its maximum. setValue does not fire the listener, so
        // onValueChange is called by hand to let the picker update its state.
        if (day.getMaxValue() > day.getMinValue()) {
            day.setValue(day.getMinValue() + 1);
            shadowOf(day).getOnValueChangeListener().onValueChange(day, day.getMinValue(), day.getMinValue() + 1);
        } else {
            month.setValue(month.getMaxValue());
            shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getMinValue(), month.getMaxValue());
        }
        picker.findViewById(R.id.tv_right_date).performClick();
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String end = text(create.getWindow().getDecorView(), R.id.tv_create_end_time);
        assertEquals(start, text(create.getWindow().getDecorView(), R.id.tv_create_start_time));
        // The end is expected about 24 hours from now. Only the first 13 characters, the date and
        // the hour, are compared, so minutes that tick by during the test do not matter.
        assertEquals(minutes.format(new Date(System.currentTimeMillis() + 86400000L)).substring(0, 13), end.substring(0, 13));

        // The props list's adapter is captured before creating, so its item count can be compared
        // after the reload.
        RecyclerView.Adapter<?> listed = ((SwipeRecyclerViewNew) props.findViewById(R.id.lv_room)).getRecyclerView().getAdapter();
        int rooms = listed.getItemCount();
        tap(create, R.id.bnt_create_rollroom);
        assertTrue(AppDriver.waitUntil(create::isFinishing));
        assertEquals(string(R.string.crate_roll_success), toast());
        // back on the list, it reloads with the new room
        AppDriver.returnResult(create, props);
        // The reload on returning adds exactly one room.
        assertTrue(AppDriver.waitUntil(() -> listed.getItemCount() == rooms + 1));
        // the newest room is the new one; its prizes left the backpack
        tap(props, R.id.tv_newest);
        assertTrue(AppDriver.waitUntil(() -> rows(props, R.id.lv_room).length > 0
                && "47.50 ¥".equals(text(rows(props, R.id.lv_room)[0], R.id.tv_props_price))));
        assertEquals("2件", text(rows(props, R.id.lv_room)[0], R.id.tv_props_number));
        // Neither picked price is left in the user's backpack once the room holds them.
        for (JSONObject item : BackpackRoutes.pack(user).items) {
            assertFalse(item.toString(), "35.00".equals(item.getString("price")) || "12.50".equals(item.getString("price")));
        }
        RoomDetailActivity detail = open(rows(props, R.id.lv_room)[0]);
        assertEquals("周末福利，两件DOTA饰品", text(detail.getWindow().getDecorView(), R.id.tv_activity_explain));
        // The owner sees the edit text on the button instead of the join text.
        assertEquals(string(R.string.revise_roll), text(detail.getWindow().getDecorView(), R.id.bt_insert));
    }

    @Test
    public void theOwnerEditsARoomAndRevokesItFromTheirActivities() {
        // Level 3, with a room opened for this user directly in the stub before any screen loads.
        BackendStub.State.User user = newUser(3);
        RollRoutes.openRoom(user, "房主的周末房", "");
        PropsMainActivity props = props(user);
        tap(props, R.id.rb_myactivity);
        FragmentActivity mine = (FragmentActivity) AppDriver.next();
        ((ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(1);
        View launched = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeLaunchFragement) {
                launched = f.getView();
            }
        }
        SwipeRecyclerViewNew created = launched.findViewById(R.id.mina_room_recycleview);
        // More than one item, because the list starts with a header before the rooms.
        assertTrue(AppDriver.waitUntil(() -> created.getRecyclerView().getAdapter().getItemCount() > 1));
        // The room opened above is expected to show a total of 2100.00.
        View row = rowPriced(created, "2100.00");

        RoomDetailActivity detail = open(row);
        View screen = detail.getWindow().getDecorView();
        assertEquals("房主的周末房", text(screen, R.id.tv_activity_explain));
        assertEquals(string(R.string.revise_roll), text(screen, R.id.bt_insert));
        // The title's right view is the revoke action, shown for the owner.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());

        // edit: an empty description is refused by the screen, a new one is saved
        tap(detail, R.id.bt_insert);
        Activity edit = AppDriver.next();
        EditText desc = edit.findViewById(R.id.et_new_descripe);
        assertEquals("房主的周末房", desc.getText().toString());
        desc.setText("");
        tap(edit, R.id.bnt_edit_roll);
        // An empty description is refused by the screen with a toast, before any request is sent.
        assertEquals(string(R.string.input_roll_describe), toast());
        desc.setText("改期到周日开奖");
        tap(edit, R.id.bnt_edit_roll);
        assertTrue(AppDriver.waitUntil(edit::isFinishing));
        assertEquals(string(R.string.modify_success), toast());
        // The detail screen takes the edited text from the returned result, so it is checked
        // without reopening.
        AppDriver.returnResult(edit, detail);
        assertEquals("改期到周日开奖", text(screen, R.id.tv_activity_explain));
        // the next load shows the edit too
        AppDriver.back(detail, mine);
        // Reopening loads the room again from the stub, proving the edit was saved and not just
        // shown.
        RoomDetailActivity again = open(rowPriced(created, "2100.00"));
        assertEquals("改期到周日开奖", text(again.getWindow().getDecorView(), R.id.tv_activity_explain));

        // revoke: confirmed in the dialog; the row is marked revoked and the prize is back in the backpack
        tap(again, R.id.tv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Revoking only happens once the dialog's positive button confirms it.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(AppDriver.waitUntil(again::isFinishing));
        assertEquals(string(R.string.revoke_room_success), toast());
        AppDriver.returnResult(again, mine);
        View revoked = rowPriced(created, "2100.00");
        // The revoked row stays in the list, with its status text marking it cancelled.
        assertEquals(string(R.string.room_is_cancle), text(revoked, R.id.iv_room_status));
        revoked.performClick();
        // A revoked row answers a tap with a toast instead of opening details.
        assertEquals(string(R.string.is_cancle), toast());
        boolean back = false;
        for (JSONObject item : BackpackRoutes.pack(user).items) {
            // Any backpack item priced 2100.00 shows the prize came back.
            back |= "2100.00".equals(item.getString("price"));
        }
        assertTrue(back);
    }

    @Test
    public void aSearchedEndedRoomShowsItsWinnersPlayersAndPrizes() {
        PropsMainActivity props = props(newUser(1));
        tap(props, R.id.rl_search);
        Activity search = AppDriver.next();
        // Searching with no number is refused with a toast.
        tap(search, R.id.iv_search_confirm);
        assertEquals(string(R.string.search_number), toast());
        EditText number = search.findViewById(R.id.et_search_input);
        number.setText("99999");
        tap(search, R.id.iv_search_confirm);
        // The not-found toast comes from the reply, so it is waited on.
        assertTrue(AppDriver.waitUntil(() -> "房间不存在".equals(toast())));
        // A seeded ended room, expected to have 12 players and 10 winners.
        number.setText("10004");
        tap(search, R.id.iv_search_confirm);
        RecyclerView found = search.findViewById(R.id.rc_search);
        assertTrue(AppDriver.waitUntil(() -> found.getChildCount() == 1));
        assertEquals("12人参与", text(found.getChildAt(0), R.id.tv_person_number));
        tap(search, R.id.ll_room_content);
        RoomDetailActivity detail = (RoomDetailActivity) AppDriver.next();
        View screen = detail.getWindow().getDecorView();
        // The winner count fills in with the details reply; waiting for it marks the screen as
        // loaded.
        assertTrue(AppDriver.waitUntil(() -> "10".equals(text(screen, R.id.tv_winner_number))));

        // ended: no joining, the winners are shown
        assertTrue(AppDriver.waitUntil(() -> string(R.string.activity_finish).equals(text(screen, R.id.bt_insert))));
        assertFalse(detail.findViewById(R.id.bt_insert).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_winner).getVisibility());
        // An ended room shows its winners and hides the countdown.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_count_timer).getVisibility());
        assertTrue(AppDriver.waitUntil(() -> "12".equals(text(screen, R.id.tv_insert_count))));

        tap(detail, R.id.tv_winner_more);
        Activity winners = AppDriver.next();
        // The winners list reuses the players layout, so names() reads the winner name views.
        assertTrue(AppDriver.waitUntil(() -> names(winners.findViewById(R.id.rc_all_player)).size() == 10));
        AppDriver.back(winners, detail);
        tap(detail, R.id.tv_insert_more);
        Activity players = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> names(players.findViewById(R.id.rc_all_player)).size() == 12));
        assertTrue(names(players.findViewById(R.id.rc_all_player)).contains("玩家12"));
        AppDriver.back(players, detail);
        tap(detail, R.id.tv_prize_more);
        Activity prizes = AppDriver.next();
        RecyclerView all = ((SwipeRecyclerViewNew) prizes.findViewById(R.id.rc_all_prize)).getRecyclerView();
        // All ten prizes are in the adapter; the count is not limited to the rows on screen.
        assertEquals(10, all.getAdapter().getItemCount());
        // a Steam prize opens its item detail
        all.getChildAt(0).performClick();
        // The start intent is read straight from the shadow application to check which screen the
        // prize opens.
        assertEquals(NgBackpackDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFooterOffersPlayersPastAFirstPageThatFitsTheScreen() {
        // The home screen is built first so the app is set up before the players screen is built
        // directly.
        AppDriver.home();
        String room = RollRoutes.openRoom(newUser(1), "人多的房间", "");
        // 25 players is more than the first page of 20, so a second load is needed.
        RollRoutes.addPlayers(room, 25);
        // Built directly with the room id as the "id" extra, without going through the room list.
        Activity players = Robolectric.buildActivity(PlayerALLshowActivity.class, new Intent().putExtra("id", room)).setup().get();
        RecyclerView list = ((SwipeRecyclerViewNew) players.findViewById(R.id.rc_all_player)).getRecyclerView();
        // the first 20 fit the screen: the footer below them offers the rest
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() == 21
                && ((ViewGroup) list.getChildAt(20)).getChildAt(0).getVisibility() == View.VISIBLE));
        ((ViewGroup) list.getChildAt(20)).getChildAt(0).performClick();
        // Tapping the footer loads the rest, bringing the adapter to all 25 or more.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() >= 25));
    }

    /** The header of the joined-rooms page of my activities, opened anew. */
    private static View joinedHeader(PropsMainActivity props) {
        // Opening my activities each time makes the header reflect the stub's state as it is now.
        tap(props, R.id.rb_myactivity);
        FragmentActivity mine = (FragmentActivity) AppDriver.next();
        View joined = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // The joined-rooms page belongs to MianParticipateInFragement, so its view is taken
            // from there.
            if (f instanceof MianParticipateInFragement) {
                joined = f.getView();
            }
        }
        RecyclerView list = ((SwipeRecyclerViewNew) joined.findViewById(R.id.mina_room_recycleview)).getRecyclerView();
        // Position 0 is the header; it counts as ready only once its apply-tag view is bound.
        assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_tag) != null));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aUserAppliesForRoomTagsFromTheirActivities() {
        BackendStub.State.User user = newUser(1);
        PropsMainActivity props = props(user);
        View header = joinedHeader(props);
        // The header shows the level set by newUser.
        assertEquals("LV.1", text(header, R.id.tv_account_level_myact));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_apply_tag).getVisibility());
        header.findViewById(R.id.tv_apply_tag).performClick();
        Activity apply = AppDriver.next();
        RecyclerView tags = apply.findViewById(R.id.rl_tags);
        // The apply screen offers four tags.
        assertTrue(AppDriver.waitUntil(() -> tags.getChildCount() == 4));

        tap(apply, R.id.bnt_save_all);
        // Submitting with no tag picked is refused by the screen.
        assertEquals(string(R.string.select_user_tag), toast());
        for (int i = 0; i < tags.getChildCount(); i++) {
            CheckBox tag = tags.getChildAt(i).findViewById(R.id.cb_tags);
            // Two tags are picked by their labels.
            if (tag.getText().toString().equals("主播") || tag.getText().toString().equals("赛事解说")) {
                tag.performClick();
            }
        }
        ((EditText) apply.findViewById(R.id.tv_contact)).setText("QQ 10086");
        ((EditText) apply.findViewById(R.id.tv_link)).setText("https://live.example.com/room/88");
        tap(apply, R.id.bnt_save_all);
        // A successful application finishes the screen with a toast.
        assertTrue(AppDriver.waitUntil(apply::isFinishing));
        assertEquals(string(R.string.post_success), toast());
        // the stand-in holds the application: my activities no longer offer to apply
        AppDriver.back(apply, props);
        View again = joinedHeader(props);
        // Once the application is held, the apply action is hidden from the header.
        assertEquals(View.GONE, again.findViewById(R.id.tv_apply_tag).getVisibility());
    }
}
