/*
 * Part of the backend stand-in (see BackendStub): the wallet. Balances (main wallet, game wallets,
 * virtual coins), the coin exchange, transfers between the main wallet and the game wallets,
 * recharge methods and orders (created, never paid), the transaction-password check with its SMS
 * code step, and withdrawals to a bound card. Each operation is listed in the user's records.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class WalletRoutes {

    /** The game wallets every user has: code, name. "NM" names the main wallet. */
    static final String[][] GAME_WALLETS = {
            {"EG", "电竞钱包"},
            {"SP", "体育钱包"},
    };
    static final String MAIN = "NM";

    /** Coins per 元, the smallest exchange and its step. */
    static final int VIRTUAL_RATE = 10;
    static final int VIRTUAL_MIN = 100;
    static final int VIRTUAL_STEP = 100;

    /** Withdrawal limits (元): one withdrawal (least, most), one day. */
    static final int WITHDRAW_MIN = 100;
    static final int WITHDRAW_MAX = 50000;
    static final int WITHDRAW_DAY = 100000;

    /** Server code of the check that asks for the SMS code step. */
    static final String NEED_CODE = "3403";

    /**
     * Recharge methods: type_id, name, what the order shows (qrcode / form / html), the name field
     * asked for (or ""), then channels: bank_id, deposit_min, deposit_max, banks to pick ("name=value,...").
     */
    private static final String[][][] METHODS = {
            {{"1", "微信支付", "qrcode", ""}, {"11", "10", "3000", ""}, {"12", "50", "5000", ""}},
            {{"3", "支付宝", "qrcode", ""}, {"31", "10", "5000", ""}},
            {{"4", "网银支付", "form", ""}, {"41", "100", "50000", "中国工商银行=ICBC,中国建设银行=CCB,招商银行=CMB"}},
            {{"5", "支付宝转账", "html", "支付宝姓名"}, {"51", "100", "50000", ""}},
            {{"2", "大额充值", "html", "存款人姓名"}, {"21", "5000", "500000", ""}},
    };

    /** Users who must confirm a withdrawal with an SMS code. */
    public static final Set<BackendStub.State.User> CODE_FOR_WITHDRAW = new HashSet<>();
    /** Users whose transaction password passed and who were asked for the code. */
    private static final Set<BackendStub.State.User> PASSWORD_PASSED = new HashSet<>();
    /** Users who passed the code step, until their withdrawal. */
    private static final Set<BackendStub.State.User> CODE_PASSED = new HashSet<>();
    /** Withdrawn (元) by user name and day. */
    private static final Map<String, BigDecimal> WITHDRAWN = new HashMap<>();

    private WalletRoutes() {
    }

    static void register(BackendStub stub) {
        // Main wallet and coins; the same path serves PERSON_DEPOSIT_BALANCE_TEST (Wallet) and GET_VB (AccountMoney).
        stub.route("/Deposit/getUserMoney/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            JSONObject data = new JSONObject();
            data.put("balance", money(r.user.money));
            data.put("amount", money(r.user.money));
            data.put("virtual_balance", String.valueOf(r.user.virtual));
            return BackendStub.ok(data);
        });
        // One balance as text: gameCode ALL the main wallet, else that game wallet.
        stub.route("/Deposit/getMoney/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            String code = r.get("gameCode").toUpperCase(Locale.ROOT);
            if (code.isEmpty() || "ALL".equals(code) || MAIN.equals(code)) {
                return BackendStub.ok(money(r.user.money));
            }
            Double balance = wallets(r.user).get(code);
            return balance == null ? BackendStub.fail("没有这个钱包") : BackendStub.ok(money(balance));
        });
        stub.route("/Deposit/virtualCenter/", r -> r.user == null ? BackendStub.notLoggedIn() : BackendStub.ok(virtualCenter(r.user)));
        stub.route("/Deposit/changeVitrualMoney/", r -> r.user == null ? BackendStub.notLoggedIn() : exchange(r.user, r.get("change_virtual")));
        // Without an amount: the game wallets; with money_from, money_to and money: a transfer.
        stub.route("/Deposit/moneyExchange/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (r.params.containsKey("money")) {
                return transfer(r.user, r.get("money_from"), r.get("money_to"), r.get("money"));
            }
            return BackendStub.ok(walletList(stub, r.user));
        });
        stub.route("/Deposit/index/", r -> r.user == null ? BackendStub.notLoggedIn() : BackendStub.ok(methods(stub)));
        stub.route("/Deposit/format/", r -> r.user == null ? BackendStub.notLoggedIn() : recharge(stub, r));
        stub.route("/User/checkSecurity/", r -> checkSecurity(r));
        // Without an amount: the withdrawal form's data; with money: the withdrawal itself.
        stub.route("/Deposit/withdraw/", r -> {
            if (r.user == null) {
                return BackendStub.notLoggedIn();
            }
            if (r.params.containsKey("money")) {
                return withdraw(r);
            }
            return BackendStub.ok(withdrawForm(r.user));
        });
    }

    /** The user's game wallets, each known one present (0 when never used). */
    static Map<String, Double> wallets(BackendStub.State.User user) {
        for (String[] wallet : GAME_WALLETS) {
            user.wallets.putIfAbsent(wallet[0], 0.0);
        }
        return user.wallets;
    }

    /** An amount in 元 as the app shows it, two decimals. */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() <= 0 || value.stripTrailingZeros().scale() > 2) {
                return null;
            }
            return value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String walletName(String code) {
        if (MAIN.equals(code)) {
            return "主账户";
        }
        for (String[] wallet : GAME_WALLETS) {
            if (wallet[0].equals(code)) {
                return wallet[1];
            }
        }
        return null;
    }

    private static JSONObject virtualCenter(BackendStub.State.User user) {
        JSONObject data = new JSONObject();
        data.put("available_balance", money(user.money));
        data.put("available_virtual_balance", String.valueOf(user.virtual));
        data.put("can_change", String.valueOf(user.virtual));
        data.put("virtual_exchange_min", String.valueOf(VIRTUAL_MIN));
        data.put("virtualChange", String.valueOf(VIRTUAL_RATE));
        return data;
    }

    /** Coins into the main wallet at VIRTUAL_RATE coins per 元. */
    private static JSONObject exchange(BackendStub.State.User user, String text) {
        int coins;
        try {
            coins = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return BackendStub.fail("请输入正确的兑换数量");
        }
        if (coins < VIRTUAL_MIN) {
            return BackendStub.fail("兑换数量不能少于" + VIRTUAL_MIN + "牛币");
        }
        if (coins % VIRTUAL_STEP != 0) {
            return BackendStub.fail("兑换数量须为" + VIRTUAL_STEP + "的整数倍");
        }
        if (coins > user.virtual) {
            return BackendStub.fail("可兑换牛币不足");
        }
        BigDecimal yuan = BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(VIRTUAL_RATE), 2, BigDecimal.ROUND_DOWN);
        user.virtual -= coins;
        user.money = BigDecimal.valueOf(user.money).add(yuan).doubleValue();
        PersonRoutes.addOrder(user, "1", "牛币兑换（" + coins + "牛币）", yuan.doubleValue(), true, "1");
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "兑换成功，" + coins + "牛币兑换" + money(yuan.doubleValue()) + "元");
        return reply;
    }

    private static JSONArray walletList(BackendStub stub, BackendStub.State.User user) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Double> wallet : wallets(user).entrySet()) {
            JSONObject item = new JSONObject();
            item.put("gameCode", wallet.getKey());
            item.put("name", walletName(wallet.getKey()));
            item.put("allmoney", money(wallet.getValue()));
            item.put("icon", stub.baseUrl() + "/img/wallet_" + wallet.getKey().toLowerCase(Locale.ROOT) + ".png");
            item.put("status", 1);
            list.add(item);
        }
        return list;
    }

    /** Between the main wallet and one game wallet, either way; never more than the source holds. */
    private static JSONObject transfer(BackendStub.State.User user, String from, String to, String text) {
        from = from.toUpperCase(Locale.ROOT);
        to = to.toUpperCase(Locale.ROOT);
        Map<String, Double> wallets = wallets(user);
        boolean out = MAIN.equals(to) && wallets.containsKey(from);
        boolean in = MAIN.equals(from) && wallets.containsKey(to);
        if (!out && !in) {
            return BackendStub.fail("只能在主账户和游戏钱包之间转账");
        }
        BigDecimal value = amount(text);
        if (value == null) {
            return BackendStub.fail("请输入正确的转账金额");
        }
        BigDecimal source = BigDecimal.valueOf(in ? user.money : wallets.get(from));
        if (value.compareTo(source) > 0) {
            return BackendStub.fail("余额不足");
        }
        String game = in ? to : from;
        BigDecimal wallet = BigDecimal.valueOf(wallets.get(game));
        BigDecimal main = BigDecimal.valueOf(user.money);
        wallets.put(game, (in ? wallet.add(value) : wallet.subtract(value)).doubleValue());
        user.money = (in ? main.subtract(value) : main.add(value)).doubleValue();
        PersonRoutes.addOrder(user, in ? "15" : "16", walletName(from) + "转入" + walletName(to), value.doubleValue(), !in, "1");
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "转账成功");
        return reply;
    }

    private static JSONArray methods(BackendStub stub) {
        JSONArray list = new JSONArray();
        for (String[][] method : METHODS) {
            JSONObject item = new JSONObject();
            item.put("type_id", method[0][0]);
            item.put("type_name", method[0][1]);
            item.put("src", stub.baseUrl() + "/img/pay_" + method[0][0] + ".png");
            item.put("is_scan", "qrcode".equals(method[0][2]) ? "1" : "0");
            JSONArray channels = new JSONArray();
            for (int i = 1; i < method.length; i++) {
                JSONObject channel = new JSONObject();
                channel.put("bank_id", method[i][0]);
                channel.put("deposit_min", method[i][1]);
                channel.put("deposit_max", method[i][2]);
                JSONArray banks = new JSONArray();
                for (String pair : method[i][3].split(",")) {
                    if (!pair.isEmpty()) {
                        JSONObject bank = new JSONObject();
                        bank.put("name", pair.substring(0, pair.indexOf('=')));
                        bank.put("value", pair.substring(pair.indexOf('=') + 1));
                        banks.add(bank);
                    }
                }
                channel.put("banks", banks);
                channels.add(channel);
            }
            item.put("banks", channels);
            JSONArray ext = new JSONArray();
            if (!method[0][3].isEmpty()) {
                JSONObject field = new JSONObject();
                field.put("name", method[0][3]);
                field.put("desc", "请输入" + method[0][3]);
                field.put("field", "user_account_name");
                ext.add(field);
            }
            item.put("ext_info", ext);
            list.add(item);
        }
        return list;
    }

    /** A recharge order: checked against the method and channel, listed in the records, left unpaid. */
    private static JSONObject recharge(BackendStub stub, BackendStub.Request r) {
        String[][] method = null;
        for (String[][] m : METHODS) {
            if (m[0][0].equals(r.get("type_id"))) {
                method = m;
            }
        }
        if (method == null) {
            return BackendStub.fail("充值方式不存在");
        }
        String[] channel = null;
        for (int i = 1; i < method.length; i++) {
            if (method[i][0].equals(r.get("bank_id"))) {
                channel = method[i];
            }
        }
        if (channel == null) {
            return BackendStub.fail("请选择充值通道");
        }
        BigDecimal value = amount(r.get("money"));
        if (value == null || value.compareTo(new BigDecimal(channel[1])) < 0 || value.compareTo(new BigDecimal(channel[2])) > 0) {
            return BackendStub.fail("单笔充值金额为" + channel[1] + "元至" + channel[2] + "元");
        }
        String name = r.get("user_account_name").trim();
        if (!method[0][3].isEmpty() && name.isEmpty()) {
            return BackendStub.fail("请输入" + method[0][3]);
        }
        if (!channel[3].isEmpty() && !("," + channel[3] + ",").contains("=" + r.get("bank") + ",")) {
            return BackendStub.fail("请选择银行");
        }
        JSONObject order = PersonRoutes.addOrder(r.user, "8", method[0][1] + "充值", value.doubleValue(), true, "0");
        String orderId = order.getString("order_no");
        JSONObject data = new JSONObject();
        data.put("type", method[0][2]);
        data.put("money", money(value.doubleValue()));
        data.put("orderId", orderId);
        JSONObject bankinfo = new JSONObject();
        bankinfo.put("bank_id", channel[0]);
        bankinfo.put("bank_name", method[0][1]);
        bankinfo.put("deposit_type", "html".equals(method[0][2]) ? "1" : "2");
        bankinfo.put("deposit_min", channel[1]);
        bankinfo.put("deposit_max", channel[2]);
        switch (method[0][2]) {
            case "qrcode":
                data.put("msg", "请使用" + method[0][1] + "扫码支付，订单号 " + orderId);
                data.put("url", stub.baseUrl() + "/img/qrcode_" + orderId + ".png");
                break;
            case "form":
                data.put("url", stub.baseUrl() + "/pay/gateway/");
                bankinfo.put("api_url", stub.baseUrl() + "/pay/notify/");
                JSONObject params = new JSONObject();
                params.put("order_id", orderId);
                params.put("money", money(value.doubleValue()));
                params.put("bank", r.get("bank"));
                data.put("params", params);
                break;
            default:
                data.put("msg", "请转账至以下账户，并在附言中填写订单号");
                JSONObject account = new JSONObject();
                account.put("acount_bank", "中国工商银行");
                account.put("acount", "6222020200112233445");
                account.put("name", "示例科技有限公司");
                account.put("acount_bank_info", "深圳南山支行");
                account.put("acount_qrcode_img", "");
                data.put("account", account);
                data.put("account_diff", "");
                JSONArray tips = new JSONArray();
                tips.add("转账金额须与订单金额一致");
                tips.add("转账时请在附言中填写订单号 " + orderId);
                tips.add("付款人" + (name.isEmpty() ? "" : "（" + name + "）") + "须与填写的姓名一致");
                data.put("tips", tips);
                break;
        }
        data.put("bankinfo", bankinfo);
        return BackendStub.ok(data);
    }

    /** A failed check carries a code, the app reads it on every failure. */
    private static JSONObject refuse(String message, String code) {
        JSONObject reply = BackendStub.fail(message);
        reply.put("code", code);
        return reply;
    }

    /**
     * The transaction password (vercode empty); for users who confirm by SMS, then the code
     * (check_vercode 1) that the code request (UserRoutes, purpose WITHDRAW) texted to their phone.
     */
    private static JSONObject checkSecurity(BackendStub.Request r) {
        BackendStub.State.User user = r.user;
        if (user == null) {
            return BackendStub.notLoggedIn();
        }
        if (user.securityPassword.isEmpty()) {
            return refuse("请先设置交易密码", "3401");
        }
        if ("1".equals(r.get("check_vercode"))) {
            if (!PASSWORD_PASSED.contains(user)) {
                return refuse("请先输入交易密码", "3402");
            }
            if (!UserRoutes.useCode(user.prefix, user.tel, UserRoutes.WITHDRAW, r.get("vercode"))) {
                return refuse("验证码错误", "3404");
            }
            PASSWORD_PASSED.remove(user);
            CODE_PASSED.add(user);
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "验证成功");
            return reply;
        }
        if (!user.securityPassword.equals(r.get("password"))) {
            return refuse("交易密码错误", "3400");
        }
        if (CODE_FOR_WITHDRAW.contains(user)) {
            PASSWORD_PASSED.add(user);
            return refuse("请输入短信验证码", NEED_CODE);
        }
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "验证成功");
        return reply;
    }

    private static String today(BackendStub.State.User user) {
        return user.username + "@" + java.time.LocalDate.now();
    }

    private static BigDecimal todayLeft(BackendStub.State.User user) {
        return BigDecimal.valueOf(WITHDRAW_DAY).subtract(WITHDRAWN.getOrDefault(today(user), BigDecimal.ZERO));
    }

    /** The withdrawal form: limits, balance and the user's cards. */
    private static JSONObject withdrawForm(BackendStub.State.User user) {
        JSONObject data = new JSONObject();
        int todayLeft = todayLeft(user).intValue();
        data.put("todayLeftWithdraw", todayLeft);
        data.put("maxWithdraw", (int) Math.min(WITHDRAW_MAX, Math.floor(user.money)));
        data.put("hasSecurityPwd", user.securityPassword.isEmpty() ? 0 : 1);
        data.put("limitAmount", 0);
        data.put("limitNewYearAmount", 0);
        data.put("bankLimit", PersonRoutes.CARD_LIMIT);
        JSONArray banks = new JSONArray();
        for (JSONObject card : user.cards) {
            JSONObject bank = new JSONObject();
            bank.putAll(card);
            bank.remove("account_name");
            banks.add(bank);
        }
        data.put("banks", banks);
        data.put("count", user.cards.size());
        data.put("userMoney", money(user.money));
        data.put("withdraw_min", WITHDRAW_MIN);
        data.put("withdraw_max", WITHDRAW_MAX);
        data.put("needMsgCode", CODE_FOR_WITHDRAW.contains(user) ? 1 : 0);
        return data;
    }

    /** A withdrawal to one of the user's cards: password (and code) again, limits, balance; in progress until the bank pays. */
    private static JSONObject withdraw(BackendStub.Request r) {
        BackendStub.State.User user = r.user;
        JSONObject card = null;
        for (JSONObject c : user.cards) {
            if (r.get("bank_id").equals(c.getString("id"))) {
                card = c;
            }
        }
        if (card == null) {
            return BackendStub.fail("请选择银行卡");
        }
        if (user.securityPassword.isEmpty() || !user.securityPassword.equals(r.get("password"))) {
            return BackendStub.fail("交易密码错误");
        }
        if (CODE_FOR_WITHDRAW.contains(user) && !CODE_PASSED.contains(user)) {
            return BackendStub.fail("请先完成短信验证");
        }
        BigDecimal value = amount(r.get("money"));
        if (value == null || value.compareTo(BigDecimal.valueOf(WITHDRAW_MIN)) < 0 || value.compareTo(BigDecimal.valueOf(WITHDRAW_MAX)) > 0) {
            return BackendStub.fail("单笔提现金额为" + WITHDRAW_MIN + "元至" + WITHDRAW_MAX + "元");
        }
        if (value.compareTo(todayLeft(user)) > 0) {
            return BackendStub.fail("超出今日可提现额度");
        }
        if (value.compareTo(BigDecimal.valueOf(user.money)) > 0) {
            return BackendStub.fail("余额不足");
        }
        user.money = BigDecimal.valueOf(user.money).subtract(value).doubleValue();
        WITHDRAWN.merge(today(user), value, BigDecimal::add);
        CODE_PASSED.remove(user);
        JSONObject order = PersonRoutes.addOrder(user, "5", "提现", value.doubleValue(), false, "0");
        String account = card.getString("account") == null ? "" : card.getString("account");
        order.put("bankname", card.getString("bank_name"));
        order.put("bankcardPart", account.substring(Math.max(0, account.length() - 4)));
        order.put("realname", card.getString("account_name"));
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "提现申请已提交");
        return reply;
    }
}
