/*
 * Part of the backend stand-in (see BackendStub): the backpack of Steam items. It answers the
 * item lists by game, an item's detail, cashing an item out (credits the main wallet), sending
 * items to Steam and taking items in from the Steam stock (both as pending trade offers), the
 * trade URL, and the status of trade offers. Each user's backpack, Steam stock (a stand-in for
 * Steam's inventory), trade URL, offers and records live here.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackpackRoutes {

    /** The demo user's Steam id: with it the me tab opens the backpack with its Steam tabs. */
    public static final String DEMO_STEAM_ID = "76561198000000001";
    /** Steam's page of one trade offer; the app appends the offer id. */
    static final String TRADE_OFFER_PAGE = "https://steamcommunity.com/tradeoffer/";
    /** Items per page of the backpack list (the app takes a shorter page as the last one). */
    static final int PAGE_SIZE = 12;

    static final String[] GAME_NAMES = {"其他", "DOTA2", "CSGO"};

    /** Item kinds: catalog id, game type, market name, market price, cash-out price (0: none), name colour, kind. */
    static final String[][] CATALOG = {
            {"101", "1", "Dragonclaw Hook", "2100.00", "1800.00", "E4AE39", "不朽 钩子"},
            {"102", "1", "Inscribed Moonfall", "35.00", "28.00", "CF6A32", "铭刻 武器"},
            {"103", "1", "Genuine Bracers of Aeons", "12.50", "0.00", "4D7455", "纯正 护腕"},
            {"104", "1", "Golden Baby Roshan", "560.00", "480.00", "E4AE39", "不朽 信使"},
            {"201", "2", "AK-47 | Redline (Field-Tested)", "68.00", "55.00", "D2D2D2", "步枪 保密"},
            {"202", "2", "AWP | Asiimov (Battle-Scarred)", "320.00", "260.00", "EB4B4B", "狙击步枪 隐秘"},
            {"203", "2", "Glock-18 | Fade (Factory New)", "1500.00", "1300.00", "8847FF", "手枪 受限"},
            {"301", "0", "竞技宝体验卡", "10.00", "8.00", "", "道具卡"},
            {"302", "0", "幸运礼盒", "5.00", "0", "", "礼盒"},
    };
    /** What every backpack starts with (catalog ids) and what the Steam stock starts with. */
    static final String[] STARTER_ITEMS = {"101", "102", "103", "201", "202", "301", "302"};
    static final String[] STARTER_STOCK = {"104", "203", "201"};

    /** A user's backpack, Steam stock, trade URL, pending offers and records. */
    public static final class Pack {
        public final List<JSONObject> items = new ArrayList<>();
        public final List<JSONObject> stock = new ArrayList<>();
        public String tradeUrl = "";
        /** Trade offers by id: the item ids they carry and their state. */
        public final Map<String, JSONObject> offers = new LinkedHashMap<>();
        /** newest first */
        public final List<JSONObject> records = new ArrayList<>();
    }

    private static final Map<BackendStub.State.User, Pack> PACKS = new HashMap<>();
    private static int nextId = 1000;
    private static long nextOffer = 3100000000L;

    private BackpackRoutes() {
    }

    /** A user's pack, started with the starter items on first use. */
    public static Pack pack(BackendStub.State.User user) {
        synchronized (PACKS) {
            Pack pack = PACKS.get(user);
            if (pack == null) {
                pack = new Pack();
                for (String id : STARTER_ITEMS) {
                    pack.items.add(newItem(id));
                }
                for (String id : STARTER_STOCK) {
                    pack.stock.add(newItem(id));
                }
                PACKS.put(user, pack);
            }
            return pack;
        }
    }

    static void register(BackendStub stub) {
        BackendStub.State.User demo = stub.state.users.get(BackendStub.State.DEMO_USER);
        demo.info.put("uuid", DEMO_STEAM_ID);
        pack(demo).tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=39734273&token=Ab12Cd34";

        stub.route("/User/package/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Pack pack = pack(r.user);
            String game = r.get("game_type");
            List<JSONObject> ofGame = new ArrayList<>();
            for (JSONObject item : pack.items) {
                if (item.getString("game_type").equals(game)) {
                    ofGame.add(item);
                }
            }
            int page = Math.max(1, parseInt(r.get("page"), 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ofGame.size(), page * PAGE_SIZE); i++) {
                list.add(ofGame.get(i));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("pageCount", String.valueOf(Math.max(1, (ofGame.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
            data.put("records", new JSONArray(new ArrayList<>(pack.records)));
            data.put("trade_url", pack.tradeUrl);
            data.put("tradeurl", TRADE_OFFER_PAGE);
            data.put("uuid", steamId(r.user));
            return BackendStub.ok(data);
        });

        stub.route("/User/exchangeServiceAjax/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Pack pack = pack(r.user);
            String type = r.get("type");
            JSONObject item = find(pack.items, r.get("id"));
            if ("exchange".equals(type)) {
                if (item == null || !item.getString("game_type").equals(r.get("game_type"))) {
                    return BackendStub.fail("背包中没有这件物品");
                }
                BigDecimal cash = new BigDecimal(item.getString("tmoney"));
                if (cash.signum() <= 0) {
                    return BackendStub.fail("此物品暂时没有折现价格");
                }
                pack.items.remove(item);
                r.user.money = new BigDecimal(String.valueOf(r.user.money)).add(cash).doubleValue();
                record(pack, item, "折现");
                JSONObject done = detail(pack, item);
                done.put("money", money(r.user.money));
                JSONArray data = new JSONArray();
                data.add(done);
                return BackendStub.ok(data);
            }
            if (!type.isEmpty()) {
                return BackendStub.fail("不支持的操作");
            }
            if (item == null) {
                item = find(pack.stock, r.get("id"));
            }
            if (item == null) {
                return BackendStub.fail("没有这件物品");
            }
            return BackendStub.ok(detail(pack, item));
        });

        stub.route("/Game/steamItemDetail/", r -> {
            String id = r.get("item_id");
            for (String[] kind : CATALOG) {
                if (kind[0].equals(id)) {
                    return BackendStub.ok(detail(null, newItem(id)));
                }
            }
            return BackendStub.fail("没有这件饰品");
        });

        stub.route("/User/steamStock/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (steamId(r.user).isEmpty()) {
                return BackendStub.fail("请先绑定Steam账号");
            }
            JSONArray list = new JSONArray();
            for (JSONObject item : pack(r.user).stock) {
                if (item.getString("game_type").equals(r.get("game_type"))) {
                    list.add(item);
                }
            }
            return BackendStub.ok(list);
        });

        stub.route("/User/steamSaveItem/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Pack pack = pack(r.user);
            if (steamId(r.user).isEmpty()) {
                return BackendStub.fail("请先绑定Steam账号");
            }
            if (pack.tradeUrl.isEmpty()) {
                return BackendStub.fail("请先设置Steam交易URL");
            }
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                JSONObject item = find(pack.items, id.trim());
                if (item == null) {
                    return BackendStub.fail("背包中没有所选物品");
                }
                if ("0".equals(item.getString("game_type"))) {
                    return BackendStub.fail(item.getString("market_name") + " 不能取回Steam");
                }
                chosen.add(item);
            }
            pack.items.removeAll(chosen);
            for (JSONObject item : chosen) {
                record(pack, item, "取回Steam");
            }
            JSONObject data = new JSONObject();
            data.put("status", 1);
            JSONArray offers = new JSONArray();
            offers.add(offer(pack, chosen, "out"));
            data.put("data", offers);
            return BackendStub.ok(data);
        });

        stub.route("/User/steamGetItem/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Pack pack = pack(r.user);
            if (steamId(r.user).isEmpty()) {
                return BackendStub.fail("请先绑定Steam账号");
            }
            // the items are looked up in the Steam stock of the game the request names
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                JSONObject item = find(pack.stock, id.trim());
                if (item == null || !item.getString("game_type").equals(r.get("game_type_id"))) {
                    return BackendStub.fail("Steam库存中没有所选物品");
                }
                chosen.add(item);
            }
            pack.stock.removeAll(chosen);
            pack.items.addAll(chosen);
            for (JSONObject item : chosen) {
                record(pack, item, "存入背包");
            }
            return BackendStub.ok(offer(pack, chosen, "in"));
        });

        stub.route("/User/saveTradeUrl/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String url = r.get("url").trim();
            if (!url.matches("https?://steamcommunity\\.com/tradeoffer/new/\\?partner=\\d+&token=[A-Za-z0-9_-]+")) {
                return BackendStub.fail("交易URL无效，请从Steam复制完整的交易链接");
            }
            pack(r.user).tradeUrl = url;
            return BackendStub.ok("");
        });

        stub.route("/User/getSteamTradeStatus/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Pack pack = pack(r.user);
            JSONObject data = new JSONObject();
            for (String id : r.get("trade_id").split(",")) {
                JSONObject offer = pack.offers.get(id.trim());
                if (offer != null) {
                    data.put(id.trim(), offer.getString("state"));
                }
            }
            return BackendStub.ok(data);
        });
    }

    /** The user's Steam id, "" when none is bound ("0" counts as none, as in the app). */
    static String steamId(BackendStub.State.User user) {
        String uuid = user.info.getString("uuid");
        return uuid == null || "0".equals(uuid) ? "" : uuid;
    }

    /** A new item of a catalog kind with its own id. */
    static JSONObject newItem(String catalogId) {
        for (String[] kind : CATALOG) {
            if (kind[0].equals(catalogId)) {
                JSONObject item = new JSONObject(true);
                item.put("id", String.valueOf(nextId++));
                item.put("item_id", kind[0]);
                item.put("game_type", kind[1]);
                item.put("market_name", kind[2]);
                item.put("price", kind[3]);
                item.put("tmoney", kind[4]);
                item.put("name_color", kind[5]);
                item.put("type", kind[6]);
                item.put("game_name", GAME_NAMES[Integer.parseInt(kind[1])]);
                item.put("icon_url", "");
                item.put("game_icon", "");
                JSONArray descriptions = new JSONArray();
                JSONObject line = new JSONObject();
                line.put("value", kind[6]);
                descriptions.add(line);
                item.put("descriptions", descriptions);
                return item;
            }
        }
        throw new IllegalArgumentException(catalogId);
    }

    /** The detail of an item: its fields, the description rows, the cash-out split and the last cash-out. */
    static JSONObject detail(Pack pack, JSONObject item) {
        JSONObject detail = new JSONObject(true);
        for (String key : new String[] {"icon_url", "game_icon", "game_name", "type", "price", "market_name", "name_color", "tmoney"}) {
            detail.put(key, item.getString(key));
        }
        BigDecimal price = new BigDecimal(item.getString("price"));
        BigDecimal cash = new BigDecimal(item.getString("tmoney"));
        detail.put("money", item.getString("price"));
        detail.put("lmoney", price.subtract(cash).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONArray desc = new JSONArray();
        JSONObject kind = new JSONObject();
        kind.put("value", item.getString("type"));
        kind.put("color", item.getString("name_color"));
        desc.add(kind);
        JSONObject game = new JSONObject();
        game.put("value", "游戏：" + item.getString("game_name"));
        game.put("color", "");
        desc.add(game);
        detail.put("desc", desc.toJSONString());
        String last = "无";
        if (pack != null) {
            for (JSONObject rec : pack.records) {
                if ("折现".equals(rec.getString("record_type_name"))) {
                    last = rec.getString("market_name") + " ￥" + rec.getString("tmoney");
                    break;
                }
            }
        }
        detail.put("last_exchange_record", last);
        return detail;
    }

    private static JSONObject offer(Pack pack, List<JSONObject> items, String direction) {
        String id = String.valueOf(nextOffer++);
        JSONObject offer = new JSONObject(true);
        offer.put("tradeofferid", id);
        offer.put("account", "jjb_bot_" + (pack.offers.size() % 3 + 1));
        offer.put("robot_img", "");
        offer.put("safe_code", id.substring(id.length() - 4));
        JSONArray ids = new JSONArray();
        for (JSONObject item : items) {
            ids.add(item.getString("id"));
        }
        JSONObject kept = new JSONObject(offer);
        kept.put("items", ids);
        kept.put("direction", direction);
        kept.put("state", "pending");
        pack.offers.put(id, kept);
        return offer;
    }

    private static void record(Pack pack, JSONObject item, String what) {
        JSONObject rec = new JSONObject(true);
        rec.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        rec.put("market_name", item.getString("market_name"));
        rec.put("record_type_name", what);
        rec.put("tmoney", item.getString("tmoney"));
        pack.records.add(0, rec);
    }

    private static JSONObject find(List<JSONObject> items, String id) {
        for (JSONObject item : items) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String money(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
