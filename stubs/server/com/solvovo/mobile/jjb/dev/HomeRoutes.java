/*
 * Part of the backend stand-in (see BackendStub): what the discover and messages tabs ask for: the
 * activity list, the customer-service address, each user's station messages (a page of them, one in
 * detail, which marks it read), and the notices and news. It also keeps the paths that are out of
 * service (they answer HTTP 503, as a server that is down) and the notices the home page shows.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HomeRoutes {

    /** Rows per page of the message, notice and news lists. */
    public static final int PAGE_SIZE = 10;

    /** The activities of the discover tab: code, title, the app screen (goap) or web page it opens. */
    private static final String[][] ACTIVITIES = {
            {"first_deposit", "新用户首充礼", "", "/web/active/first_deposit.html"},
            {"task", "每日任务领奖励", "ngps.ui.settings.taskcenter.MissionCenterActivity", ""},
            {"roll", "Roll房免费抽饰品", "ngps.ui.settings.propsmodule.activity.PropsMainActivity", ""},
    };

    /** A station message, a notice or a news item. */
    private static final class Item {
        final String id;
        final String title;
        final String content;
        final long time;
        boolean read;

        Item(String id, String title, String content, long time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    private static BackendStub stub;
    private static int nextId = 1;
    /** Station messages per user, newest first. */
    private static final Map<BackendStub.State.User, List<Item>> MESSAGES = new HashMap<>();
    /** Type 2 (notices) and type 1 (news), newest first. */
    private static final List<Item> NOTICES = new ArrayList<>();
    private static final List<Item> NEWS = new ArrayList<>();
    /** Paths (lower case, no trailing slash) that are out of service: they answer HTTP 503. */
    private static final Set<String> OUT_OF_SERVICE = new HashSet<>();

    private HomeRoutes() {
    }

    static void register(BackendStub backend) {
        stub = backend;
        long now = System.currentTimeMillis() / 1000;
        String[] notices = {"系统维护公告|本周三凌晨 2:00-4:00 系统维护两小时，期间暂停投注与充值。",
                "充值渠道调整公告|网银充值通道已恢复，支付宝充值限额调整为单笔 5000 元。",
                "防诈骗提醒|官方客服不会索要您的密码与验证码，请谨防诈骗。"};
        for (int i = 0; i < notices.length; i++) {
            String[] n = notices[i].split("\\|");
            NOTICES.add(new Item("n" + (i + 1), n[0], n[1], now - i * 86400L));
        }
        for (int i = 0; i < 12; i++) {
            NEWS.add(new Item("w" + (i + 1), "赛事资讯（第" + (12 - i) + "期）",
                    "本期看点：DOTA2 与 CSGO 周赛精彩回顾。", now - i * 43200L));
        }
        BackendStub.State.User demo = backend.state.users.get(BackendStub.State.DEMO_USER);
        String[] welcome = {"欢迎加入竞技宝|祝您游戏愉快，首充可领新人礼包。", "账户安全提醒|建议您尽快设置取款密码与安全问题。",
                "充值到账通知|您的 100 元充值已到账。", "活动奖励已发放|每日任务奖励 20 F币已发放到您的账户。"};
        for (int i = 0; i < 12; i++) {
            String[] m = i < welcome.length ? welcome[i].split("\\|")
                    : new String[] {"每周赛事推荐（第" + (i - welcome.length + 1) + "期）", "本周热门赛事已上线，快来竞猜吧。"};
            send(demo, m[0], m[1], now - (12 - i) * 3600L);
        }
        // the three newest stay unread
        List<Item> list = messagesOf(demo);
        for (int i = 3; i < list.size(); i++) {
            list.get(i).read = true;
        }
        countUnread(demo);

        route(backend, "/Active/index/", r -> {
            JSONArray rows = new JSONArray();
            for (String[] a : ACTIVITIES) {
                JSONObject item = new JSONObject();
                item.put("code", a[0]);
                item.put("title", a[1]);
                item.put("goap", a[2]);
                item.put("url", a[3].isEmpty() ? "" : stub.baseUrl() + a[3]);
                item.put("img", stub.baseUrl() + "/img/active_" + a[0] + ".png");
                rows.add(item);
            }
            return BackendStub.ok(rows);
        });
        route(backend, "/About/getCustomerService", r -> {
            String who = r.user == null ? "guest" : r.user.username;
            JSONObject data = new JSONObject();
            data.put("customer", stub.baseUrl() + "/web/kefu.html?name=" + URLEncoder.encode(who, StandardCharsets.UTF_8));
            return BackendStub.ok(data);
        });
        route(backend, "/User/message/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            List<Item> chosen = new ArrayList<>();
            String status = r.get("status");
            for (Item m : messagesOf(r.user)) {
                // 0: unread only; 1: read only; -1 (or anything else): all
                if (!("0".equals(status) && m.read) && !("1".equals(status) && !m.read)) {
                    chosen.add(m);
                }
            }
            JSONArray rows = new JSONArray();
            for (Item m : page(chosen, r.get("page"))) {
                rows.add(message(m));
            }
            JSONObject data = new JSONObject();
            data.put("pageCount", String.valueOf(pageCount(chosen)));
            data.put("list", rows);
            return BackendStub.ok(data);
        });
        route(backend, "/User/messageDetail/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            for (Item m : messagesOf(r.user)) {
                if (m.id.equals(r.get("id"))) {
                    m.read = true;
                    countUnread(r.user);
                    return BackendStub.ok(message(m));
                }
            }
            return BackendStub.fail("消息不存在");
        });
        route(backend, "/Index/getNews/", r -> {
            List<Item> items;
            if ("1".equals(r.get("type"))) {
                items = NEWS;
            } else if ("2".equals(r.get("type"))) {
                items = NOTICES;
            } else {
                return BackendStub.fail("类型错误");
            }
            JSONArray rows = new JSONArray();
            for (Item n : page(items, r.get("page"))) {
                JSONObject row = new JSONObject();
                row.put("title", n.title);
                row.put("content", "<p>" + n.content + "</p>");
                row.put("create_time", String.valueOf(n.time));
                row.put("url", stub.baseUrl() + "/web/news/" + n.id + ".html");
                rows.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("pageCount", String.valueOf(pageCount(items)));
            data.put("list", rows);
            return BackendStub.ok(data);
        });
    }

    /**
     * Registers a route that answers HTTP 503 (no envelope) while its path is out of service.
     */
    static void route(BackendStub backend, String path, BackendStub.Route route) {
        String key = key(path);
        backend.route(path, r -> OUT_OF_SERVICE.contains(key) ? null : route.handle(r));
    }

    /** Takes a path (home page, bank list, activities, ...) out of service, or back in. */
    public static void setOutOfService(String path, boolean out) {
        synchronized (stub.state) {
            if (out) {
                OUT_OF_SERVICE.add(key(path));
            } else {
                OUT_OF_SERVICE.remove(key(path));
            }
        }
    }

    /** Sends a user a new (unread) station message; returns its id. */
    public static String send(BackendStub.State.User user, String title, String content) {
        synchronized (stub.state) {
            return send(user, title, content, System.currentTimeMillis() / 1000);
        }
    }

    private static String send(BackendStub.State.User user, String title, String content, long time) {
        Item m = new Item(String.valueOf(nextId++), title, content, time);
        messagesOf(user).add(0, m);
        countUnread(user);
        return m.id;
    }

    /** The newest notices, as the home page lists them. */
    static JSONArray latestNotices(int count) {
        JSONArray notices = new JSONArray();
        for (int i = 0; i < count && i < NOTICES.size(); i++) {
            JSONObject notice = new JSONObject();
            notice.put("title", NOTICES.get(i).title);
            notice.put("content", NOTICES.get(i).content);
            notice.put("create_time", String.valueOf(NOTICES.get(i).time));
            notices.add(notice);
        }
        return notices;
    }

    private static List<Item> messagesOf(BackendStub.State.User user) {
        return MESSAGES.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private static void countUnread(BackendStub.State.User user) {
        int unread = 0;
        for (Item m : messagesOf(user)) {
            if (!m.read) {
                unread++;
            }
        }
        user.unreadMessages = unread;
    }

    private static JSONObject message(Item m) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(m.time * 1000));
        JSONObject row = new JSONObject();
        row.put("id", m.id);
        row.put("title", m.title);
        row.put("content", m.content);
        row.put("add_time", time);
        row.put("time_format", time);
        row.put("is_read", m.read ? "1" : "0");
        return row;
    }

    /** The rows of one page (page numbers from 1; a missing or bad number is page 1). */
    private static List<Item> page(List<Item> items, String page) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            n = 1;
        }
        int from = Math.min(items.size(), (n - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    private static int pageCount(List<Item> items) {
        return Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
