/*
 * Part of the backend stand-in (see BackendStub): the person centre. The profile (base info and its
 * edits, birthday, avatar upload), account safety (login and transaction passwords, security
 * questions, binding or changing the phone), the daily sign-in, bank cards (list, default card,
 * card check, adding a card, card photo upload), transaction records and their details, redeem
 * codes, the promotion link and invite code, and the task centre with its prizes.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps its state in static maps that last as long as the class: per-user Person records keyed by
 * the User object, plus the redeem codes and who used them. One SERIAL counter numbers codes,
 * cards, orders and card checks alike. Several flows work in two steps. One route hands out a
 * token: rand for the safety questions, phoneCheck for the old phone, cardCheck for an existing
 * card. The next route demands that token and clears it once it succeeds. Task progress is worked
 * out afresh from the user's state on each request, not stored.
 */
public final class PersonRoutes {

    /** Cards a user may bind. */
    static final int CARD_LIMIT = 3;
    /** Experience points per level. */
    static final int POINTS_PER_LEVEL = 100;
    /** Records on one page of the transaction list. */
    static final int PAGE_SIZE = 10;

    /** Record types: id, name (order_type_id 5-7 withdraw, 8 recharge, 15/16 transfer, other exchange). */
    static final String[][] ORDER_TYPES = {
            {"8", "充值"}, {"5", "提现"}, {"15", "转入"}, {"16", "转出"}, {"1", "兑换"}, {"20", "兑换码"},
    };

    /** Tasks: task_id, section (1 new, 2 daily, 3 activity), title, times needed, experience, coins, screen it opens. */
    static final String[][] TASKS = {
            {"1", "1", "绑定手机号", "1", "20", "10", "ngps.ui.settings.AccountSafeActivity"},
            {"2", "1", "绑定银行卡", "1", "20", "10", "ngps.ui.settings.CardOperateActivity"},
            {"3", "1", "设置交易密码", "1", "10", "5", "ngps.ui.settings.AccountSafeActivity"},
            {"4", "2", "每日签到", "1", "5", "2", ""},
            {"5", "3", "累计签到3天", "3", "30", "20", ""},
    };

    /** Redeem codes the stand-in holds: code → amount (元) credited to the main wallet; each is accepted once. */
    private static final Map<String, Double> CODES = new java.util.concurrent.ConcurrentHashMap<>();
    /** Codes already redeemed, and by whom. */
    private static final Map<String, BackendStub.State.User> REDEEMED = new HashMap<>();
    private static final AtomicInteger SERIAL = new AtomicInteger(1000);

    /** What the person centre keeps per user. */
    static final class Person {
        int points;
        /** the rand handed out with the questions, the question asked, and whether its answer was checked since */
        String rand = "";
        String askedQuestion = "";
        boolean questionChecked;
        /** a passed check of the old phone, sent back as check when the new number is bound */
        String phoneCheck = "";
        /** a passed check of an existing card, sent back as check when a further card is added */
        int cardCheck;
        LocalDate lastSignIn;
        int streak;
        int signDays;
        /** tasks claimed: task_id → day claimed (daily tasks count again on a new day) */
        final Map<String, LocalDate> claimed = new LinkedHashMap<>();
        /** claimed prizes, newest last: TaskDetail fields */
        final List<JSONObject> finished = new ArrayList<>();
        String seoKey;
        int heads;
    }

    private static final Map<BackendStub.State.User, Person> PEOPLE = new HashMap<>();

    static {
        CODES.put("WELCOME888", 8.88);
        CODES.put("NIUBI2018", 18.0);
    }

    private PersonRoutes() {
    }

    /** A new redeem code worth the given amount (元), held until someone redeems it. */
    public static String newRedeemCode(double amount) {
        String code = "JJB" + SERIAL.incrementAndGet();
        CODES.put(code, amount);
        return code;
    }

    static Person person(BackendStub.State.User user) {
        return PEOPLE.computeIfAbsent(user, u -> new Person());
    }

