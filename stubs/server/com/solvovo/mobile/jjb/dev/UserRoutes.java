/*
 * Part of the backend stand-in (see BackendStub): log in with a name and password, log out.
 */
package com.solvovo.mobile.jjb.dev;

import com.alibaba.fastjson.JSONObject;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendStub stub) {
        stub.route("/Index/Login/", r -> {
            BackendStub.State.User user = stub.state.users.get(r.get("username"));
            if (user == null || !user.password.equals(r.get("password"))) {
                return BackendStub.fail("账号或密码错误");
            }
            return loggedIn(stub, user, r.get("auto_login"));
        });
        stub.route("/Index/logout/", r -> {
            stub.state.logout(r.get("token"));
            return BackendStub.ok("");
        });
    }

    /** The reply to a login: the user's profile as data, a new token. */
    static JSONObject loggedIn(BackendStub stub, BackendStub.State.User user, String autoLogin) {
        JSONObject data = new JSONObject();
        data.putAll(user.info);
        data.put("auto_login", autoLogin);
        JSONObject reply = BackendStub.ok(data);
        reply.put("token", stub.state.login(user));
        return reply;
    }
}
