/*
 * Tests the Steam item backpack under Robolectric: browsing items by game, cashing out, taking
 * items out to Steam, depositing Steam stock, item details, the trade URL tab, and the backpack
 * shown to a user without Steam. Each test makes its own user with newUser and reaches the
 * backpack through openBackpack. It then moves through nested ViewPagers with showPage, locates
 * fragments with find, and works on list rows through row, check and open. Results are read both
 * from the screen text collected by AppDriver.texts and from the per-user state kept by
 * BackpackRoutes.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.BackpackRoutes;
import com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding.Dota2BindingFragement;
import com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding.MePacknoSteamFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.CsgoFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.Dota2Fragement;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.MePackFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.OtherFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.SteamFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.TradingUrlFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment.CsgoSteamFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment.Dota2SteamFragement;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The backpack of Steam items, opened from the me tab, against the stand-in (on a tall screen, so lists show whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class BackpackTest {

    /**
     * Shared by every user newUser makes and reused by openBackpack to log in.
     */
    private static final String PASSWORD = "abc12345";
    /**
     * A well-formed trade URL, preset on the server where a test needs a saved URL, for example so
     * saving it unchanged is refused.
     */
    private static final String TRADE_URL = "https://steamcommunity.com/tradeoffer/new/?partner=12345&token=Xy9z";
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    @Test
    public void withSteamTheBackpackHasItsThreeTabsAndListsTheItemsByGame() {
        // newUser(true) gives the user a uuid, which is what brings up NgBackpackActivity rather
        // than the no-Steam activity.
        Activity pack = openBackpack(newUser(true));
        assertTrue(String.valueOf(pack), pack instanceof NgBackpackActivity);
        String shown = AppDriver.texts(pack.getWindow().getDecorView());
        // Tab labels are joined by newlines in the collected text, so this checks the three outer
        // tabs and the three game tabs in order.
        assertTrue(shown, shown.contains("我的背包\nSteam库存\n交易链接\nDOTA2\nCSGO\n其他"));
        assertTrue(shown, shown.contains("Dragonclaw Hook\n￥1800.00\n￥2100.00"));
        // Only the first game page is populated at first; the CSGO item appears after switching to
        // page 1.
        assertFalse(shown, shown.contains("AK-47"));

        MePackFragment mine = find(pack, MePackFragment.class);
        // mine.getView() is searched for the inner pager, so page 1 here is the CSGO game tab, not
        // the outer Steam stock tab.
        showPage(mine.getView(), 1);
        shown = AppDriver.texts(pack.getWindow().getDecorView());
        assertTrue(shown, shown.contains("AK-47 | Redline (Field-Tested)"));
        assertFalse(shown, shown.contains("Dragonclaw Hook"));

        // the pending-trade label opens its panel, then closes it with the count
        TextView pending = mine.getView().findViewById(R.id.tv_nodeal_number);
        // The first tap opens the pending-trade panel and relabels the text to collapse it. The
        // second tap closes it and shows the count, 0 for a new user.
        tap(pending);
        assertEquals("点击收起", pending.getText().toString());
        tap(pending);
        assertEquals("0条未处理", pending.getText().toString());
    }

    @Test
    public void cashingOutADota2ItemCreditsTheWalletAndShowsInTheRecords() {
        BackendStub.State.User user = newUser(true);
        Activity pack = openBackpack(user);
        View page = find(pack, Dota2Fragement.class).getView();

        // Cash-out is checked for no selection, then for more than one item: ll_checkbox_out ticks
        // every row and the second tap unticks them.
        tap(page.findViewById(R.id.tv_discount));
        assertEquals("您还没有选择折现物品", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.ll_checkbox_out));
        tap(page.findViewById(R.id.tv_discount));
        assertEquals("折现只能选择单个物品", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.ll_checkbox_out));
        // Bracers of Aeons has no cash price, so it is refused; it is unticked again before the
        // priced item is chosen.
        check(page, "Genuine Bracers of Aeons");
        tap(page.findViewById(R.id.tv_discount));
        assertEquals("此物品暂时没有折现价格，折现操作不可用", ShadowToast.getTextOfLatestToast());
        check(page, "Genuine Bracers of Aeons");

        check(page, "Dragonclaw Hook");
        tap(page.findViewById(R.id.tv_discount));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(AppDriver.waitUntil(() -> "折现成功".equals(ShadowToast.getTextOfLatestToast())));
        // The user started with no money and receives the 1800.00 shown for Dragonclaw Hook.
        assertEquals(1800.0, user.money, 0.001);

        // The list refresh is asynchronous, so the wait runs before the assertions that the item
        // is gone and the other items stay.
        AppDriver.waitUntil(() -> !AppDriver.texts(page).contains("Dragonclaw Hook"));
        assertFalse(AppDriver.texts(page).contains("Dragonclaw Hook"));
        assertTrue(AppDriver.texts(page).contains("Inscribed Moonfall"));

        tap(pack.findViewById(R.id.tv_right));
        Activity records = AppDriver.next();
        assertTrue(String.valueOf(records), records instanceof InventoryRecordActivity);
        String shown = AppDriver.texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Dragonclaw Hook"));
        assertTrue(shown, shown.contains("折现"));
        // The records screen counts exactly one record, this cash-out.
        assertTrue(shown, shown.contains("近期共有1条库存记录"));
    }

    @Test
    public void otherItemsAreChosenOneAtATimeAndCashedOut() {
        BackendStub.State.User user = newUser(true);
        Activity pack = openBackpack(user);
        MePackFragment mine = find(pack, MePackFragment.class);
        // The Other page lives in MePackFragment's inner pager, so it is found through that
        // fragment's child manager.
        showPage(mine.getView(), 2);
        View page = find(mine.getChildFragmentManager(), OtherFragment.class).getView();
        // This page has no take-out button shown.
        assertFalse(page.findViewById(R.id.tv_take_out).isShown());

        check(page, "竞技宝体验卡");
        check(page, "幸运礼盒");
        // Checking a second item unticks the first, so at most one row is selected at a time on
        // this page.
        assertFalse(((CheckBox) row(page, "竞技宝体验卡").findViewById(R.id.checkbox_pack_list)).isChecked());
        tap(page.findViewById(R.id.tv_discount));
        // The item left selected is the gift box, which has no cash price.
        assertEquals("此物品暂时没有折现价格，折现操作不可用", ShadowToast.getTextOfLatestToast());

        check(page, "竞技宝体验卡");
        tap(page.findViewById(R.id.tv_discount));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(AppDriver.waitUntil(() -> "折现成功".equals(ShadowToast.getTextOfLatestToast())));
        // Only the card was cashed out, adding 8.0 to an empty wallet.
        assertEquals(8.0, user.money, 0.001);
        // The newest record is at index 0.
        assertEquals("竞技宝体验卡", BackpackRoutes.pack(user).records.get(0).getString("market_name"));
    }

    @Test
    public void csgoItemsTakenOutToSteamLeaveTheBackpackAsAPendingOffer() {
        BackendStub.State.User user = newUser(true);
        // The trade URL must be set on the server before taking items out to Steam.
        BackpackRoutes.pack(user).tradeUrl = TRADE_URL;
        Activity pack = openBackpack(user);
        MePackFragment mine = find(pack, MePackFragment.class);
        showPage(mine.getView(), 1);
        View page = find(pack, CsgoFragment.class).getView();
        // Counted before the take-out so the later wait proves a fresh status request.
        int statusChecks = stub.hits("/User/getSteamTradeStatus/");

        check(page, "AK-47 | Redline (Field-Tested)");
        check(page, "AWP | Asiimov (Battle-Scarred)");
        tap(page.findViewById(R.id.tv_take_out));
        assertTrue(AppDriver.waitUntil(() -> "取出成功".equals(ShadowToast.getTextOfLatestToast())));
        // After take-out, the page shows the pending offer with its security code and bot name
        // instead of the taken items.
        AppDriver.waitUntil(() -> AppDriver.texts(page).contains("安全码") && !AppDriver.texts(page).contains("AK-47"));
        assertTrue(AppDriver.texts(page), AppDriver.texts(page).contains("jjb_bot_1"));
        assertFalse(AppDriver.texts(page), AppDriver.texts(page).contains("AK-47"));
        assertTrue(AppDriver.waitUntil(() -> stub.hits("/User/getSteamTradeStatus/") > statusChecks));

        BackpackRoutes.Pack state = BackpackRoutes.pack(user);
        assertEquals(1, state.offers.size());
        // One offer holds both selected items.
        assertEquals(2, state.offers.values().iterator().next().getJSONArray("items").size());
        for (JSONObject item : state.items) {
            // No item with game_type "2" is left in the backpack.
            assertFalse(item.getString("market_name"), "2".equals(item.getString("game_type")));
        }
        assertEquals("取回Steam", state.records.get(0).getString("record_type_name"));
    }

    @Test
    public void theCsgoSteamStockIsTakenInAsAPendingOffer() {
        BackendStub.State.User user = newUser(true);
        Activity pack = openBackpack(user);
        // Page 1 of the activity's outer pager is the Steam stock tab; its inner page 1 is the
        // CSGO stock.
        showPage(pack, 1);
        SteamFragment steam = find(pack, SteamFragment.class);
        showPage(steam.getView(), 1);
        View page = find(steam.getChildFragmentManager(), CsgoSteamFragment.class).getView();
        // Steam stock loads asynchronously, so its listing is awaited before anything is tapped.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("Glock-18 | Fade (Factory New)")));

        tap(page.findViewById(R.id.tv_take_in));
        // Deposit with nothing ticked is refused at once with a toast.
        assertEquals("请先选择要存入的物品", ShadowToast.getTextOfLatestToast());
        check(page, "Glock-18 | Fade (Factory New)");
        check(page, "AK-47 | Redline (Field-Tested)");
        tap(page.findViewById(R.id.tv_take_in));
        assertTrue(AppDriver.waitUntil(() -> "存入成功".equals(ShadowToast.getTextOfLatestToast())));
        AppDriver.waitUntil(() -> AppDriver.texts(page).contains("安全码") && !AppDriver.texts(page).contains("Glock-18"));
        assertTrue(AppDriver.texts(page), AppDriver.texts(page).contains("jjb_bot_1"));
        assertFalse(AppDriver.texts(page), AppDriver.texts(page).contains("Glock-18"));
        // Deposited items leave the Steam stock held by the server.
        for (JSONObject item : BackpackRoutes.pack(user).stock) {
            assertFalse(item.getString("market_name").startsWith("Glock-18"));
        }
        assertEquals("存入背包", BackpackRoutes.pack(user).records.get(0).getString("record_type_name"));

        showPage(pack, 0);
        showPage(find(pack, MePackFragment.class).getView(), 1);
        View mine = find(pack, CsgoFragment.class).getView();
        ((SwipeRecyclerViewNew) mine.findViewById(R.id.rv_match)).onRefresh();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(mine).contains("Glock-18 | Fade (Factory New)")));
    }

    @Test
    public void tappingAnItemShowsItsDetail() {
        Activity pack = openBackpack(newUser(true));
        // Taps the row's detail area, not its checkbox.
        open(find(pack, Dota2Fragement.class).getView(), "Dragonclaw Hook");
        Activity detail = AppDriver.next();
        assertTrue(String.valueOf(detail), detail instanceof NgBackpackDetailActivity);
        // The detail screen fills in asynchronously; waiting for the price sign shows the data has
        // arrived.
        AppDriver.waitUntil(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("￥"));
        String shown = AppDriver.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Dragonclaw Hook\n￥2100.00"));
        assertTrue(shown, shown.contains("DOTA2\n不朽 钩子"));
        assertTrue(shown, shown.contains("游戏：DOTA2"));

        MePackFragment mine = find(pack, MePackFragment.class);
        showPage(mine.getView(), 2);
        open(find(mine.getChildFragmentManager(), OtherFragment.class).getView(), "幸运礼盒");
        // The gift box has no detail page, so a toast appears instead of a new activity.
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());

        showPage(pack, 1);
        View stock = find(pack, Dota2SteamFragement.class).getView();
        AppDriver.waitUntil(() -> AppDriver.texts(stock).contains("Golden Baby Roshan"));
        open(stock, "Golden Baby Roshan");
        Activity steamDetail = AppDriver.next();
        assertTrue(String.valueOf(steamDetail), steamDetail instanceof NgSteamDetailActivity);
        shown = AppDriver.texts(steamDetail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Golden Baby Roshan"));
        assertTrue(shown, shown.contains("不朽 信使"));
    }

    @Test
    public void theTradeUrlTabShowsChecksAndSavesTheUrl() {
        BackendStub.State.User user = newUser(true);
        BackpackRoutes.pack(user).tradeUrl = TRADE_URL;
        Activity pack = openBackpack(user);
        showPage(pack, 2);
        View page = find(pack, TradingUrlFragment.class).getView();
        EditText url = page.findViewById(R.id.et_steam_url);
        // The tab shows the URL already saved on the server.
        assertEquals(TRADE_URL, url.getText().toString());

        tap(page.findViewById(R.id.bt_save_steamurl));
        assertEquals("交易的URL未发生改变，不需要保存", ShadowToast.getTextOfLatestToast());
        // Three refusals in turn: an unchanged URL, a URL without a scheme, and a well-formed URL
        // the server rejects. The last arrives asynchronously, hence the wait.
        url.setText("steamcommunity.com/tradeoffer");
        tap(page.findViewById(R.id.bt_save_steamurl));
        assertEquals("输入的交易Url格式不正确", ShadowToast.getTextOfLatestToast());
        url.setText("https://example.com/trade");
        tap(page.findViewById(R.id.bt_save_steamurl));
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("交易URL无效")));

        String mine = "https://steamcommunity.com/tradeoffer/new/?partner=777&token=Mine01";
        url.setText(mine);
        tap(page.findViewById(R.id.bt_save_steamurl));
        assertTrue(AppDriver.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(mine, BackpackRoutes.pack(user).tradeUrl);
        // A valid URL is saved both on the server and in the account preferences under steam_url.
        assertEquals(mine, PreferenceHelper.readString(pack, SystemConfig.ACCOUNT, "steam_url", ""));

        // The privacy page is addressed by the user's uuid, which newUser(true) set.
        String privacy = "http://steamcommunity.com/profiles/" + user.info.getString("uuid") + "/tradeoffers/privacy";
        // Without a registered handler for this exact URL, the view intent would have nowhere to
        // resolve.
        addBrowser(privacy);
        tap(page.findViewById(R.id.tv_jump));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The app starts a chooser, and the URL is read from the intent wrapped inside it.
        assertEquals(privacy, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void withoutSteamTheBackpackListsTheItemsAndOffersToBindSteam() {
        Activity pack = openBackpack(newUser(false));
        // A user with no uuid gets the no-Steam backpack activity.
        assertTrue(String.valueOf(pack), pack instanceof NgNoSteamBackActivity);
        MePacknoSteamFragment mine = find(pack, MePacknoSteamFragment.class);
        assertNotNull(mine);
        View page = find(pack, Dota2BindingFragement.class).getView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page).contains("Dragonclaw Hook")));

        tap(mine.getView().findViewById(R.id.ll_checkbox_out));
        // Select-all relabels its control as cancel and ticks every row, checked here on one row.
        assertEquals("取消", ((TextView) mine.getView().findViewById(R.id.tv_select_checkbox)).getText().toString());
        assertTrue(((CheckBox) row(page, "Inscribed Moonfall").findViewById(R.id.checkbox_pack_list)).isChecked());

        String login = "https://steamcommunity.com/openid/login";
        addBrowser(login);
        tap(mine.getView().findViewById(R.id.tv_biding_steam));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The bind button opens the Steam OpenID login page through a chooser.
        assertEquals(login, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** A new user of the stand-in, with or without a Steam id; every backpack starts with the same items. */
    private BackendStub.State.User newUser(boolean steam) {
        // Locks the shared state while the user is added and changed, so another thread never sees
        // a half-made user.
        synchronized (stub.state) {
            // Base-36 nanoTime gives each call a different username, so tests never share a
            // backpack.
            BackendStub.State.User user = stub.state.addUser("bag" + Long.toString(System.nanoTime(), 36), PASSWORD);
            if (steam) {
                // The uuid is the fixed prefix followed by up to ten digits of nanoTime, without
                // zero padding. Its presence is what marks the user as having Steam.
                user.info.put("uuid", "7656119" + (System.nanoTime() % 10000000000L));
            }
            return user;
        }
    }

    /** From the start, logged in, the me tab's backpack entry. */
    private static Activity openBackpack(BackendStub.State.User user) {
        HomeActivity home = AppDriver.home();
        assertTrue(AppDriver.logIn(home, user.username, user.password));
        home.mNavigateTabBar.changePage(4);
        AppDriver.waitUntil(() -> true);
        RecyclerView apps = home.findViewById(R.id.rv_person_application);
        // Position 1 of the me tab's application grid is the backpack entry.
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity pack = AppDriver.next();
        // Waits until the first listed item is on screen, then runs 300 ms more for the remaining
        // pages to load.
        AppDriver.waitUntil(() -> AppDriver.texts(pack.getWindow().getDecorView()).contains("Dragonclaw Hook"));
        AppDriver.run(300);
        return pack;
    }

    /** Shows a page of a tab pager, as a tap on its tab does. */
    private static void showPage(Object holder, int page) {
        // An Activity is searched from its decor view, so the first pager found is the outer one;
        // a fragment's view gives its own inner pager.
        View root = holder instanceof Activity ? ((Activity) holder).getWindow().getDecorView() : (View) holder;
        ((ViewPager) root.findViewById(R.id.vp)).setCurrentItem(page, false);
        AppDriver.run(300);
    }

    /** A tap, and the app's reaction to it. */
    private static void tap(View view) {
        // performClick returns false when no click listener is attached, so a tap on a dead view
        // fails here rather than later.
        assertTrue(view.performClick());
        AppDriver.waitUntil(() -> true);
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    /**
     * Searches depth-first, each fragment before its children, and returns the first instance of
     * cls, or null when there is none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row of a list page that shows the named item. */
    private static View row(View page, String name) {
        // Only rows currently laid out are searched, which is why the class runs on a tall screen.
        RecyclerView list = ((SwipeRecyclerViewNew) page.findViewById(R.id.rv_match)).getRecyclerView();
        // A one-element array lets the lambda hand the row back out.
        View[] found = new View[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
                if (label != null && name.contentEquals(label.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // The wait gave up without a match, so the failure lists everything the page shows.
        if (found[0] == null) {
            throw new AssertionError(name + " is not listed:\n" + AppDriver.texts(page));
        }
        return found[0];
    }

    /** Ticks or unticks the named item of a list page. */
    private static void check(View page, String name) {
        // Taps the row's checkbox area, which toggles it; the same call unticks an item already
        // ticked.
        tap(row(page, name).findViewById(R.id.rl_chckbox_out));
    }

    /** Taps the named item of a list page (its detail). */
    private static void open(View page, String name) {
        tap(row(page, name).findViewById(R.id.rl_riht_bnt));
    }

    /** Lets the device open web pages of this address. */
    private static void addBrowser(String url) {
        // A made-up activity entry, so the package manager can resolve a view intent for this
        // exact URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }
}
