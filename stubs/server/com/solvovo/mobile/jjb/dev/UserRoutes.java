/*
 * Part of the backend stand-in (see BackendStub): the account: log in with a name and password
 * (with the picture code of POST_VERIFY after repeated wrong passwords), log out, SMS codes
 * (kept per phone and checked on use), log in by phone, register by phone, country prefixes,
 * forgotten password (account check, security question, reset), the Steam login URL and the
 * help/about pages.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class UserRoutes {

    /** Wrong passwords in a row after which a login needs the picture code. */
    public static final int WRONG_PASSWORDS_BEFORE_CODE = 3;

    /** The security questions a user can pick, by id. */
    public static final String[][] QUESTIONS = {
            {"1", "您母亲的名字是？"},
            {"2", "您的出生地是？"},
            {"3", "您小学班主任的名字是？"},
            {"4", "您最喜欢的游戏是？"},
    };

    /** Country prefixes: name, number (without "+"). */
    private static final String[][] COUNTRIES = {
            {"中国", "86"},
            {"中国香港", "852"},
            {"中国澳门", "853"},
            {"中国台湾", "886"},
            {"美国", "1"},
            {"日本", "81"},
            {"韩国", "82"},
            {"新加坡", "65"},
            {"马来西亚", "60"},
            {"泰国", "66"},
            {"越南", "84"},
            {"菲律宾", "63"},
    };

    /** An SMS code the stand-in "sent": its digits and what it was asked for. */
    private static final class SmsCode {
        final String code;
        final String purpose;

        SmsCode(String code, String purpose) {
            this.code = code;
            this.purpose = purpose;
        }
    }

    /** Purposes of an SMS code, from the flag the request carries. */
    public static final String REGISTER = "register";
    public static final String LOGIN = "login";
    public static final String FORGET_PASSWORD = "forgetpwd";
    public static final String BIND_PHONE = "bindphone";
    public static final String CHECK_PHONE = "checkcurphone";
    /** a withdrawal confirmed by SMS (asked with the token only, sent to the user's own phone) */
    public static final String WITHDRAW = "withdraw";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern CN_MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern OTHER_PHONE = Pattern.compile("\\d{5,15}");

    /** Codes sent, by prefix and phone (the last one counts). */
    private static final Map<String, SmsCode> codes = new LinkedHashMap<>();
    /** Security answers per user: question id → answer. */
    private static final Map<BackendStub.State.User, Map<String, String>> answers = new LinkedHashMap<>();
    /** Wrong passwords in a row per user. */
    private static final Map<BackendStub.State.User, Integer> wrongPasswords = new LinkedHashMap<>();
    /** A question shown on the forgotten-password screen: its rand → user and question id. */
    private static final Map<Integer, Object[]> shownQuestions = new LinkedHashMap<>();
    /** Auto-login keys handed out with a login that asked for it. */
    private static final Map<String, BackendStub.State.User> autoLoginKeys = new LinkedHashMap<>();

    private UserRoutes() {
    }

    static void register(BackendStub stub) {
        setAnswers(stub.state.users.get(BackendStub.State.DEMO_USER), "1", "王芳", "2", "北京");

        stub.route("/Index/Login/", r -> login(stub, r));
        stub.route("/Index/logout/", r -> {
            stub.state.logout(r.get("token"));
            return BackendStub.ok("");
        });
        stub.route("/Index/getCountryPrefix/", r -> {
            JSONArray list = new JSONArray();
            for (String[] country : COUNTRIES) {
                JSONObject item = new JSONObject();
                item.put("cn", country[0]);
                item.put("number", country[1]);
                list.add(item);
            }
            return BackendStub.ok(list);
        });
        stub.route("/Index/checkMessage/", r -> sendCode(stub, r));
        stub.route("/Index/loginByphone/", r -> {
            BackendStub.State.User user = byPhone(stub, r.get("prefix"), r.get("phone"));
            if (user == null) {
                return failWithData("该手机号未注册");
            }
            if (!useCode(r.get("prefix"), r.get("phone"), LOGIN, r.get("phoneVerify"))) {
                return failWithData("验证码错误或已失效");
            }
            return loggedIn(stub, user, r.get("auto_login"));
        });
        stub.route("/Index/register", r -> {
            String prefix = r.get("prefix");
            String phone = r.get("phone");
            if (!"1".equals(r.get("hasRead"))) {
                return BackendStub.fail("请先阅读并同意服务条款");
            }
            String wrong = checkPhone(prefix, phone);
            if (wrong != null) {
                return BackendStub.fail(wrong);
            }
            if (!useCode(prefix, phone, REGISTER, r.get("phoneVerify"))) {
                return BackendStub.fail("验证码错误或已失效");
            }
            if (byPhone(stub, prefix, phone) != null) {
                // No new account: the app sends the user to the SMS login instead.
                JSONObject reply = BackendStub.ok(new JSONObject());
                reply.put("message", "该手机号已注册，请直接登录");
                return reply;
            }
            BackendStub.State.User user = stub.state.addUser(phone, null);
            user.tel = phone;
            user.prefix = prefix;
            JSONObject reply = loggedIn(stub, user, "0");
            reply.put("message", "注册成功");
            return reply;
        });
        stub.route("/Index/forgetPass/", r -> forgetPassword(stub, r));
        stub.route("/Index/getSteamUrl/", r -> {
            JSONObject data = new JSONObject();
            data.put("url", "https://steamcommunity.com/openid/login?openid.mode=checkid_setup"
                    + "&openid.return_to=" + stub.baseUrl() + "/Index/steamLogin/");
            return BackendStub.ok(data);
        });
        stub.route("/About/getAllHelpandAbout/", r -> {
            String web = stub.baseUrl() + "/web/";
            JSONObject data = new JSONObject();
            data.put("help", web + "help.html");
            JSONArray about = new JSONArray();
            about.add(web + "about.html");
            about.add(web + "service.html");
            about.add(web + "privacy.html");
            about.add(web + "contact.html");
            data.put("aboutus", about);
            data.put("services", web + "service.html");
            data.put("updlist", web + "updlist.html");
            return BackendStub.ok(data);
        });
    }

    /** Name and password; after repeated wrong passwords also the picture code (needVerifyCode). */
    private static synchronized JSONObject login(BackendStub stub, BackendStub.Request r) {
        BackendStub.State.User user = stub.state.users.get(r.get("username"));
        if (user == null) {
            return BackendStub.fail("账号或密码错误");
        }
        int wrong = wrongPasswords.getOrDefault(user, 0);
        if (wrong >= WRONG_PASSWORDS_BEFORE_CODE) {
            // The picture code comes from POST_VERIFY (answered in RollRoutes, per token).
            String given = r.get("verify_code");
            String issued = RollRoutes.issuedCode(r.get("token"));
            if (issued == null || !issued.equalsIgnoreCase(given.trim())) {
                return needCode(given.isEmpty() ? "请输入验证码" : "验证码错误");
            }
        }
        if (user.password == null || !user.password.equals(r.get("password"))) {
            wrongPasswords.put(user, ++wrong);
            return wrong >= WRONG_PASSWORDS_BEFORE_CODE ? needCode("账号或密码错误") : BackendStub.fail("账号或密码错误");
        }
        wrongPasswords.remove(user);
        return loggedIn(stub, user, r.get("auto_login"));
    }

    /** A refusal to a parser that reads data on every reply (SMS login, the security question): an empty data beside the message. */
    private static JSONObject failWithData(String message) {
        JSONObject reply = BackendStub.fail(message);
        reply.put("data", new JSONObject());
        return reply;
    }

    private static JSONObject needCode(String message) {
        JSONObject reply = BackendStub.fail(message);
        reply.put("needVerifyCode", 1);
        return reply;
    }

    /** The reply to a login: the user's profile as data, a new token. */
    static synchronized JSONObject loggedIn(BackendStub stub, BackendStub.State.User user, String autoLogin) {
        JSONObject data = new JSONObject();
        data.putAll(user.profile());
        data.put("tel", user.tel);
        data.put("hasloginpwd", user.password == null ? 0 : 1);
        String key = "";
        if ("1".equals(autoLogin)) {
            key = UUID.randomUUID().toString().replace("-", "");
            autoLoginKeys.put(key, user);
        }
        data.put("auto_login", key);
        JSONObject reply = BackendStub.ok(data);
        reply.put("token", stub.state.login(user));
        return reply;
    }

    /** Sends (keeps) a new code for the phone; the flag says what for. */
    private static synchronized JSONObject sendCode(BackendStub stub, BackendStub.Request r) {
        String prefix = r.get("prefix");
        String phone = r.get("phone");
        boolean withdraw = phone.isEmpty() && r.user != null && !r.user.tel.isEmpty();
        if (withdraw) {
            prefix = r.user.prefix;
            phone = r.user.tel;
        }
        String wrong = checkPhone(prefix, phone);
        if (wrong != null) {
            return BackendStub.fail(wrong);
        }
        BackendStub.State.User owner = byPhone(stub, prefix, phone);
        String purpose;
        if (withdraw) {
            purpose = WITHDRAW;
        } else if ("1".equals(r.get("forgetpwd"))) {
            purpose = FORGET_PASSWORD;
        } else if ("1".equals(r.get("login"))) {
            purpose = LOGIN;
        } else if ("1".equals(r.get("bindphone"))) {
            purpose = BIND_PHONE;
        } else if ("1".equals(r.get("checkcurphone"))) {
            purpose = CHECK_PHONE;
        } else {
            purpose = REGISTER;
        }
        if ((purpose.equals(LOGIN) || purpose.equals(FORGET_PASSWORD)) && owner == null) {
            return BackendStub.fail("该手机号未注册");
        }
        if (purpose.equals(BIND_PHONE) && owner != null && owner != r.user) {
            return BackendStub.fail("该手机号已被其他账号绑定");
        }
        if (purpose.equals(CHECK_PHONE) && (r.user == null || owner != r.user)) {
            return r.user == null ? BackendStub.notLoggedIn() : BackendStub.fail("不是当前绑定的手机号");
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        codes.put(prefix + "-" + phone, new SmsCode(digits.toString(), purpose));
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "验证码已发送");
        return reply;
    }

    /** null when the phone fits its prefix, else what is wrong. */
    private static String checkPhone(String prefix, String phone) {
        if (phone.isEmpty()) {
            return "请输入手机号";
        }
        boolean known = false;
        for (String[] country : COUNTRIES) {
            known |= country[1].equals(prefix);
        }
        if (!known) {
            return "不支持的国家区号";
        }
        Pattern format = "86".equals(prefix) ? CN_MOBILE : OTHER_PHONE;
        return format.matcher(phone).matches() ? null : "手机号格式不正确";
    }

    /** Forgotten password: act=check (the account), no act (its question), act=reset. */
    private static synchronized JSONObject forgetPassword(BackendStub stub, BackendStub.Request r) {
        String act = r.get("act");
        if ("reset".equals(act)) {
            Object[] shown = shownQuestions.get(parseInt(r.get("rand")));
            if (shown == null) {
                return BackendStub.fail("请重新获取密保问题");
            }
            BackendStub.State.User user = (BackendStub.State.User) shown[0];
            if (!user.tel.equals(r.get("tel")) || !user.prefix.equals(r.get("prefix"))) {
                return BackendStub.fail("手机号与账号绑定的不一致");
            }
            if (!useCode(r.get("prefix"), r.get("tel"), FORGET_PASSWORD, r.get("verify"))) {
                return BackendStub.fail("验证码错误或已失效");
            }
            String answer = answers.getOrDefault(user, new LinkedHashMap<>()).get((String) shown[1]);
            if (answer == null || !answer.equals(r.get("answer").trim())) {
                return BackendStub.fail("密保答案错误");
            }
            String password = r.get("password");
            if (!password.equals(r.get("repassword"))) {
                return BackendStub.fail("两次输入的密码不一致");
            }
            if (password.length() < 6 || password.length() > 16) {
                return BackendStub.fail("密码长度须为6-16位");
            }
            user.password = password;
            wrongPasswords.remove(user);
            shownQuestions.remove(parseInt(r.get("rand")));
            JSONObject reply = BackendStub.ok("");
            reply.put("message", "密码修改成功");
            return reply;
        }
        BackendStub.State.User user = stub.state.users.get(r.get("username"));
        if (user == null) {
            return BackendStub.fail("账号不存在");
        }
        if ("check".equals(act)) {
            JSONObject data = new JSONObject();
            data.put("user_id", user.info.getString("user_id"));
            data.put("userName", user.username);
            return BackendStub.ok(data);
        }
        Map<String, String> set = answers.get(user);
        if (set == null || set.isEmpty()) {
            return failWithData("该账号未设置密保问题，请联系客服");
        }
        String[] ids = set.keySet().toArray(new String[0]);
        String id = ids[RANDOM.nextInt(ids.length)];
        int rand;
        do {
            rand = 100000 + RANDOM.nextInt(900000);
        } while (shownQuestions.containsKey(rand));
        shownQuestions.put(rand, new Object[] {user, id});
        JSONObject data = new JSONObject();
        data.put("ques", question(id));
        data.put("rand", rand);
        return BackendStub.ok(data);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static BackendStub.State.User byPhone(BackendStub stub, String prefix, String phone) {
        for (BackendStub.State.User user : stub.state.users.values()) {
            if (!phone.isEmpty() && phone.equals(user.tel) && prefix.equals(user.prefix)) {
                return user;
            }
        }
        return null;
    }

    // ---- for other areas' routes and for tests ----

    /** Checks a code sent to the phone for that purpose; a right code is used up. */
    public static synchronized boolean useCode(String prefix, String phone, String purpose, String code) {
        String key = prefix + "-" + phone;
        SmsCode sent = codes.get(key);
        if (sent == null || !sent.purpose.equals(purpose) || !sent.code.equals(code == null ? "" : code.trim())) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The last code sent to a phone and not yet used (what the user reads on the phone), or null. */
    public static synchronized String lastCode(String prefix, String phone) {
        SmsCode sent = codes.get(prefix + "-" + phone);
        return sent == null ? null : sent.code;
    }

    /** The text of a security question by id, or null. */
    public static String question(String id) {
        for (String[] q : QUESTIONS) {
            if (q[0].equals(id)) {
                return q[1];
            }
        }
        return null;
    }

    /** Sets a user's two security questions and answers. */
    public static synchronized void setAnswers(BackendStub.State.User user, String id1, String answer1,
                                               String id2, String answer2) {
        Map<String, String> set = new LinkedHashMap<>();
        set.put(id1, answer1);
        set.put(id2, answer2);
        answers.put(user, set);
    }

    /** A user's security answers by question id (empty when none are set). */
    public static synchronized Map<String, String> answers(BackendStub.State.User user) {
        Map<String, String> set = answers.get(user);
        return set == null ? new LinkedHashMap<>() : new LinkedHashMap<>(set);
    }
}