    static void register(BackendStub stub) {
        registerProfile(stub);
        registerSafety(stub);
        registerSignIn(stub);
        registerCards(stub);
        registerRecords(stub);
        registerCodesAndPromotion(stub);
        registerTasks(stub);
    }

    // ------------------------------------------------------------------ profile

    private static void registerProfile(BackendStub stub) {
        // PERSON_ACCOUNT_INFO_TEST: the User bean
        stub.route("/User/getBaseInfo/", r -> r.user == null ? BackendStub.notLoggedIn() : BackendStub.ok(profile(r.user)));
        // PERSON_INFO_UPDATE_TEST: one field a request
        stub.route("/User/updateBaseInfo/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (r.params.containsKey("nickname")) {
                String nick = r.get("nickname").trim();
                if (nick.isEmpty() || nick.length() > 16) {
                    return BackendStub.fail("昵称长度为1-16个字符");
                }
                r.user.info.put("nickName", nick);
            } else if (r.params.containsKey("specific_sign")) {
                String sign = r.get("specific_sign");
                if (sign.trim().isEmpty() || sign.length() > 30) {
                    return BackendStub.fail("个性签名长度为1-30个字符");
                }
                r.user.info.put("specific_sign", sign);
            } else if (r.params.containsKey("username")) {
                String name = r.get("username").trim();
                if (r.user.info.getIntValue("unchangeflag") == 0 && r.user.info.containsKey("unchangeflag")) {
                    return BackendStub.fail("账号只能修改一次");
                }
                if (!name.matches("[A-Za-z][A-Za-z0-9]{5,15}")) {
                    return BackendStub.fail("账号须为6-16位字母或数字，以字母开头");
                }
                if (stub.state.users.containsKey(name)) {
                    return BackendStub.fail("该账号已被使用");
                }
                stub.state.users.remove(r.user.username);
                r.user.username = name;
                stub.state.users.put(name, r.user);
                r.user.info.put("userName", name);
                r.user.info.put("unchangeflag", 0);
            } else if (r.params.containsKey("real_name") || r.params.containsKey("address") || r.params.containsKey("sex")) {
                for (String field : new String[] {"real_name", "address", "sex"}) {
                    if (r.params.containsKey(field)) {
                        r.user.info.put(field, r.get(field));
                    }
                }
            } else {
                return BackendStub.fail("没有要修改的内容");
            }
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "修改成功");
            return reply;
        });
        // PERSON_SET_BIRTHDAY: date yyyy-MM-dd, once, between the bounds the app's picker has
        stub.route("/User/updateUserBirth/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (!text(r.user.info, "birth").isEmpty()) {
                return BackendStub.fail("生日只能设置一次");
            }
            LocalDate date;
            try {
                date = LocalDate.parse(r.get("date").trim());
            } catch (DateTimeParseException e) {
                return BackendStub.fail("请选择出生日期");
            }
            if (date.isBefore(LocalDate.of(1960, 1, 1)) || date.isAfter(LocalDate.of(2010, 12, 31))) {
                return BackendStub.fail("出生日期须在1960-01-01至2010-12-31之间");
            }
            r.user.info.put("birth", date.toString());
            return BackendStub.ok(new JSONArray());
        });
        // SETTINGS_AVATAR_POST: multipart, the picture in the field file; data is the new head image address
        stub.route("/User/mUploadHead/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            byte[] picture = r.files.get("file");
            if (picture == null || !isPicture(picture)) {
                return BackendStub.fail("请上传JPG或PNG图片");
            }
            Person p = person(r.user);
            p.heads++;
            String head = stub.baseUrl() + "/img/head/" + r.user.info.getString("user_id") + "_" + p.heads + ".jpg";
            r.user.info.put("headimage", head);
            JSONObject reply = BackendStub.ok(head);
            reply.put("message", "头像已更新");
            return reply;
        });
    }

    /** The User bean the app reads, with the fields that follow the state. */
    static JSONObject profile(BackendStub.State.User user) {
        Person p = person(user);
        JSONObject info = user.profile();
        info.putIfAbsent("specific_sign", "");
        info.putIfAbsent("birth", "");
        info.putIfAbsent("unchangeflag", 1);
        info.putIfAbsent("uuid", "0");
        info.put("tel", user.tel);
        info.put("hasloginpwd", user.password == null || user.password.isEmpty() ? 0 : 1);
        info.put("signInfo", LocalDate.now().equals(p.lastSignIn) ? "1" : "0");
        info.put("user_lever", String.valueOf(p.points / POINTS_PER_LEVEL + 1));
        info.put("user_points", String.valueOf(p.points % POINTS_PER_LEVEL));
        info.put("leverMax", String.valueOf(POINTS_PER_LEVEL));
        String registered = info.getString("registertime");
        if (registered != null && registered.matches("\\d+")) {
            info.put("registertime", format(Long.parseLong(registered), "yyyy-MM-dd HH:mm"));
        }
        return info;
    }

    private static boolean isPicture(byte[] b) {
        boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean png = b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        return jpeg || png;
    }

    // ------------------------------------------------------------------ account safety

    private static void registerSafety(BackendStub stub) {
        // PERSON_ACCOUNT_SAFE_TEST: InfoState, an empty field meaning not set
        stub.route("/User/accountSafeShow/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            JSONObject data = new JSONObject();
            data.put("loginpwd", r.user.password == null || r.user.password.isEmpty() ? "" : "1");
            data.put("securitypwd", r.user.securityPassword.isEmpty() ? "" : "1");
            data.put("setquestion", UserRoutes.answers(r.user).isEmpty() ? "" : "1");
            data.put("tel", masked(r.user.tel));
            return BackendStub.ok(data);
        });
        // PERSON_RESET_PASSWORD_TEST: the login password; a change ends every login of the user
        stub.route("/User/resetPassword/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            boolean has = r.user.password != null && !r.user.password.isEmpty();
            String problem = newPassword(r, has ? r.user.password : "", "登录密码");
            if (problem != null) {
                return BackendStub.fail(problem);
            }
            r.user.password = r.get("newPassword");
            stub.state.tokens.values().removeIf(u -> u == r.user);
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "密码修改成功，请重新登录");
            return reply;
        });
        // PERSON_TRANSFER_PASSWORD_TEST: the transaction password
        stub.route("/User/resetSecurityPassword/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String problem = newPassword(r, r.user.securityPassword, "交易密码");
            if (problem != null) {
                return BackendStub.fail(problem);
            }
            r.user.securityPassword = r.get("newPassword");
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "交易密码设置成功");
            return reply;
        });
        // PERSON_SAFE_QUESTION_TEST: the questions offered, whether the user has set them, which one to answer
        stub.route("/User/safeQuestion/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            // the app shows the question at position questionId - 1, so the list is in id order 1, 2, ...
            JSONArray list = new JSONArray();
            for (String[] question : UserRoutes.QUESTIONS) {
                JSONObject q = new JSONObject();
                q.put("ques_id", question[0]);
                q.put("question", question[1]);
                list.add(q);
            }
            Map<String, String> answers = UserRoutes.answers(r.user);
            p.rand = UUID.randomUUID().toString().substring(0, 8);
            p.askedQuestion = answers.isEmpty() ? "" : answers.keySet().iterator().next();
            p.questionChecked = false;
            JSONObject data = new JSONObject();
            data.put("securityQuestion", list);
            data.put("hasSeted", !answers.isEmpty());
            data.put("questionId", p.askedQuestion);
            data.put("rand", p.rand);
            return BackendStub.ok(data);
        });
        // PERSON_SET_QUESTION_TEST: handle=check answers the set question; otherwise sets two new ones
        stub.route("/User/setSafeQuestion/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            Map<String, String> answers = UserRoutes.answers(r.user);
            if ("check".equals(r.get("handle"))) {
                if (answers.isEmpty()) {
                    return BackendStub.fail("尚未设置安全问题");
                }
                if (p.rand.isEmpty() || !p.rand.equals(r.get("rand"))) {
                    return BackendStub.fail("验证已过期，请重新打开页面");
                }
                if (!r.get("answer").trim().equals(answers.get(p.askedQuestion))) {
                    return BackendStub.fail("安全问题答案错误");
                }
                p.questionChecked = true;
                JSONObject reply = BackendStub.ok("");
                reply.put("message", "验证通过，请设置新的安全问题");
                return reply;
            }
            if (!answers.isEmpty() && !p.questionChecked) {
                return BackendStub.fail("请先回答原安全问题");
            }
            String q1 = r.get("question_id_1");
            String q2 = r.get("question_id_2");
            if (!isQuestion(q1) || !isQuestion(q2) || q1.equals(q2)) {
                return BackendStub.fail("请选择两个不同的安全问题");
            }
            String a1 = r.get("answer_1").trim();
            String a2 = r.get("answer_2").trim();
            if (a1.isEmpty() || a2.isEmpty()) {
                return BackendStub.fail("请填写两个问题的答案");
            }
            UserRoutes.setAnswers(r.user, q1, a1, q2, a2);
            p.questionChecked = false;
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "安全问题设置成功");
            return reply;
        });
        // VERIFY_OLD_PHONE: the bound number and a code sent to it; data is the check for the new number
        stub.route("/User/verifyOldPhone/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (r.user.tel.isEmpty() || !r.user.tel.equals(r.get("tel").trim())) {
                return BackendStub.fail("与绑定的手机号不一致");
            }
            if (!r.user.prefix.equals(r.get("prefix")) || !UserRoutes.useCode(r.user.prefix, r.user.tel, UserRoutes.CHECK_PHONE, r.get("verify"))) {
                return BackendStub.fail("验证码错误");
            }
            Person p = person(r.user);
            p.phoneCheck = UUID.randomUUID().toString().replace("-", "");
            JSONObject reply = BackendStub.ok(p.phoneCheck);
            reply.put("message", "原手机号验证通过");
            return reply;
        });
        // PERSON_BIND_PHONE: binds a number (a user who has one must send the check of the old one)
        stub.route("/User/verifyPhone/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            String tel = r.get("tel").trim();
            String prefix = r.get("prefix").trim();
            if (!tel.matches("\\d{6,15}")) {
                return BackendStub.fail("请输入正确的手机号");
            }
            if (!r.user.tel.isEmpty() && (p.phoneCheck.isEmpty() || !p.phoneCheck.equals(r.get("check")))) {
                return BackendStub.fail("请先验证原手机号");
            }
            if (tel.equals(r.user.tel)) {
                return BackendStub.fail("新手机号与原手机号相同");
            }
            for (BackendStub.State.User other : stub.state.users.values()) {
                if (other != r.user && tel.equals(other.tel)) {
                    return BackendStub.fail("该手机号已被绑定");
                }
            }
            if (!UserRoutes.useCode(prefix, tel, UserRoutes.BIND_PHONE, r.get("verify"))) {
                return BackendStub.fail("验证码错误");
            }
            r.user.tel = tel;
            r.user.prefix = prefix;
            p.phoneCheck = "";
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "手机号绑定成功");
            return reply;
        });
    }

    /** What is wrong with a new password request (oldPassword, newPassword, reNewPassword), or null. */
    private static String newPassword(BackendStub.Request r, String current, String what) {
        if (!current.isEmpty() && !current.equals(r.get("oldPassword"))) {
            return "原" + what + "错误";
        }
        String next = r.get("newPassword");
        if (next.length() < 6 || next.length() > 16) {
            return what + "长度为6-16位";
        }
        if (!next.equals(r.get("reNewPassword"))) {
            return "两次输入的密码不一致";
        }
        if (next.equals(current)) {
            return "新密码不能与原密码相同";
        }
        return null;
    }

    private static boolean isQuestion(String id) {
        return UserRoutes.question(id) != null;
    }

    /** 13800138000 → 138****8000 */
    private static String masked(String tel) {
        return tel.length() < 7 ? tel : tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    // ------------------------------------------------------------------ daily sign-in

    private static void registerSignIn(BackendStub stub) {
        // SININ_DAY: once a day, with a bound card and phone; the coins grow with the run of days (up to 7)
        stub.route("/User/signInDay/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (r.user.cards.isEmpty()) {
                return BackendStub.fail("请先绑定银行卡");
            }
            if (r.user.tel.isEmpty()) {
                return BackendStub.fail("请先绑定手机号");
            }
            Person p = person(r.user);
            LocalDate today = LocalDate.now();
            if (today.equals(p.lastSignIn)) {
                return BackendStub.fail("今天已经签到过了");
            }
            p.streak = today.minusDays(1).equals(p.lastSignIn) ? p.streak + 1 : 1;
            p.lastSignIn = today;
            p.signDays++;
            int coins = 5 * Math.min(p.streak, 7);
            r.user.virtual += coins;
            p.points += 2;
            JSONObject data = new JSONObject();
            data.put("day", String.valueOf(p.streak));
            data.put("vb", String.valueOf(coins));
            return BackendStub.ok(data);
        });
    }

    // ------------------------------------------------------------------ bank cards

    private static void registerCards(BackendStub stub) {
        // USER_BANK_LIST_POST: BankCount with the cards
        stub.route("/Deposit/userbankList/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            JSONArray banks = new JSONArray();
            for (JSONObject card : r.user.cards) {
                JSONObject bank = new JSONObject();
                bank.putAll(card);
                bank.remove("account_name");
                banks.add(bank);
            }
            JSONObject data = new JSONObject();
            data.put("bank_lock", "0");
            data.put("bankLimit", CARD_LIMIT);
            data.put("count", r.user.cards.size());
            data.put("banks", banks);
            return BackendStub.ok(data);
        });
        // SET_DEFAULT_CARD_POST: bank_id is the card's id
        stub.route("/Deposit/userSetbank/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            JSONObject chosen = null;
            for (JSONObject card : r.user.cards) {
                if (card.getString("id").equals(r.get("bank_id"))) {
                    chosen = card;
                }
            }
            if (chosen == null) {
                return BackendStub.fail("没有这张银行卡");
            }
            for (JSONObject card : r.user.cards) {
                card.put("setdefault", card == chosen ? "1" : "0");
            }
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "默认银行卡已设置");
            return reply;
        });
        // CARD_INSERT_CHECK_POST: holder and number of a card already bound; data.check lets one more card in
        stub.route("/User/checkBank/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            JSONObject found = null;
            for (JSONObject card : r.user.cards) {
                if (card.getString("account").equals(r.get("account").trim())) {
                    found = card;
                }
            }
            if (found == null || !found.getString("account_name").equals(r.get("account_name").trim())) {
                return BackendStub.fail("持卡人或卡号与已绑定的银行卡不符");
            }
            Person p = person(r.user);
            p.cardCheck = 100000 + SERIAL.incrementAndGet();
            JSONObject data = new JSONObject();
            data.put("check", p.cardCheck);
            return BackendStub.ok(data);
        });
        // CARD_INSERT_GET: adds a card (the first becomes the default)
        stub.route("/User/binkBankAdd/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            String account = r.get("account").trim();
            String name = r.get("account_name").trim();
            String bankName = StartRoutes.bankName(r.get("bank_id"));
            if (r.user.cards.size() >= CARD_LIMIT) {
                return BackendStub.fail("最多绑定" + CARD_LIMIT + "张银行卡");
            }
            if (!r.user.cards.isEmpty() && (p.cardCheck == 0 || !String.valueOf(p.cardCheck).equals(r.get("check")))) {
                return BackendStub.fail("请先验证已绑定的银行卡");
            }
            if (name.isEmpty()) {
                return BackendStub.fail("请输入持卡人姓名");
            }
            if (!r.user.cards.isEmpty() && !name.equals(r.user.cards.get(0).getString("account_name"))) {
                return BackendStub.fail("持卡人须与已绑定的银行卡一致");
            }
            if (bankName == null) {
                return BackendStub.fail("请选择开户银行");
            }
            if (r.get("province").isEmpty() || r.get("city").isEmpty()) {
                return BackendStub.fail("请选择开户城市");
            }
            if (!account.matches("\\d{16,19}")) {
                return BackendStub.fail("银行卡号须为16-19位数字");
            }
            for (BackendStub.State.User u : stub.state.users.values()) {
                for (JSONObject card : u.cards) {
                    if (card.getString("account").equals(account)) {
                        return BackendStub.fail("该银行卡已被绑定");
                    }
                }
            }
            JSONObject card = new JSONObject();
            card.put("id", String.valueOf(SERIAL.incrementAndGet()));
            card.put("bank_id", r.get("bank_id"));
            card.put("bank_name", bankName);
            card.put("account", account);
            card.put("account_name", name);
            card.put("show_acount", account.substring(0, 4) + "*".repeat(account.length() - 8) + account.substring(account.length() - 4));
            card.put("logo", stub.baseUrl() + "/img/bank/" + r.get("bank_id") + ".png");
            card.put("setdefault", r.user.cards.isEmpty() ? "1" : "0");
            card.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            card.put("bank_color", StartRoutes.bankColors(r.get("bank_id")));
            card.put("province", r.get("province"));
            card.put("city", r.get("city"));
            r.user.cards.add(card);
            p.cardCheck = 0;
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "银行卡添加成功");
            return reply;
        });
        // POST_CARD_IMAGE: multipart card photo; the stand-in reads no pictures, so it asks for the number by hand
        stub.route("/User/bankCardView/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            byte[] picture = r.files.get("file");
            if (picture == null || !isPicture(picture)) {
                return BackendStub.fail("请上传JPG或PNG图片");
            }
            return BackendStub.fail("未能识别卡号，请手动输入");
        });
    }

    // ------------------------------------------------------------------ transaction records

    /** Adds a record to the user's list and returns it (other areas' routes call this too). */
    public static JSONObject addOrder(BackendStub.State.User user, String typeId, String title, double amount, boolean income, String status) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(SERIAL.incrementAndGet()));
        order.put("order_type_id", typeId);
        order.put("title", title);
        order.put("time", String.valueOf(now));
        order.put("status", status);
        order.put("amount", WalletRoutes.money(amount));
        order.put("operations", income ? "1" : "2");
        order.put("order_no", format(now, "yyyyMMddHHmmss") + order.getString("id"));
        user.orders.add(order);
        return order;
    }

    private static void registerRecords(BackendStub stub) {
        // ORDER_LIST_POST: newest first, by page, type (comma list) and date range
        stub.route("/User/order/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            List<String> types = new ArrayList<>();
            for (String t : r.get("order_type").split(",")) {
                if (!t.trim().isEmpty()) {
                    types.add(t.trim());
                }
            }
            long from = day(r.get("start_time"), 0);
            long to = day(r.get("end_time"), 1);
            List<JSONObject> matching = new ArrayList<>();
            for (int i = r.user.orders.size() - 1; i >= 0; i--) {
                JSONObject order = r.user.orders.get(i);
                long time = Long.parseLong(order.getString("time"));
                if ((types.isEmpty() || types.contains(order.getString("order_type_id")))
                        && (from < 0 || time >= from) && (to < 0 || time < to)) {
                    matching.add(order);
                }
            }
            int page = Math.max(1, parseInt(r.get("page"), 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
                JSONObject o = matching.get(i);
                JSONObject row = new JSONObject();
                for (String f : new String[] {"id", "title", "time", "status", "amount", "operations"}) {
                    row.put(f, o.getString(f));
                }
                list.add(row);
            }
            JSONArray orderTypes = new JSONArray();
            for (String[] t : ORDER_TYPES) {
                JSONObject type = new JSONObject();
                type.put("id", t[0]);
                type.put("name", t[1]);
                orderTypes.add(type);
            }
            JSONObject data = new JSONObject();
            data.put("pageCount", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            data.put("list", list);
            data.put("orderTypes", orderTypes);
            return BackendStub.ok(data);
        });
        // ORDER_DETAIL_POST: OrderDetail, with the progress steps (label, time)
        stub.route("/User/orderDetail/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            for (JSONObject order : r.user.orders) {
                if (order.getString("id").equals(r.get("id"))) {
                    return BackendStub.ok(detail(order));
                }
            }
            return BackendStub.fail("没有这条记录");
        });
    }

    private static JSONObject detail(JSONObject order) {
        JSONObject data = new JSONObject();
        data.putAll(order);
        long time = Long.parseLong(order.getString("time"));
        String when = format(time, "yyyy-MM-dd HH:mm:ss");
        data.put("time", when);
        if (!order.containsKey("process")) {
            JSONArray process = new JSONArray();
            process.add(new String[] {"提交申请", when});
            process.add(new String[] {"处理中", ""});
            String status = order.getString("status");
            if ("1".equals(status)) {
                process.add(new String[] {"交易成功", when});
            } else if ("2".equals(status)) {
                process.add(new String[] {"交易失败", when});
            }
            data.put("process", process);
        }
        return data;
    }

    // ------------------------------------------------------------------ redeem codes, promotion

    private static void registerCodesAndPromotion(BackendStub stub) {
        // POST_CONVERT_CODE: a code the stand-in holds, accepted once; its amount goes to the main wallet
        stub.route("/Deposit/redeemCoupon/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String code = r.get("code").trim().toUpperCase(Locale.ROOT);
            Double amount = CODES.get(code);
            if (amount == null) {
                return BackendStub.fail("兑换码不存在");
            }
            if (REDEEMED.containsKey(code)) {
                return BackendStub.fail("兑换码已被使用");
            }
            REDEEMED.put(code, r.user);
            r.user.money += amount;
            addOrder(r.user, "20", "兑换码兑换", amount, true, "1");
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "兑换成功");
            return reply;
        });
        // PROMOTION_SHARE_TEST: Promotion
        stub.route("/User/seo/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String key = seoKey(r.user);
            int registered = 0;
            for (BackendStub.State.User u : stub.state.users.values()) {
                if (key.equalsIgnoreCase(u.info.getString("invite_number"))) {
                    registered++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("registerCount", String.valueOf(registered));
            // recharges are never paid here, so no invited user has recharged
            data.put("depositCount", "0");
            data.put("seo_top_tips", "好友通过您的链接注册并充值，您可获得奖励");
            data.put("seoUrl", stub.baseUrl() + "/web/register.html?invite=" + key);
            data.put("seo_key", key);
            data.put("showQrcode", stub.baseUrl() + "/img/qrcode/" + key + ".png");
            return BackendStub.ok(data);
        });
        // PROMOTION_SAVE: a new invite code, 6-16 letters or digits, not used by anyone else
        stub.route("/User/saveUserSeo/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String key = r.get("seo_key").trim();
            if (!key.matches("[A-Za-z0-9]{6,16}")) {
                return BackendStub.fail("邀请码须为6-16位字母或数字");
            }
            for (Map.Entry<BackendStub.State.User, Person> e : PEOPLE.entrySet()) {
                if (e.getKey() != r.user && key.equalsIgnoreCase(e.getValue().seoKey)) {
                    return BackendStub.fail("该邀请码已被使用");
                }
            }
            person(r.user).seoKey = key;
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "保存成功");
            return reply;
        });
    }

    static String seoKey(BackendStub.State.User user) {
        Person p = person(user);
        if (p.seoKey == null) {
            p.seoKey = String.format(Locale.ROOT, "JJB%06d", Integer.parseInt(user.info.getString("user_id")));
        }
        return p.seoKey;
    }

    // ------------------------------------------------------------------ tasks

    private static void registerTasks(BackendStub stub) {
        // GET_MISSION_DATA: Task: the sections, each task's progress and status, the prizes claimed
        stub.route("/User/task/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            Map<String, JSONArray> sections = new LinkedHashMap<>();
            for (String section : new String[] {"1", "2", "3"}) {
                sections.put(section, new JSONArray());
            }
            for (String[] task : TASKS) {
                int need = Integer.parseInt(task[3]);
                int done = Math.min(need, progress(r.user, p, task[0]));
                JSONObject t = task(task);
                t.put("do_times", String.valueOf(done));
                t.put("status", claimed(p, task) ? "2" : done >= need ? "1" : "0");
                sections.get(task[1]).add(t);
            }
            JSONObject all = new JSONObject();
            all.put("1", sections.get("1"));
            all.put("2", sections.get("2"));
            all.put("3", sections.get("3"));
            JSONArray typeArr = new JSONArray();
            typeArr.addAll(sections.keySet());
            JSONObject data = new JSONObject();
            data.put("allTask", all);
            data.put("typeArr", typeArr);
            JSONArray finished = new JSONArray();
            for (int i = p.finished.size() - 1; i >= 0; i--) {
                finished.add(p.finished.get(i));
            }
            data.put("finishTask", finished);
            return BackendStub.ok(data);
        });
        // POST_MISSION_STATUS: the prize of a finished task, once (a daily task once a day)
        stub.route("/User/getTaskprize/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            Person p = person(r.user);
            String[] task = null;
            for (String[] t : TASKS) {
                if (t[0].equals(r.get("task_id"))) {
                    task = t;
                }
            }
            if (task == null) {
                return BackendStub.fail("没有这个任务");
            }
            if (claimed(p, task)) {
                return BackendStub.fail("奖励已领取");
            }
            if (progress(r.user, p, task[0]) < Integer.parseInt(task[3])) {
                return BackendStub.fail("任务尚未完成");
            }
            p.claimed.put(task[0], LocalDate.now());
            p.points += Integer.parseInt(task[4]);
            r.user.virtual += Integer.parseInt(task[5]);
            JSONObject log = task(task);
            log.put("do_times", task[3]);
            log.put("status", "2");
            log.put("finish_time", String.valueOf(System.currentTimeMillis() / 1000));
            p.finished.add(log);
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "领取成功");
            return reply;
        });
    }

    private static JSONObject task(String[] task) {
        JSONObject t = new JSONObject();
        t.put("task_id", task[0]);
        t.put("title", task[2]);
        t.put("need_times", task[3]);
        t.put("prize_experience", task[4]);
        t.put("prize_nb", task[5]);
        t.put("android_jump_url", task[6]);
        return t;
    }

    /** How far the user is with a task, from the state it is about. */
    private static int progress(BackendStub.State.User user, Person p, String taskId) {
        switch (taskId) {
            case "1":
                return user.tel.isEmpty() ? 0 : 1;
            case "2":
                return user.cards.isEmpty() ? 0 : 1;
            case "3":
                return user.securityPassword.isEmpty() ? 0 : 1;
            case "4":
                return LocalDate.now().equals(p.lastSignIn) ? 1 : 0;
            case "5":
                return p.signDays;
            default:
                return 0;
        }
    }

    private static boolean claimed(Person p, String[] task) {
        LocalDate day = p.claimed.get(task[0]);
        return day != null && (!"2".equals(task[1]) || day.equals(LocalDate.now()));
    }

    // ------------------------------------------------------------------ helpers

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A yyyy-MM-dd day as epoch seconds at its start (plus days), -1 when absent or not a date. */
    private static long day(String text, int plusDays) {
        try {
            return LocalDate.parse(text.trim()).plusDays(plusDays).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static String text(JSONObject o, String key) {
        String value = o.getString(key);
        return value == null ? "" : value;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
