/*
 * Part of the backend stand-in (see BackendStub): the roll prize rooms. It answers the room lists
 * (hot, new, joined, created), a room's details, players and winners, creating, editing, revoking
 * and joining a room, the backpack items a user may put up as prizes (read from BackpackRoutes),
 * room tag applications, and the picture verify code (also the login screen's). Rooms, their
 * prizes, players and winners, the users' tags and tag applications, and the issued codes live here.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class RollRoutes {

    /** Levels from which a user may create a room, set a room password, and set a join level. */
    static final int CREATE_LEVEL = 2;
    static final int PASSWORD_LEVEL = 3;
    static final int MIN_LEVEL_LEVEL = 4;
    /** Rooms per page of a room list, players per page of a player list. */
    static final int ROOM_PAGE = 10;
    static final int PLAYER_PAGE = 20;
    /** The longest a room may run (s), and the least time from now to its end (s). */
    static final long LONGEST = 72 * 3600;
    static final long SHORTEST = 3600;

    /** The room tags: id, name, background colour, text colour (colours without '#', as the app reads them). */
    static final String[][] TAGS = {
            {"1", "主播", "FF8A00", "FFFFFF"},
            {"2", "职业选手", "3F7FE8", "FFFFFF"},
            {"3", "赛事解说", "8E44AD", "FFFFFF"},
            {"4", "饰品商人", "2EAD5B", "FFFFFF"},
    };

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A room: its owner, the prizes it holds, its rules, its players and (once ended) its winners. */
    static final class Room {
        final int id;
        final BackendStub.State.User owner;
        final List<JSONObject> prizes = new ArrayList<>();
        final long created;
        long start;
        long end;
        int win;
        String desc;
        String password = "";
        int minLevel;
        boolean deleted;
        final List<BackendStub.State.User> players = new ArrayList<>();
        /** winner and the prize won, in draw order; null until the room was drawn */
        List<Object[]> winners;

        Room(int id, BackendStub.State.User owner, long created) {
            this.id = id;
            this.owner = owner;
            this.created = created;
        }

        boolean ended(long now) {
            return now >= end;
        }
    }

    /** A user's tags and tag application. */
    static final class Roller {
        final List<String> tags = new ArrayList<>();
        /** the pending application (tag ids, contact, link), null when none */
        String[] applying;
    }

    private static final Map<Integer, Room> ROOMS = new LinkedHashMap<>();
    private static final Map<BackendStub.State.User, Roller> ROLLERS = new HashMap<>();
    /** The last picture code issued to each token ("" for a caller without one). */
    private static final Map<String, String> CODES = new HashMap<>();
    /** The seeded users who appear only in the seeded rooms (they have no backpack). */
    private static final List<BackendStub.State.User> MEMBERS = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static int nextRoom = 10001;
    /** The stand-in's state, which the routes run under. */
    private static Object state = new Object();

    private RollRoutes() {
    }

    /** The picture code last issued to this token (the one the app draws), null when none. */
    public static String issuedCode(String token) {
        synchronized (CODES) {
            return CODES.get(token == null ? "" : token);
        }
    }

    /** Opens a room for a user as the create screen would, with the first item of their backpack, ending in two hours; its id. */
    public static String openRoom(BackendStub.State.User owner, String desc, String password) {
        synchronized (state) {
            long now = now();
            Room room = new Room(nextRoom++, owner, now);
            room.prizes.add(BackpackRoutes.pack(owner).items.remove(0));
            room.start = now;
            room.end = now + 2 * 3600;
            room.win = 1;
            room.desc = desc;
            room.password = password;
            ROOMS.put(room.id, room);
            return String.valueOf(room.id);
        }
    }

    /** Seats that many members, who only appear in rooms, in a room as its players. */
    public static void addPlayers(String id, int count) {
        synchronized (state) {
            Room room = ROOMS.get(Integer.parseInt(id));
            for (int i = 1; i <= count; i++) {
                room.players.add(member(String.format(Locale.ROOT, "%s号%02d", id, i), 1));
            }
        }
    }

    static void register(BackendStub stub) {
        state = stub.state;
        seed();

        stub.route("/Index/Verify/", r -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            synchronized (CODES) {
                CODES.put(r.get("token"), code.toString());
            }
            return BackendStub.ok(code.toString());
        });

        stub.route("/Roll/getList/", r -> {
            String type = r.get("type");
            if (("3".equals(type) || "4".equals(type)) && r.user == null) {
                return BackendStub.notLoggedIn();
            }
            long now = now();
            List<Room> rooms = new ArrayList<>();
            for (Room room : ROOMS.values()) {
                boolean wanted;
                if ("3".equals(type)) {
                    wanted = room.players.contains(r.user);
                } else if ("4".equals(type)) {
                    wanted = room.owner == r.user;
                } else {
                    wanted = !room.deleted;
                }
                if (wanted && (r.get("room_id").isEmpty() || r.get("room_id").equals(String.valueOf(room.id)))) {
                    rooms.add(room);
                }
            }
            // newest first; hot: open rooms first, then by players
            rooms.sort(Comparator.comparingLong((Room room) -> -room.created).thenComparingInt(room -> -room.id));
            if ("1".equals(type)) {
                rooms.sort(Comparator.comparing((Room room) -> room.ended(now))
                        .thenComparingInt(room -> -room.players.size()));
            }
            int page = Math.max(1, parseInt(r.get("p"), 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * ROOM_PAGE; i < Math.min(rooms.size(), page * ROOM_PAGE); i++) {
                list.add(roomRow(rooms.get(i), now));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("num", String.valueOf((rooms.size() + ROOM_PAGE - 1) / ROOM_PAGE));
            data.put("userInfo", userInfo(r.user, now));
            return BackendStub.ok(data);
        });

        stub.route("/Roll/view/", r -> {
            Room room = ROOMS.get(parseInt(r.get("id"), -1));
            if (room == null) {
                return BackendStub.fail("房间不存在");
            }
            if (room.deleted) {
                return BackendStub.fail("该房间已撤销");
            }
            long now = now();
            draw(room, now);
            boolean owner = r.user != null && room.owner == r.user;
            JSONObject info = new JSONObject();
            info.put("id", String.valueOf(room.id));
            info.put("username", name(room.owner));
            info.put("head_image", head(room.owner));
            info.put("end_time", String.valueOf(room.end));
            info.put("total_win", String.valueOf(room.win));
            info.put("min_lever", String.valueOf(room.minLevel));
            info.put("desc", room.desc);
            info.put("count", String.valueOf(room.prizes.size()));
            info.put("price", total(room.prizes));
            info.put("is_end", room.ended(now) ? "1" : "0");
            info.put("password", owner ? room.password : "");
            info.put("apply_total", String.valueOf(room.players.size()));
            info.put("user_tags", tags(room.owner));
            JSONArray items = new JSONArray();
            for (JSONObject item : room.prizes) {
                items.add(prize(room, item));
            }
            JSONArray needJoin = new JSONArray();
            if (room.minLevel > 0) {
                needJoin.add("等级达到LV." + room.minLevel);
            }
            if (!room.password.isEmpty()) {
                needJoin.add("输入房间口令");
            }
            JSONObject data = new JSONObject();
            data.put("info", info);
            data.put("items", items);
            data.put("is_owner", owner ? 1 : 0);
            data.put("user_lever", String.valueOf(level(room.owner)));
            data.put("color", color(level(room.owner)));
            data.put("need_pass", !owner && !room.password.isEmpty() ? 1 : 0);
            data.put("has_applyed", r.user != null && room.players.contains(r.user) ? 1 : 0);
            data.put("passAvalible", owner && level(r.user) >= PASSWORD_LEVEL ? 1 : 0);
            data.put("needJoin", needJoin);
            return BackendStub.ok(data);
        });

        stub.route("/Roll/getRoomApplyList/", r -> {
            Room room = ROOMS.get(parseInt(r.get("id"), -1));
            if (room == null) {
                return BackendStub.fail("房间不存在");
            }
            int page = Math.max(1, parseInt(r.get("page"), 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PLAYER_PAGE; i < Math.min(room.players.size(), page * PLAYER_PAGE); i++) {
                list.add(person(room.players.get(i)));
            }
            JSONObject data = new JSONObject();
            data.put("count", String.valueOf(room.players.size()));
            data.put("list", list);
            return BackendStub.ok(data);
        });

        stub.route("/Roll/getRoomWin/", r -> {
            Room room = ROOMS.get(parseInt(r.get("id"), -1));
            if (room == null) {
                return BackendStub.fail("房间不存在");
            }
            if (!draw(room, now())) {
                return BackendStub.fail("活动未结束，暂无中奖名单");
            }
            JSONArray list = new JSONArray();
            for (Object[] won : room.winners) {
                JSONObject winner = person((BackendStub.State.User) won[0]);
                winner.put("icon_url", ((JSONObject) won[1]).getString("icon_url"));
                list.add(winner);
            }
            return BackendStub.ok(list);
        });

        stub.route("/Roll/create/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (level(r.user) < CREATE_LEVEL) {
                return BackendStub.fail(refusal());
            }
            JSONObject data = new JSONObject();
            data.put("lever", level(r.user) >= MIN_LEVEL_LEVEL ? "1" : "0");
            data.put("showPassword", level(r.user) >= PASSWORD_LEVEL ? "1" : "0");
            return BackendStub.ok(data);
        });

        stub.route("/Roll/createRoom/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (level(r.user) < CREATE_LEVEL) {
                return BackendStub.fail(refusal());
            }
            List<JSONObject> pack = BackpackRoutes.pack(r.user).items;
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                JSONObject item = find(pack, id.trim());
                if (item == null || chosen.contains(item)) {
                    return BackendStub.fail(id.trim().isEmpty() ? "请选择奖品" : "所选奖品不在背包中");
                }
                chosen.add(item);
            }
            int win = parseInt(r.get("win"), 0);
            if (win < 1 || win > chosen.size()) {
                return BackendStub.fail("中奖人数须在1到奖品数之间");
            }
            if (r.get("desc").trim().isEmpty()) {
                return BackendStub.fail("请填写活动说明");
            }
            long now = now();
            long start = parseTime(r.get("start"));
            long end = parseTime(r.get("end"));
            if (start < 0 || end < 0) {
                return BackendStub.fail("时间格式不对");
            }
            // the app sends minutes: a start within this minute counts as now
            if (start < now - 60 || start > now + 24 * 3600) {
                return BackendStub.fail("开始时间须在24小时之内");
            }
            if (end < now + SHORTEST - 60 || end <= start || end - start > LONGEST) {
                return BackendStub.fail("结束时间须在开始后72小时之内，且距现在至少1小时");
            }
            String password = r.get("pass").trim();
            if (!password.isEmpty() && level(r.user) < PASSWORD_LEVEL) {
                return BackendStub.fail("等级达到LV." + PASSWORD_LEVEL + "才能设置口令");
            }
            int minLevel = r.get("min_lever").trim().isEmpty() ? 0 : parseInt(r.get("min_lever"), -1);
            if (minLevel < 0 || minLevel > 12 || (minLevel > 0 && level(r.user) < MIN_LEVEL_LEVEL)) {
                return BackendStub.fail("参与等级须在0到12之间");
            }
            Room room = new Room(nextRoom++, r.user, now);
            room.prizes.addAll(chosen);
            pack.removeAll(chosen);
            room.start = start;
            room.end = end;
            room.win = win;
            room.desc = r.get("desc").trim();
            room.password = password;
            room.minLevel = minLevel;
            ROOMS.put(room.id, room);
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "创建成功，房间号" + room.id);
            return reply;
        });

        stub.route("/Roll/editRoom/", r -> {
            Room room = ROOMS.get(parseInt(r.get("id"), -1));
            JSONObject refused = refuseChange(r, room, "修改");
            if (refused != null) {
                return refused;
            }
            if (r.get("desc").trim().isEmpty()) {
                return BackendStub.fail("请填写活动说明");
            }
            String password = r.get("pass").trim();
            if (!password.equals(room.password) && level(r.user) < PASSWORD_LEVEL) {
                return BackendStub.fail("等级达到LV." + PASSWORD_LEVEL + "才能设置口令");
            }
            room.desc = r.get("desc");
            room.password = password;
            return BackendStub.ok(new JSONArray());
        });

        stub.route("/Roll/cancelRoom/", r -> {
            Room room = ROOMS.get(parseInt(r.get("id"), -1));
            JSONObject refused = refuseChange(r, room, "撤销");
            if (refused != null) {
                return refused;
            }
            room.deleted = true;
            BackpackRoutes.pack(r.user).items.addAll(room.prizes);
            return BackendStub.ok("");
        });

        stub.route("/Roll/applyRoom/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Room room = ROOMS.get(parseInt(r.get("room_id"), -1));
            if (room == null || room.deleted) {
                return BackendStub.fail("房间不存在");
            }
            if (room.ended(now())) {
                return BackendStub.fail("活动已结束");
            }
            if (room.owner == r.user) {
                return BackendStub.fail("不能参与自己创建的房间");
            }
            if (room.players.contains(r.user)) {
                return BackendStub.fail("您已参与该活动");
            }
            if (level(r.user) < room.minLevel) {
                return BackendStub.fail("等级达到LV." + room.minLevel + "才能参与");
            }
            if (!room.password.isEmpty()) {
                String issued;
                synchronized (CODES) {
                    issued = CODES.remove(r.get("token"));
                }
                if (issued == null || !issued.equalsIgnoreCase(r.get("verify"))) {
                    return BackendStub.fail("验证码错误");
                }
                if (!room.password.equals(r.get("pass"))) {
                    return BackendStub.fail("口令错误");
                }
            }
            room.players.add(r.user);
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "参与成功");
            return reply;
        });

        stub.route("/Roll/userPackage/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : BackpackRoutes.pack(r.user).items) {
                if (item.getString("game_type").equals(r.get("game_type"))) {
                    items.add(item);
                }
            }
            Comparator<JSONObject> order = null;
            if ("price".equals(r.get("sort"))) {
                order = Comparator.comparing(item -> new BigDecimal(item.getString("price")));
            } else if ("time".equals(r.get("sort"))) {
                order = Comparator.comparingLong(item -> Long.parseLong(item.getString("id")));
            }
            if (order != null) {
                items.sort("1".equals(r.get("desc")) ? order.reversed() : order);
            }
            return BackendStub.ok(new JSONArray(new ArrayList<>(items)));
        });

        stub.route("/Roll/applyTags/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Roller roller = roller(r.user);
            if (roller.applying != null) {
                return BackendStub.fail("标签申请正在审核中，请勿重复提交");
            }
            List<String> ids = new ArrayList<>();
            for (String id : r.get("tag_ids").split(",")) {
                if (tag(id.trim()) == null || roller.tags.contains(id.trim()) || ids.contains(id.trim())) {
                    return BackendStub.fail("请选择可申请的标签");
                }
                ids.add(id.trim());
            }
            if (r.get("contact").trim().isEmpty() || r.get("url").trim().isEmpty()) {
                return BackendStub.fail("请填写联系方式和认证链接");
            }
            roller.applying = new String[] {String.join(",", ids), r.get("contact").trim(), r.get("url").trim()};
            return BackendStub.ok("");
        });
    }

    /** The refusal for a user who may not create rooms; it holds the app's no_create_roll text, which closes the create screen. */
    static String refusal() {
        return "无权创建Roll房，等级达到LV." + CREATE_LEVEL + "后开放";
    }

    /** The rooms the stand-in starts with, owned by a streamer: an open one, one with a password, a high-level one and an ended one. */
    private static void seed() {
        long now = now();
        BackendStub.State.User host = member("饰品主播小鱼", 8);
        roller(host).tags.add("1");
        roller(host).tags.add("3");
        Room open = room(host, now - 7200, now + 2 * 86400, 2, "新春福利房，参与即有机会获得饰品", "102", "201", "301");
        Room locked = room(host, now - 3600, now + 86400, 1, "口令房：口令在直播间公布", "103", "302");
        locked.password = "6688";
        Room high = room(host, now - 1800, now + 3 * 3600, 1, "高等级玩家专属", "202");
        high.minLevel = 9;
        Room ended = room(host, now - 3 * 86400, now - 3600, 10, "上周福利房（已开奖）",
                "101", "102", "103", "104", "201", "202", "203", "301", "302", "102");
        for (int i = 1; i <= 12; i++) {
            ended.players.add(member(String.format(Locale.ROOT, "玩家%02d", i), 1 + i % 7));
        }
        open.players.add(ended.players.get(0));
        open.players.add(ended.players.get(1));
    }

    private static Room room(BackendStub.State.User owner, long created, long end, int win, String desc, String... kinds) {
        Room room = new Room(nextRoom++, owner, created);
        for (String kind : kinds) {
            room.prizes.add(BackpackRoutes.newItem(kind));
        }
        room.start = created;
        room.end = end;
        room.win = win;
        room.desc = desc;
        ROOMS.put(room.id, room);
        return room;
    }

    /** A user of the seeded rooms who only appears in them (cannot log in). */
    private static BackendStub.State.User member(String name, int level) {
        BackendStub.State.User user = new BackendStub.State.User();
        user.username = name;
        user.info.put("userName", name);
        user.info.put("nickName", name);
        user.info.put("headimage", "");
        user.info.put("user_lever", String.valueOf(level));
        MEMBERS.add(user);
        return user;
    }

    /** Draws the winners of an ended room once; true when the room has ended. */
    private static boolean draw(Room room, long now) {
        if (!room.ended(now)) {
            return false;
        }
        if (room.winners == null) {
            room.winners = new ArrayList<>();
            List<BackendStub.State.User> drawn = new ArrayList<>(room.players);
            Collections.shuffle(drawn, new Random(room.id));
            int n = Math.min(Math.min(room.win, drawn.size()), room.prizes.size());
            for (int i = 0; i < n; i++) {
                room.winners.add(new Object[] {drawn.get(i), room.prizes.get(i)});
                if (!MEMBERS.contains(drawn.get(i))) {
                    BackpackRoutes.pack(drawn.get(i)).items.add(room.prizes.get(i));
                }
            }
        }
        return true;
    }

    /** A room as a row of the lists (RoomBean). */
    private static JSONObject roomRow(Room room, long now) {
        draw(room, now);
        JSONObject row = new JSONObject();
        row.put("id", String.valueOf(room.id));
        row.put("username", name(room.owner));
        row.put("head_image", head(room.owner));
        row.put("color", color(level(room.owner)));
        row.put("user_lever", String.valueOf(level(room.owner)));
        row.put("end_time", String.valueOf(room.end));
        row.put("count", String.valueOf(room.prizes.size()));
        row.put("price", total(room.prizes));
        row.put("apply_total", String.valueOf(room.players.size()));
        row.put("is_del", room.deleted ? "1" : "0");
        row.put("is_hide", "0");
        row.put("is_end", room.ended(now) ? "1" : "0");
        row.put("has_pass", room.password.isEmpty() ? "0" : "1");
        row.put("tags", tags(room.owner));
        JSONArray items = new JSONArray();
        for (JSONObject prize : room.prizes) {
            JSONObject item = new JSONObject();
            item.put("icon_url", prize.getString("icon_url"));
            item.put("market_name", prize.getString("market_name"));
            items.add(item);
        }
        row.put("items", items);
        return row;
    }

    /** A prize of a room (Prize bean); other-game items have no Steam detail. */
    private static JSONObject prize(Room room, JSONObject item) {
        JSONObject prize = new JSONObject();
        prize.put("is_other", "0".equals(item.getString("game_type")) ? "1" : "0");
        // the Steam item kind: the prize's detail screen asks for it (/Game/steamItemDetail/)
        prize.put("steam_item_id", item.getString("item_id"));
        prize.put("package_id", item.getString("id"));
        prize.put("name_color", item.getString("name_color"));
        prize.put("icon_url", item.getString("icon_url"));
        prize.put("price", item.getString("price"));
        prize.put("market_name", item.getString("market_name"));
        prize.put("market_hash_name", item.getString("market_name"));
        prize.put("class_hash", item.getString("item_id"));
        String winner = "";
        if (room.winners != null) {
            for (Object[] won : room.winners) {
                if (won[1] == item) {
                    winner = name((BackendStub.State.User) won[0]);
                }
            }
        }
        prize.put("win_user", winner);
        return prize;
    }

    /** What the lists say about the asking user (RoomUserInfo): level, tags, tag application, counts, whether they may create. */
    private static JSONObject userInfo(BackendStub.State.User user, long now) {
        JSONObject info = new JSONObject();
        JSONArray applyTags = new JSONArray();
        JSONObject counts = new JSONObject();
        if (user == null) {
            info.put("applyed", "0");
            info.put("applyTags", applyTags);
            info.put("userTags", new JSONArray());
            info.put("canCreate", 0);
            info.put("user_lever", "0");
            info.put("userInfo", counts);
            return info;
        }
        Roller roller = roller(user);
        for (String[] tag : TAGS) {
            if (!roller.tags.contains(tag[0])) {
                JSONObject t = new JSONObject();
                t.put("id", tag[0]);
                t.put("tag_name", tag[1]);
                t.put("background_app", tag[2]);
                t.put("color_app", tag[3]);
                applyTags.add(t);
            }
        }
        int played = 0;
        int created = 0;
        int createdItems = 0;
        int fans = 0;
        int won = 0;
        BigDecimal wonPrice = BigDecimal.ZERO;
        BigDecimal createdPrice = BigDecimal.ZERO;
        for (Room room : ROOMS.values()) {
            if (room.players.contains(user)) {
                played++;
            }
            if (room.owner == user && !room.deleted) {
                created++;
                createdItems += room.prizes.size();
                fans += room.players.size();
                createdPrice = createdPrice.add(new BigDecimal(total(room.prizes)));
            }
            if (draw(room, now)) {
                for (Object[] w : room.winners) {
                    if (w[0] == user) {
                        won++;
                        wonPrice = wonPrice.add(new BigDecimal(((JSONObject) w[1]).getString("price")));
                    }
                }
            }
        }
        counts.put("user_id", user.info.getString("user_id"));
        counts.put("win_total", String.valueOf(won));
        counts.put("play_total", String.valueOf(played));
        counts.put("create_total", String.valueOf(created));
        counts.put("create_item_total", String.valueOf(createdItems));
        counts.put("continue_lose", "0");
        counts.put("applyed_user", String.valueOf(fans));
        counts.put("applyed_total", String.valueOf(played));
        counts.put("total_price", wonPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        counts.put("create_total_price", createdPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        info.put("applyed", roller.applying != null ? "1" : "0");
        info.put("applyTags", applyTags);
        info.put("userTags", tags(user));
        info.put("canCreate", level(user) >= CREATE_LEVEL ? 1 : 0);
        info.put("user_lever", String.valueOf(level(user)));
        info.put("userInfo", counts);
        return info;
    }

    /** A player or winner (Player / Winner bean). */
    private static JSONObject person(BackendStub.State.User user) {
        JSONObject person = new JSONObject();
        person.put("username", name(user));
        person.put("head_image", head(user));
        person.put("user_lever", String.valueOf(level(user)));
        person.put("color", color(level(user)));
        return person;
    }

    /** A user's tags (RoomUserTagsBean). */
    private static JSONArray tags(BackendStub.State.User user) {
        JSONArray list = new JSONArray();
        for (String id : roller(user).tags) {
            String[] tag = tag(id);
            JSONObject t = new JSONObject();
            t.put("tag_name", tag[1]);
            t.put("background_app", tag[2]);
            t.put("color_app", tag[3]);
            list.add(t);
        }
        return list;
    }

    private static String[] tag(String id) {
        for (String[] tag : TAGS) {
            if (tag[0].equals(id)) {
                return tag;
            }
        }
        return null;
    }

    private static Roller roller(BackendStub.State.User user) {
        return ROLLERS.computeIfAbsent(user, u -> new Roller());
    }

    /** A user's level: the one the person centre shows (PersonRoutes), for the seeded members their own. */
    static int level(BackendStub.State.User user) {
        if (user == null) {
            return 0;
        }
        JSONObject info = MEMBERS.contains(user) ? user.info : PersonRoutes.profile(user);
        return parseInt(String.valueOf(info.get("user_lever")).replaceAll("\\D", ""), 1);
    }

    /** Gives a user the experience points of a level (as tasks and sign-ins would). */
    public static void setLevel(BackendStub.State.User user, int level) {
        synchronized (state) {
            PersonRoutes.person(user).points = (level - 1) * PersonRoutes.POINTS_PER_LEVEL;
        }
    }

    /** The colour of a level (with '#', as the app parses it). */
    private static String color(int level) {
        return level >= 9 ? "#E53935" : level >= 4 ? "#FF8A00" : "#7B95E9";
    }

    private static String name(BackendStub.State.User user) {
        String nick = user.info.getString("nickName");
        return nick == null || nick.isEmpty() ? user.username : nick;
    }

    private static String head(BackendStub.State.User user) {
        String head = user.info.getString("headimage");
        return head == null ? "" : head;
    }

    private static String total(List<JSONObject> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject item : items) {
            sum = sum.add(new BigDecimal(item.getString("price")));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JSONObject find(List<JSONObject> items, String id) {
        for (JSONObject item : items) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** A time as the app sends it ("yyyy-MM-dd HH:mm", the device's zone) in seconds; -1 when unreadable. */
    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Why the user may not change (verb: edit or cancel) the room, or null: only its owner may, before it ends. */
    private static JSONObject refuseChange(BackendStub.Request r, Room room, String verb) {
        if (r.user == null) {
            return BackendStub.notLoggedIn();
        }
        if (room == null || room.deleted) {
            return BackendStub.fail("房间不存在");
        }
        if (room.owner != r.user) {
            return BackendStub.fail("只有房主可以" + verb + "房间");
        }
        if (room.ended(now())) {
            return BackendStub.fail("活动已结束，不能" + verb);
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
