/*
 * Part of the backend stand-in (see BackendStub): what the app asks for on its start and on the
 * home screen: the home page with its tiles, banners and notices, the tile order, the unread
 * message count, the version check and the bank list.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    /** The home page tiles: code, title, the app screen (goap) or web page it opens. */
    private static final String[][] TILES = {
            {"esport", "电子竞技", "nges.ui.EsportMainActivity", ""},
            {"sport", "体育", "ngpe.SportsActivity", ""},
            {"roll", "Roll房", "ngps.ui.settings.propsmodule.activity.PropsMainActivity", ""},
            {"news", "资讯", "", "/web/news.html"},
    };

    /** The newest version the server offers; the app updates when its own is older. */
    static String serverVersion = "1.0.0";

    private StartRoutes() {
    }

    static void register(BackendStub stub) {
        Map<String, List<String>> orders = new HashMap<>();
        stub.route("/Index/indexnew/", r -> {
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
            JSONArray notices = new JSONArray();
            JSONObject notice = new JSONObject();
            notice.put("title", "系统维护公告");
            notice.put("content", "本周三凌晨系统维护两小时");
            notice.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            notices.add(notice);
            data.put("notices", notices);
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
        stub.route("/Index/bankAndArea/", r -> {
            JSONArray banks = new JSONArray();
            String[] names = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"};
            for (int i = 0; i < names.length; i++) {
                JSONObject bank = new JSONObject();
                bank.put("bank_id", String.valueOf(i + 1));
                bank.put("bank_name", names[i]);
                banks.add(bank);
            }
            JSONObject data = new JSONObject();
            data.put("bankInfo", banks);
            return BackendStub.ok(data);
        });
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
