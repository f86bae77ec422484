/*
 * Part of the backend stand-in (see BackendStub): e-sports and sports. The lobby's tabs with their
 * counts and the game types, the paged match list by tab, game type and day, a match's handicaps
 * with their odds and limits, the odds refresh, the limits check, placing bets (each lowers the
 * balance it names: money from the e-sports wallet EG, coins from the virtual balance), the user's
 * bets (settled and unsettled, and the record with filters), changing a bet's option, and the
 * sports page URL.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class EsportRoutes {

    /** Game types: id, name; "0" is every game. */
    static final String[][] GAME_TYPES = {
            {"0", "全部"},
            {"1", "DOTA2"},
            {"2", "英雄联盟"},
            {"3", "CS:GO"},
    };
    /** The lobby's tabs: nav code, name, whether the tab has a day to pick. */
    static final Object[][] NAVS = {
            {"today", "今日", false},
            {"live", "滚盘", false},
            {"before", "早盘", true},
            {"end", "赛果", true},
    };
    /** Teams by game type. */
    private static final String[][] TEAMS = {
            {},
            {"LGD", "Team Spirit", "OG", "Team Secret", "Tundra", "Liquid"},
            {"EDG", "RNG", "JDG", "BLG", "T1", "Gen.G"},
            {"NAVI", "FaZe", "Vitality", "G2", "MOUZ", "Spirit"},
    };
    private static final String[] EVENTS = {"", "DOTA2 国际邀请赛", "英雄联盟职业联赛", "CS:GO 大师赛"};

    /** Rows per page of the match list and of the bet lists. */
    static final int PAGE = 10;
    /** Per-bet limits: money (元) and coins. */
    public static final int MONEY_MIN = 10;
    public static final int MONEY_MAX = 5000;
    public static final int VIRTUAL_MIN = 10;
    public static final int VIRTUAL_MAX = 2000;
    private static final int DAY = 86400;

    /** A match (a series of maps) with its handicaps, map 0 being the whole match. */
    public static final class Match {
        public final String id;
        final int gameType;
        final String team1;
        final String team2;
        /** start, and the end of betting, in epoch seconds */
        final long start;
        long saleEnd;
        /** "1" early market, "2" live, "4" fixed */
        final String category;
        final int bo;
        boolean ended;
        String score1 = "";
        String score2 = "";
        String media = "";
        final List<List<Point>> maps = new ArrayList<>();

        Match(String id, int gameType, int pair, long start, long saleEnd, String category, int bo) {
            this.id = id;
            this.gameType = gameType;
            this.team1 = TEAMS[gameType][pair * 2 % TEAMS[gameType].length];
            this.team2 = TEAMS[gameType][(pair * 2 + 1) % TEAMS[gameType].length];
            this.start = start;
            this.saleEnd = saleEnd;
            this.category = category;
            this.bo = bo;
        }

        boolean open(long now) {
            return !ended && saleEnd > now;
        }
    }

    /** One handicap: a play with its options and their odds. */
    public static final class Point {
        public final String id;
        final Match match;
        final int map;
        final String play;
        final String[] options;
        final String[] descs;
        final String[] odds;
        boolean danger;
        /** the winning option once settled, else "" */
        String winner = "";

        Point(String id, Match match, int map, String play, String[] descs, String[] odds) {
            this.id = id;
            this.match = match;
            this.map = map;
            this.play = play;
            this.descs = descs;
            this.odds = odds;
            this.options = new String[descs.length];
            for (int i = 0; i < descs.length; i++) {
                options[i] = id + (i + 1);
            }
        }

        int index(String option) {
            for (int i = 0; i < options.length; i++) {
                if (options[i].equals(option)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** A placed bet. */
    public static final class Bet {
        public final String id;
        public final BackendStub.State.User user;
        public final Point point;
        public String option;
        /** 1 money, 2 coins */
        public final int moneyType;
        public final int amount;
        public String odd;
        public final long time;
        public boolean changed;
        public boolean settled;
        /** signed result once settled */
        public BigDecimal winLose = BigDecimal.ZERO;

        Bet(String id, BackendStub.State.User user, Point point, String option, int moneyType, int amount,
            String odd, long time) {
            this.id = id;
            this.user = user;
            this.point = point;
            this.option = option;
            this.moneyType = moneyType;
            this.amount = amount;
            this.odd = odd;
            this.time = time;
        }
    }

    private static final Map<String, Match> MATCHES = new LinkedHashMap<>();
    private static final Map<String, Point> POINTS = new LinkedHashMap<>();
    private static final List<Bet> BETS = new ArrayList<>();
    private static int betSeq = 5000;
    private static BackendStub server;

    static {
        long now = now();
        long today = dayStart(now);
        // live now, betting open for two more hours
        addMatch(new Match("101", 1, 0, now - 40 * 60, now + 2 * 3600, "2", 3)).media = "/live/101";
        // later in the day, before midnight however late it is now
        long soon = Math.min(3 * 3600, (today + DAY - now) / 2);
        long later = Math.min(5 * 3600, (today + DAY - now) * 3 / 4);
        addMatch(new Match("102", 2, 0, now + soon, now + soon, "1", 3)).media = "/live/102";
        addMatch(new Match("103", 3, 0, now + later, now + later, "1", 1));
        // tomorrow, one an hour from 10:00: more than a page
        for (int i = 0; i < 12; i++) {
            long start = today + DAY + (10 + i) * 3600;
            addMatch(new Match(String.valueOf(111 + i), 1 + i % 3, 1 + i / 3, start, start, "1", i % 2 == 0 ? 3 : 1));
        }
        // the day after tomorrow: fixed odds
        long dayAfter = today + 2 * DAY + 20 * 3600;
        addMatch(new Match("131", 1, 2, dayAfter, dayAfter, "4", 3));
        // yesterday's results
        long yesterday = today - DAY + 20 * 3600;
        finish(addMatch(new Match("91", 1, 1, yesterday, yesterday, "1", 3)).id, 0);
        finish(addMatch(new Match("92", 2, 1, yesterday + 3600, yesterday + 3600, "1", 3)).id, 1);
    }

    private EsportRoutes() {
    }

    static void register(BackendStub stub) {
        server = stub;
        stub.route("/game/getGameTypeDict/", r -> BackendStub.ok(gameTypes()));
        stub.route("/game/getGameTopDict/", r -> BackendStub.ok(navs()));
        stub.route("/game/getGameTopNum/", r -> BackendStub.ok(counts()));
        stub.route("/game/gameList/", EsportRoutes::gameList);
        stub.route("/game/pointsList/", r -> {
            Match match = MATCHES.get(r.get("game_id"));
            return match == null ? BackendStub.fail("比赛不存在") : BackendStub.ok(matchWithPoints(match));
        });
        stub.route("/Game/reloadPoints/", r -> BackendStub.ok(odds(r.get("point_ids"))));
        stub.route("/game/checkPlay/", r -> BackendStub.ok(limits(r.get("point_ids"))));
        stub.route("/game/playMore/", r -> r.user == null ? BackendStub.notLoggedIn() : play(r));
        stub.route("/Game/getUserHistoryProject/", r -> r.user == null ? BackendStub.notLoggedIn() : history(r));
        stub.route("/Game/getUserHistory/", r -> r.user == null ? BackendStub.notLoggedIn() : record(r));
        stub.route("/Game/changeProject/", r -> r.user == null ? BackendStub.notLoggedIn() : change(r));
        stub.route("/SportGame/getsportUrl/", r -> BackendStub.ok(base() + "/sports/index.html"));
    }

    // ---- for tests ----

    /** A match by id. */
    public static synchronized Match match(String id) {
        return MATCHES.get(id);
    }

    /** The bookmaker moves an option's odds. */
    public static synchronized void setOdds(String option, String odd) {
        Point point = POINTS.get(option.substring(0, option.length() - 1));
        point.odds[point.index(option)] = odd;
    }

    /** The user's bets, oldest first. */
    public static synchronized List<Bet> bets(BackendStub.State.User user) {
        List<Bet> list = new ArrayList<>();
        for (Bet bet : BETS) {
            if (bet.user == user) {
                list.add(bet);
            }
        }
        return list;
    }

    /**
     * The match ends: side 0 or 1 wins every team play, the first option wins the others; bets are
     * settled and winners paid stake times odds into the balance the bet named.
     */
    public static synchronized void finish(String matchId, int side) {
        Match match = MATCHES.get(matchId);
        match.ended = true;
        match.saleEnd = Math.min(match.saleEnd, now());
        int wins = (match.bo + 1) / 2;
        match.score1 = String.valueOf(side == 0 ? wins : wins - 1);
        match.score2 = String.valueOf(side == 1 ? wins : wins - 1);
        for (List<Point> map : match.maps) {
            for (Point point : map) {
                point.winner = point.descs[0].equals(match.team1) ? point.options[side] : point.options[0];
            }
        }
        for (Bet bet : BETS) {
            if (bet.point.match == match && !bet.settled) {
                bet.settled = true;
                BigDecimal stake = BigDecimal.valueOf(bet.amount);
                if (bet.option.equals(bet.point.winner)) {
                    BigDecimal paid = stake.multiply(new BigDecimal(bet.odd)).setScale(2, BigDecimal.ROUND_DOWN);
                    bet.winLose = paid.subtract(stake);
                    credit(bet.user, bet.moneyType, paid);
                } else {
                    bet.winLose = stake.negate();
                }
            }
        }
    }

    // ---- the matches ----

    private static Match addMatch(Match match) {
        MATCHES.put(match.id, match);
        String[] teams = {match.team1, match.team2};
        addPoint(match, 0, "获胜者", teams, new String[] {"1.85", "1.95"});
        if (match.bo > 1) {
            addPoint(match, 0, "总局数大小(" + match.bo / 2 + ".5)", new String[] {"大", "小"}, new String[] {"2.10", "1.70"});
        }
        String[] names = {"", "第一局", "第二局", "第三局", "第四局", "第五局"};
        for (int map = 1; map <= match.bo && match.bo > 1; map++) {
            addPoint(match, map, names[map] + "获胜者", teams, new String[] {"1.90", "1.90"});
            addPoint(match, map, names[map] + "一血", teams, new String[] {"1.80", "2.00"});
        }
        return match;
    }

    private static void addPoint(Match match, int map, String play, String[] descs, String[] odds) {
        while (match.maps.size() <= map) {
            match.maps.add(new ArrayList<>());
        }
        List<Point> list = match.maps.get(map);
        String id = match.id + map + (list.size() + 1);
        Point point = new Point(id, match, map, play, descs, odds.clone());
        list.add(point);
        POINTS.put(id, point);
    }

    private static JSONArray gameTypes() {
        JSONArray list = new JSONArray();
        for (String[] type : GAME_TYPES) {
            JSONObject item = new JSONObject();
            item.put("id", type[0]);
            item.put("game_name", type[1]);
            item.put("icon", base() + "/img/game_" + type[0] + ".png");
            item.put("icon_hover", base() + "/img/game_" + type[0] + "_on.png");
            list.add(item);
        }
        return list;
    }

    private static String gameName(int type) {
        return GAME_TYPES[type][1];
    }

    private static JSONArray navs() {
        JSONArray list = new JSONArray();
        for (Object[] nav : NAVS) {
            JSONObject item = new JSONObject();
            item.put("code", nav[0]);
            item.put("name", nav[1]);
            item.put("show_date", nav[2]);
            list.add(item);
        }
        return list;
    }

    /** The tab counts over every game: today's and live matches, and all early-market ones. */
    private static synchronized JSONObject counts() {
        long now = now();
        JSONObject data = new JSONObject();
        data.put("today", matches("today", "0", dayStart(now), now).size());
        data.put("live", matches("live", "0", dayStart(now), now).size());
        int before = 0;
        for (Match match : MATCHES.values()) {
            before += !match.ended && match.start > now ? 1 : 0;
        }
        data.put("before", before);
        data.put("special", 0);
        return data;
    }

    /** A tab's matches: live ones now; today's still to play; others of the tab on the given day. */
    private static List<Match> matches(String nav, String gameType, long day, long now) {
        List<Match> list = new ArrayList<>();
        for (Match match : MATCHES.values()) {
            if (!"0".equals(gameType) && !gameType.equals(String.valueOf(match.gameType))) {
                continue;
            }
            boolean onDay = match.start >= day && match.start < day + DAY;
            boolean keep;
            switch (nav) {
                case "live":
                    keep = !match.ended && match.start <= now;
                    break;
                case "today":
                    keep = !match.ended && match.start > now && match.start < dayStart(now) + DAY;
                    break;
                case "before":
                    keep = !match.ended && match.start > now && onDay;
                    break;
                case "end":
                    keep = match.ended && onDay;
                    break;
                default:
                    keep = false;
            }
            if (keep) {
                list.add(match);
            }
        }
        return list;
    }

    private static synchronized JSONObject gameList(BackendStub.Request r) {
        long now = now();
        long day;
        try {
            day = r.get("date").isEmpty() ? dayStart(now) : Long.parseLong(r.get("date"));
        } catch (NumberFormatException e) {
            return BackendStub.fail("日期不正确");
        }
        String gameType = r.get("game_type_id").isEmpty() ? "0" : r.get("game_type_id");
        List<Match> all = matches(r.get("nav_code"), gameType, day, now);
        int page = Math.max(1, parseInt(r.get("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) {
            list.add(matchItem(all.get(i), now));
        }
        JSONObject data = new JSONObject();
        data.put("showDetail", "");
        data.put("list", list);
        return BackendStub.ok(data);
    }

    /** A match as the list and the match page read it (BetItem). */
    private static JSONObject matchItem(Match match, long now) {
        JSONObject item = new JSONObject();
        item.put("id", match.id);
        item.put("game_type_id", String.valueOf(match.gameType));
        item.put("event_id", String.valueOf(match.gameType));
        item.put("event_name", EVENTS[match.gameType]);
        item.put("team_id_1", match.id + "1");
        item.put("team_name_1", match.team1);
        item.put("team_logo_1", base() + "/img/team_" + match.id + "_1.png");
        item.put("score_1", match.score1);
        item.put("team_id_2", match.id + "2");
        item.put("team_name_2", match.team2);
        item.put("team_logo_2", base() + "/img/team_" + match.id + "_2.png");
        item.put("score_2", match.score2);
        item.put("team_percentage_1", "52%");
        item.put("team_percentage_2", "48%");
        item.put("sale_start_time", String.valueOf(match.start - 7 * DAY));
        item.put("sale_end_time", String.valueOf(match.saleEnd));
        item.put("game_start_time", String.valueOf(match.start));
        item.put("show_time", "0");
        item.put("money_type", "1,2");
        item.put("game_back_name", gameName(match.gameType));
        item.put("category_id", match.category);
        item.put("bo", String.valueOf(match.bo));
        item.put("is_end", match.ended ? "1" : "0");
        item.put("is_all_end", match.ended ? "1" : "0");
        item.put("is_del", "0");
        item.put("is_favorite", "0");
        item.put("media_content", match.media.isEmpty() ? "" : base() + match.media);
        item.put("m_media_content", match.media.isEmpty() ? "" : base() + match.media);
        item.put("desc", "");
        item.put("game_logo", base() + "/img/game_" + match.gameType + ".png");
        int points = 0;
        for (List<Point> map : match.maps) {
            points += map.size();
        }
        item.put("points_count", String.valueOf(points));
        item.put("play_name", match.maps.get(0).get(0).play);
        return item;
    }

    /** A match with its maps (0 the whole match) and their handicaps, and the per-bet limits. */
    private static synchronized JSONObject matchWithPoints(Match match) {
        long now = now();
        JSONObject item = matchItem(match, now);
        JSONArray matches = new JSONArray();
        JSONArray points = new JSONArray();
        for (int map = 0; map < match.maps.size(); map++) {
            matches.add(map);
            JSONArray list = new JSONArray();
            for (Point point : match.maps.get(map)) {
                list.add(handicap(point, now));
            }
            points.add(list);
        }
        item.put("matches", matches);
        item.put("points", points);
        item.put("moneyRange", range(null));
        return item;
    }

    /** A handicap as the match page reads it (handicap.Handicap). */
    /** A point's options as both the odds list and a bet record show them: id, description and odds. */
    private static JSONArray options(Point point) {
        JSONArray options = new JSONArray();
        for (int i = 0; i < point.options.length; i++) {
            JSONObject option = new JSONObject();
            option.put("id", point.options[i]);
            option.put("desc", point.descs[i]);
            option.put("point", point.odds[i]);
            options.add(option);
        }
        return options;
    }

    private static JSONObject handicap(Point point, long now) {
        Match match = point.match;
        JSONObject item = new JSONObject();
        item.put("id", point.id);
        item.put("game_id", match.id);
        item.put("match_id", String.valueOf(point.map));
        item.put("match_number", String.valueOf(point.map));
        item.put("play_name", point.play);
        item.put("team_name_1", match.team1);
        item.put("team_name_2", match.team2);
        item.put("team_points", options(point));
        item.put("is_finish", point.winner.isEmpty() ? 0 : 1);
        item.put("is_end", match.ended ? 1 : 0);
        item.put("is_del", 0);
        item.put("is_danger", point.danger ? 1 : 0);
        item.put("winner", point.winner);
        item.put("is_bowls", "2".equals(match.category) ? "1" : "0");
        item.put("game_start_time", String.valueOf(match.start));
        item.put("sale_start_time", String.valueOf(match.start - 7 * DAY));
        item.put("sale_end_time", String.valueOf(match.saleEnd));
        // seconds left to bet; 0 once betting has closed
        item.put("sale_end_down_time", (int) Math.max(0, match.saleEnd - now));
        return item;
    }

    private static JSONObject range(String pointId) {
        JSONObject range = new JSONObject();
        if (pointId != null) {
            range.put("point_id", pointId);
        }
        range.put("money_min", MONEY_MIN);
        range.put("money_max", MONEY_MAX);
        range.put("virtual_min", VIRTUAL_MIN);
        range.put("virtual_max", VIRTUAL_MAX);
        return range;
    }

    private static List<Point> points(String ids) {
        List<Point> list = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String id : ids.split(",")) {
            Point point = POINTS.get(id.trim());
            if (point != null && seen.add(point.id)) {
                list.add(point);
            }
        }
        return list;
    }

    /** The current odds of the asked handicaps (OddsBean). */
    private static synchronized JSONArray odds(String ids) {
        JSONArray list = new JSONArray();
        for (Point point : points(ids)) {
            JSONObject item = new JSONObject();
            item.put("id", point.id);
            item.put("danger_status", point.danger ? "1" : "0");
            JSONArray options = new JSONArray();
            for (int i = 0; i < point.options.length; i++) {
                JSONObject option = new JSONObject();
                option.put("id", point.options[i]);
                option.put("point", point.odds[i]);
                options.add(option);
            }
            item.put("team_points", options);
            list.add(item);
        }
        return list;
    }

    /** The per-bet limits of the asked handicaps (BetCheckNew). */
    private static synchronized JSONArray limits(String ids) {
        JSONArray list = new JSONArray();
        for (Point point : points(ids)) {
            list.add(range(point.id));
        }
        return list;
    }

    // ---- bets ----

    /**
     * Places the picks (items: money_type, money, odd, option, point_id). Each is checked on its
     * own: open handicap, unchanged odds, amount within the limits and the balance left; accepted
     * ones lower the balance and are listed, refused ones come back in ext with the reason.
     */
    private static synchronized JSONObject play(BackendStub.Request r) {
        JSONArray items;
        try {
            items = JSON.parseArray(r.get("items"));
        } catch (JSONException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) {
            return BackendStub.fail("请添加投注项");
        }
        long now = now();
        JSONArray ids = new JSONArray();
        JSONArray ext = new JSONArray();
        int money = 0;
        int virtual = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String option = item.getString("option");
            Point point = POINTS.get(item.getString("point_id"));
            int type = parseInt(item.getString("money_type"), 0);
            int amount = parseInt(item.getString("money"), 0);
            String reason = refusal(r.user, point, option, type, amount, item.getString("odd"), now);
            if (reason != null) {
                JSONObject refused = new JSONObject();
                refused.put("id", option == null ? "" : option);
                refused.put("message", reason);
                ext.add(refused);
                continue;
            }
            accept(r.user, point, option, type, amount, now);
            ids.add(Integer.parseInt(option));
            money += type == 1 ? amount : 0;
            virtual += type == 2 ? amount : 0;
        }
        JSONObject info = new JSONObject();
        info.put("ids", ids);
        info.put("money_count", money);
        info.put("virtual_money", virtual);
        info.put("fail_count", ext.size());
        JSONObject data = new JSONObject();
        data.put("info", info);
        data.put("ext", ext);
        if (ids.isEmpty()) {
            JSONObject reply = BackendStub.fail("投注失败");
            reply.put("data", data);
            return reply;
        }
        JSONObject reply = BackendStub.ok(data);
        reply.put("message", "投注成功");
        return reply;
    }

    /** Why a pick is refused, or null: open handicap, unchanged odds, limits, the balance left. */
    private static String refusal(BackendStub.State.User user, Point point, String option, int type, int amount,
                                  String odd, long now) {
        if (point == null || point.index(option) < 0) {
            return "投注项不存在";
        } else if (!point.match.open(now) || point.danger) {
            return "该盘口已封盘";
        } else if (!point.odds[point.index(option)].equals(odd)) {
            return "赔率已变更，请重新确认";
        } else if (type != 1 && type != 2) {
            return "请选择币种";
        } else if (type == 1 && (amount < MONEY_MIN || amount > MONEY_MAX)) {
            return "单注金额须在" + MONEY_MIN + "-" + MONEY_MAX + "元之间";
        } else if (type == 2 && (amount < VIRTUAL_MIN || amount > VIRTUAL_MAX)) {
            return "单注虚拟币须在" + VIRTUAL_MIN + "-" + VIRTUAL_MAX + "之间";
        } else if (BigDecimal.valueOf(amount).compareTo(balance(user, type)) > 0) {
            return "余额不足";
        }
        return null;
    }

    private static Bet accept(BackendStub.State.User user, Point point, String option, int type, int amount, long now) {
        credit(user, type, BigDecimal.valueOf(-amount));
        Bet bet = new Bet(String.valueOf(++betSeq), user, point, option, type, amount, point.odds[point.index(option)], now);
        BETS.add(bet);
        return bet;
    }

    /** A bet placed by the user elsewhere (another device): checked like the app's, at the odds now. */
    public static synchronized Bet place(BackendStub.State.User user, String option, int type, int amount) {
        Point point = POINTS.get(option.substring(0, option.length() - 1));
        long now = now();
        String reason = refusal(user, point, option, type, amount, point.odds[point.index(option)], now);
        if (reason != null) {
            throw new IllegalStateException(reason);
        }
        return accept(user, point, option, type, amount, now);
    }

    /** Money from the e-sports wallet, coins from the virtual balance. */
    private static BigDecimal balance(BackendStub.State.User user, int type) {
        return type == 1 ? BigDecimal.valueOf(WalletRoutes.wallets(user).get("EG")) : BigDecimal.valueOf(user.virtual);
    }

    private static void credit(BackendStub.State.User user, int type, BigDecimal amount) {
        if (type == 1) {
            Map<String, Double> wallets = WalletRoutes.wallets(user);
            wallets.put("EG", BigDecimal.valueOf(wallets.get("EG")).add(amount).doubleValue());
        } else {
            user.virtual += amount.intValue();
        }
    }

    /** A bet as the lists and the detail read it (ItemQuiz). */
    private static JSONObject betItem(Bet bet, long now) {
        Point point = bet.point;
        Match match = point.match;
        int chosen = point.index(bet.option);
        JSONObject item = new JSONObject();
        item.put("projectid", bet.id);
        item.put("order_id", "EG" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(bet.time * 1000)) + bet.id);
        item.put("time", String.valueOf(bet.time));
        item.put("user_id", bet.user.info.getString("user_id"));
        item.put("category_id", match.category);
        item.put("game_id", match.id);
        item.put("points_id", point.id);
        item.put("game_type_id", String.valueOf(match.gameType));
        item.put("game_name", gameName(match.gameType));
        item.put("game_type_logo", base() + "/img/game_" + match.gameType + ".png");
        item.put("play_type_name", point.play);
        item.put("team_name", point.descs[chosen]);
        item.put("team_name_1", match.team1);
        item.put("team_name_2", match.team2);
        item.put("desc", point.play + "&nbsp;" + point.descs[chosen]);
        item.put("desc_name", point.play);
        item.put("desc_team", point.descs[chosen]);
        item.put("odds", bet.odd);
        item.put("user_points", bet.odd);
        item.put("amount", String.valueOf(bet.amount));
        item.put("money_type", String.valueOf(bet.moneyType));
        item.put("money_type_show", bet.moneyType == 1 ? "人民币" : "宝币");
        item.put("maybe_amount", new BigDecimal(bet.odd).multiply(BigDecimal.valueOf(bet.amount)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        // the bet's own option (the change window greys it out)
        item.put("winner", bet.option);
        item.put("is_cancel", "0");
        item.put("is_getprize", bet.settled ? "1" : "0");
        item.put("prize_status", bet.settled ? "1" : "0");
        String result = bet.winLose.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        item.put("win_money", bet.settled ? result : "0");
        item.put("win_lose", bet.settled ? result : "");
        item.put("betresult", bet.settled ? "已结算" : "等待开奖");
        String canChange = bet.settled ? "0" : bet.changed ? "2" : match.open(now) && !point.danger ? "1" : "0";
        item.put("can_change", canChange);
        item.put("is_change", bet.changed ? "1" : "0");
        item.put("option_list", options(point));
        return item;
    }

    /** Unsettled (isGetPrize 0) or settled (1) bets, newest first, a page at a time (GetPrize). */
    private static synchronized JSONObject history(BackendStub.Request r) {
        boolean settled = "1".equals(r.get("isGetPrize"));
        List<Bet> mine = new ArrayList<>();
        for (Bet bet : bets(r.user)) {
            if (bet.settled == settled) {
                mine.add(0, bet);
            }
        }
        return BackendStub.ok(page(mine, parseInt(r.get("page"), 1), "total", true));
    }

    /** The record: bets by game type and time range (start day to end time), newest first (QuizBean). */
    private static synchronized JSONObject record(BackendStub.Request r) {
        long start;
        long end;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(r.get("start_time")).getTime() / 1000;
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(r.get("end_time")).getTime() / 1000;
        } catch (ParseException e) {
            return BackendStub.fail("请选择正确的时间");
        }
        if (start > end) {
            return BackendStub.fail("开始时间不能晚于结束时间");
        }
        String game = r.get("game_id").isEmpty() ? "0" : r.get("game_id");
        String moneyType = r.get("money_type").isEmpty() ? "0" : r.get("money_type");
        List<Bet> mine = new ArrayList<>();
        for (Bet bet : bets(r.user)) {
            if (bet.time >= start && bet.time <= end
                    && ("0".equals(game) || game.equals(String.valueOf(bet.point.match.gameType)))
                    && ("0".equals(moneyType) || moneyType.equals(String.valueOf(bet.moneyType)))) {
                mine.add(0, bet);
            }
        }
        return BackendStub.ok(page(mine, parseInt(r.get("page"), 1), "count", false));
    }

    private static JSONObject page(List<Bet> bets, int page, String countKey, boolean pageCount) {
        long now = now();
        page = Math.max(1, page);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < bets.size() && i < page * PAGE; i++) {
            list.add(betItem(bets.get(i), now));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put(countKey, String.valueOf(bets.size()));
        if (pageCount) {
            data.put("pageCount", (bets.size() + PAGE - 1) / PAGE);
        }
        return data;
    }

    private static synchronized JSONObject change(BackendStub.Request r) {
        Bet bet = null;
        for (Bet b : bets(r.user)) {
            if (b.id.equals(r.get("id"))) {
                bet = b;
            }
        }
        if (bet == null) {
            return BackendStub.fail("注单不存在");
        }
        String refused = change(bet, r.get("option"));
        if (refused != null) {
            return BackendStub.fail(refused);
        }
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "改投成功");
        return reply;
    }

    /**
     * Moves an unsettled bet to another option of its handicap, at that option's odds, while
     * betting is open, once; null when done, else why not.
     */
    public static synchronized String change(Bet bet, String option) {
        int to = bet.point.index(option);
        if (to < 0) {
            return "投注项不存在";
        }
        if (bet.settled || bet.changed || !bet.point.match.open(now()) || bet.point.danger) {
            return "该注单不能改投";
        }
        if (bet.option.equals(option)) {
            return "请选择其他投注项";
        }
        bet.option = bet.point.options[to];
        bet.odd = bet.point.odds[to];
        bet.changed = true;
        return null;
    }

    // ---- helpers ----

    /** The stand-in's address (known once it listens). */
    private static String base() {
        return server.baseUrl();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Midnight (this machine's zone, as the app's dates are) of the day holding the given time. */
    static long dayStart(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
