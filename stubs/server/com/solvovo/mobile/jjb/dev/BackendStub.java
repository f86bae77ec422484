/*
 * Stand-in for the app's web API server, which can't be had here. A small HTTP server on loopback
 * (JDK com.sun.net.httpserver), in-memory state, replies in the envelope the app reads
 * (status, message, data, token, code). Routes are registered by path, case and trailing slash
 * ignored; each area of the app adds its own in a Routes class beside this one.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class BackendStub {

    /** System property that the app's SystemConfig.DEFAULT_URL reads. */
    public static final String BOOTSTRAP_PROPERTY = "jjb.bootstrap.url";

    /** A route: the request's parameters in, the reply envelope out (null: HTTP 503, out of service). */
    public interface Route {
        JSONObject handle(Request request);
    }

    /** One request: its form and query parameters, and the logged-in user its token names (or null). */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        /** files of a multipart upload by field name (empty for form requests) */
        public final Map<String, byte[]> files;
        public final State.User user;

        Request(String path, Map<String, String> params, Map<String, byte[]> files, State.User user) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.user = user;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private static BackendStub running;

    public final State state = new State();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer server;
    private String baseUrl;

    /** Starts the stand-in once per JVM on a free loopback port and points the app's bootstrap URL at it. */
    public static synchronized BackendStub start() {
        if (running == null) {
            BackendStub stub = new BackendStub();
            stub.listen(0);
            running = stub;
        }
        System.setProperty(BOOTSTRAP_PROPERTY, running.baseUrl + "/About/getApiurl/");
        return running;
    }

    private BackendStub() {
        route("/About/getApiurl/", r -> {
            JSONObject data = new JSONObject();
            data.put("apiurl", baseUrl);
            data.put("constkey", state.constkey);
            return ok(data);
        });
        StartRoutes.register(this);
        HomeRoutes.register(this);
        UserRoutes.register(this);
        PersonRoutes.register(this);
        BackpackRoutes.register(this);
        WalletRoutes.register(this);
        RollRoutes.register(this);
        EsportRoutes.register(this);
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Answers a path with the given route; returns the route it replaces, so a test can put it back. */
    public Route route(String path, Route route) {
        return routes.put(key(path), route);
    }

    /** How many requests reached a path since the start. */
    public int hits(String path) {
        Integer n = hits.get(key(path));
        return n == null ? 0 : n;
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        hits.merge(key(path), 1, Integer::sum);
        if (key(path).startsWith("/img/")) {
            send(exchange, 200, "image/png", image(path));
            return;
        }
        Route route = routes.get(key(path));
        int code = 200;
        String body;
        if (route == null) {
            code = 404;
            body = "no such path: " + path;
        } else {
            JSONObject reply;
            synchronized (state) {
                reply = route.handle(new Request(path, params, files, state.userByToken(params.get("token"))));
            }
            if (reply == null) {
                // the route is out of service: no envelope, an HTTP error as a server that is down
                code = 503;
                body = "service unavailable";
            } else {
                body = JSON.toJSONString(reply);
            }
        }
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * An image address that a reply names (tiles, banners, icons, avatars, QR codes): a small PNG of
     * one solid colour taken from the path, so that different images look different.
     */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        java.util.Arrays.fill(pixels, (path.hashCode() * 0x9E3779B9) >>> 8);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A multipart/form-data body: text parts into params, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headStart = start + delimiter.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delimiter, headStart);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                return;
            }
            String head = text.substring(headStart, headEnd);
            String name = attribute(head, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null) {
                if (attribute(head, "filename") != null) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** status 1 with data. */
    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("status", 1);
        reply.put("message", "");
        reply.put("data", data);
        return reply;
    }

    /** status 0 with a message for the user (show_error 1: the app shows it). */
    public static JSONObject fail(String message) {
        JSONObject reply = new JSONObject();
        reply.put("status", 0);
        reply.put("message", message);
        reply.put("show_error", "1");
        return reply;
    }

    /** The reply to a request that needs a login and has none: the app clears its login on code 1002. */
    public static JSONObject notLoggedIn() {
        JSONObject reply = fail("请先登录");
        reply.put("code", 1002);
        return reply;
    }

    /** In-memory state of the stand-in: users and their tokens; each area keeps the rest in its Routes class. */
    public static final class State {
        /** The user the stand-in starts with. */
        public static final String DEMO_USER = "player1";
        public static final String DEMO_PASSWORD = "abc12345";

        public final String constkey = UUID.randomUUID().toString().replace("-", "");
        public final Map<String, User> users = new LinkedHashMap<>();
        public final Map<String, User> tokens = new LinkedHashMap<>();

        /** A registered user: what login checks, the profile the app reads (User bean fields), and the balances. */
        public static final class User {
            public String username;
            public String password;
            public String tel = "";
            public String prefix = "86";
            public final JSONObject info = new JSONObject();
            /** main wallet (元) */
            public double money;
            /** virtual coins */
            public int virtual;
            /** game wallets by game code (元) */
            public final Map<String, Double> wallets = new LinkedHashMap<>();
            /** bound bank cards, Bank bean fields (id, bank_id, bank_name, account, show_acount, setdefault, ...) */
            public final java.util.List<JSONObject> cards = new java.util.ArrayList<>();
            /** transaction (withdrawal) password; empty while none is set */
            public String securityPassword = "";
            /** transaction records, newest last: TransDetail / OrderDetail fields (id, order_type_id, title, time, status, amount, operations, ...) */
            public final java.util.List<JSONObject> orders = new java.util.ArrayList<>();

            /** The profile the app reads: info, with the flags that follow the cards and the transaction password. */
            public JSONObject profile() {
                JSONObject profile = new JSONObject();
                profile.putAll(info);
                profile.put("have_bank", cards.isEmpty() ? 0 : 1);
                profile.put("hassecuritypwd", securityPassword.isEmpty() ? 0 : 1);
                return profile;
            }
            public int unreadMessages;
        }

        State() {
            User demo = addUser(DEMO_USER, DEMO_PASSWORD);
            demo.tel = "13800138000";
            demo.money = 1000;
            demo.virtual = 500;
        }

        public User addUser(String username, String password) {
            User user = new User();
            user.username = username;
            user.password = password;
            user.info.put("user_id", String.valueOf(users.size() + 1));
            user.info.put("userName", username);
            user.info.put("nickName", username);
            user.info.put("headimage", "");
            user.info.put("userType", "1");
            user.info.put("sex", "0");
            user.info.put("user_lever", "1");
            user.info.put("registertime", String.valueOf(System.currentTimeMillis() / 1000));
            users.put(username, user);
            return user;
        }

        User userByToken(String token) {
            return token == null ? null : tokens.get(token);
        }

        public String login(User user) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user);
            return token;
        }

        public void logout(String token) {
            tokens.remove(token);
        }
    }
}
