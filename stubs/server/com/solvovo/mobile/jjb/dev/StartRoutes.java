/*
 * Part of the backend stand-in (see BackendStub): what the app asks for on its start and on the
 * home screen: the home page with its tiles, banners and notices, the tile order, the unread
 * message count, the version check and the bank list. The home page and the bank list can be
 * taken out of service (see HomeRoutes.setOutOfService).
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StartRoutes {

    /**
     * The home page tiles: code, title, the app screen (goap) or web page it opens, and "1" for a
     * page shown in landscape.
     */
    private static final String[][] TILES = {
            {"esport", "电子竞技", "nges.ui.EsportMainActivity", "", ""},
            {"sport", "体育", "ngpe.SportsActivity", "", ""},
            {"roll", "Roll房", "ngps.ui.settings.propsmodule.activity.PropsMainActivity", "", ""},
            {"news", "资讯", "", "/web/news.html", ""},
            {"live", "赛事直播", "", "/web/live.html", "1"},
    };

    /** The banks a card can be opened at: bank_id is the position + 1; name, card colours (gradient). */
    static final String[][] BANKS = {
            {"中国工商银行", "#E53935", "#C62828"},
            {"中国建设银行", "#1E88E5", "#1565C0"},
            {"中国农业银行", "#43A047", "#2E7D32"},
            {"中国银行", "#D81B60", "#AD1457"},
            {"招商银行", "#F4511E", "#D84315"},
    };

    /** The newest version the server offers; the app updates when its own is older. */
    public static volatile String serverVersion = "1.0.0";

    private StartRoutes() {
    }

    static void register(BackendStub stub) {
        Map<String, List<String>> orders = new HashMap<>();
        HomeRoutes.route(stub, "/Index/indexnew/", r -> {
            JSONObject data = new JSONObject();
            JSONArray list = new JSONArray();
            for (String code : order(orders, r.get("unique"))) {
                for (String[] tile : TILES) {
                    if (tile[0].equals(code)) {
                        JSONObject item = new JSONObject();
                        item.put("code", tile[0]);
                        item.put("title", tile[1]);
                        item.put("goap", tile[2]);
                        item.put("url", tile[3].isEmpty() ? "" : stub.baseUrl() + tile[3]);
                        item.put("rotate", tile[4]);
                        item.put("img", stub.baseUrl() + "/img/" + tile[0] + ".png");
                        list.add(item);
                    }
                }
            }
            data.put("list", list);
            JSONArray advs = new JSONArray();
            JSONObject adv = new JSONObject();
            adv.put("title", "新用户活动");
            adv.put("url", stub.baseUrl() + "/web/active.html");
            adv.put("goap", "");
            adv.put("goactive", 1);
            adv.put("image_path", stub.baseUrl() + "/img/adv.png");
            advs.add(adv);
            data.put("advs", advs);
            data.put("notices", HomeRoutes.latestNotices(3));
            return BackendStub.ok(data);
        });
        stub.route("/Index/UpdateIndexIdx/", r -> {
            List<String> order = new ArrayList<>();
            for (String code : r.get("index").split(",")) {
                if (!code.isEmpty()) {
                    order.add(code);
                }
            }
            orders.put(r.get("unique"), order);
            return BackendStub.ok("");
        });
        stub.route("/User/messageNum/", r -> r.user == null
                ? BackendStub.notLoggedIn() : BackendStub.ok(r.user.unreadMessages));
        stub.route("/About/getVersion/", r -> {
            JSONObject data = new JSONObject();
            data.put("version", serverVersion);
            data.put("android_path", stub.baseUrl() + "/download/jingjibao.apk");
            return BackendStub.ok(data);
        });
        HomeRoutes.route(stub, "/Index/bankAndArea/", r -> {
            JSONArray banks = new JSONArray();
            for (int i = 0; i < BANKS.length; i++) {
                JSONObject bank = new JSONObject();
                bank.put("bank_id", String.valueOf(i + 1));
                bank.put("bank_name", BANKS[i][0]);
                banks.add(bank);
            }
            JSONObject data = new JSONObject();
            data.put("bankInfo", banks);
            return BackendStub.ok(data);
        });
    }

    /** The name of a bank by bank_id, or null. */
    static String bankName(String bankId) {
        String[] bank = bank(bankId);
        return bank == null ? null : bank[0];
    }

    /** The two colours of a bank's card tile. */
    public static String[] bankColors(String bankId) {
        String[] bank = bank(bankId);
        return bank == null ? new String[] {"", ""} : new String[] {bank[1], bank[2]};
    }

    private static String[] bank(String bankId) {
        for (int i = 0; i < BANKS.length; i++) {
            if (String.valueOf(i + 1).equals(bankId)) {
                return BANKS[i];
            }
        }
        return null;
    }

    private static List<String> order(Map<String, List<String>> orders, String unique) {
        List<String> order = orders.get(unique);
        if (order != null) {
            return order;
        }
        List<String> codes = new ArrayList<>();
        for (String[] tile : TILES) {
            codes.add(tile[0]);
        }
        return codes;
    }
}
