/*
 * Wraps account and visitor network requests in one class. Each method first checks connectivity;
 * when offline it shows a toast and returns without calling back. Otherwise it shows a loading
 * HUD, sends the request through a new NGHttp and routes the reply to the caller's
 * ServiceCallback. postBusinessData uses GET and reads the JSON itself: status 1 counts as
 * success, and for other replies it sends the user to login when a saved user and a token exist.
 * The visitor methods build form parameters, POST them and hand the raw JSON to onSuccessJson
 * without parsing it.
 */
package com.solvovo.mobile.jjb.service.impl;

import android.content.Context;
import android.content.Intent;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.service.IBusinessService;
import com.solvovo.mobile.yplaf.JSONUtil;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.Logger;
import com.solvovo.mobile.yplaf.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessService implements IBusinessService {

    private boolean isNoShowDialog;

    @Override
    public void postBusinessData(final String url, final Context context, final ServiceCallback serviceCallback, final StringParams sp) {
        // An offline call ends here: the user gets a toast, no HUD is shown and serviceCallback is
        // never called, so a caller waiting on a callback gets none.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));

            return;
        }
        Logger.i("url-----", url);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        // The HUD is shown before the request starts. Both callback paths below dismiss it first,
        // so no branch, including the login redirect, leaves it on screen.
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.loading), true);

        // Unlike the visitor methods, this one sends sp with a GET request.
        np.urlGet(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {

                NGHud.dismiss();


                try {
                    // jso.get throws JSONException when the reply has no status key, which lands
                    // in the catch below. equals(1) compares against an Integer, so status must be
                    // parsed as the number 1; a string "1" falls to the failure branches.
                    JSONObject jso = JSONUtil.getJsonObject(json);
                    if (jso != null && jso.get("status").equals(1)) {
                        // 成功
                        serviceCallback.onSuccessJson(json);
                        serviceCallback.onSuccess();
                    } else if (jso != null) {

                        // 未登录,或者被网络挤下来的,请重新登录
                        User user = (User) Utils.getObjectFromPreferences();

                        // Stored data is cleared and login opened only when a saved user and a
                        // non-empty token both exist. Otherwise the caller is told of the failure.
                        if(user !=null) {

                            // The token comes from the shared ApplicationHelper field, not from
                            // the saved user object.
                            String token = ApplicationHelper.token;
                            if(! StringUtils.isEmpty(token)){
                                // Empty strings are written over the saved user info, account,
                                // global and personal info entries. In this branch serviceCallback
                                // is not called at all, so the caller only sees the login screen
                                // and the toast.
                                PreferenceHelper.write(context, "userinfo",
                                        "userinfo", "");
                                PreferenceHelper.write(context,
                                        SystemConfig.ACCOUNT, SystemConfig.ACCOUNT,
                                        "");
                                PreferenceHelper.write(context,
                                        SystemConfig.GLOBAL,
                                        SystemConfig.GLOBAL, "");
                                PreferenceHelper.write(context,
                                        SystemConfig.PERSON_INFO,
                                        SystemConfig.PERSON_INFO, "");


                                // Android requires FLAG_ACTIVITY_NEW_TASK to start an Activity
                                // from a non-Activity context, and this intent does not set it, so
                                // context is expected to be an Activity.
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);

                                ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.login_tip));
                            } else {
                                serviceCallback.onFailure(ApplicationHelper.getInstance().getResources().getString(R.string.network_wrong));
                            }
                        } else {
                            serviceCallback.onFailure(ApplicationHelper.getInstance().getResources().getString(R.string.network_wrong));
                        }

                    } else {
                        // Reached when JSONUtil returns null for the reply.
                        serviceCallback.onFailure(ApplicationHelper.getInstance().getResources().getString(R.string.network_wrong));
                    }

                } catch (JSONException e) {
                    // Covers a missing status key as well as an unparsable reply. The caller gets
                    // the generic network error, not the server's message.
                    serviceCallback.onFailure(ApplicationHelper.getInstance().getResources().getString(R.string.network_wrong));

                }
                // Printed for every reply that reached onSuccess, whatever branch ran above.
                System.out.println("json===" + json);
                if (!isNoShowDialog) {
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport errors pass the library's message straight to the caller after the HUD
                // is dismissed.
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                serviceCallback.onFailure(strMsg);
                System.out.println("onFailue===" + strMsg);

            }

        });
    }

    /**
     * Posts phone, prefix and token plus at most one purpose flag, and returns the raw JSON. The
     * flags are checked in order, and only the first one equal to "1" adds a key: u_sign adds
     * forgetpwd, act adds login, tel adds bindphone=1. For example, u_sign "0", act "1" and tel
     * "1" sends login=1 only. u_sign must be non-null. act must also be non-null unless u_sign is
     * "1", and tel unless one of the first two is "1", because equals is called on each value that
     * is reached.
     */
    public void visitorGetData(final String url, final Context context, String username,
                               String prefix, String u_sign, String token, String act, String tel, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.loading), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("phone", username);
        sp.put("prefix", prefix);
        sp.put("token", token);
        if(u_sign.equals("1")){
            sp.put("forgetpwd",u_sign);
        }else if(act.equals("1")){
            sp.put("login",act);
        }else if(tel.equals("1")){
            sp.put("bindphone","1");
        }

        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                // Nothing is parsed here; reading the status is left to the caller's
                // onSuccessJson.
                serviceCallback.onSuccessJson(json);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                serviceCallback.onFailure(strMsg);

            }

        });
    }
    /**
     * Sends the same request as visitorGetData with tel "1" and the other flags not "1": phone,
     * prefix, token and bindphone=1, on every call.
     */
    public void visitorGetbind(final String url, final Context context, String username,
                               String prefix, String token, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.loading), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("phone", username);
        sp.put("prefix", prefix);
        sp.put("token", token);
        sp.put("bindphone", "1");

        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                serviceCallback.onSuccessJson(json);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                serviceCallback.onFailure(strMsg);

            }

        });
    }
    /**
     * Same shape as visitorGetbind, but the request is flagged with checkcurphone=1 instead of
     * bindphone.
     */
    public void visitorGetCheck(final String url, final Context context, String username,
                                String prefix, String token, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.loading), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);
        StringParams sp = new StringParams();
        sp.put("phone", username);
        sp.put("prefix", prefix);
        sp.put("token", token);
        sp.put("checkcurphone","1");

        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                serviceCallback.onSuccessJson(json);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                serviceCallback.onFailure(strMsg);

            }

        });
    }
    /**
     * This overload posts a larger form: u_sign goes out as phoneVerify, authCode as
     * invite_number, and isChecked becomes hasRead "1" or "0".
     */
    public void visitorGetData(final String url, final Context context, String username,
                               String prefix, String u_sign, String authCode, boolean isChecked, String token, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        Logger.i("url-----", url);
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.loading), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("phone", username);
        sp.put("prefix", prefix);
        sp.put("phoneVerify", u_sign);
        sp.put("hasRead", isChecked ? "1" : "0");
        sp.put("invite_number", authCode);
        sp.put("token", token);


        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                // Here the callback runs before the HUD is dismissed, the reverse of the methods
                // above. Anything the callback shows appears while the HUD is still up, and an
                // exception thrown from it skips the dismiss. The remaining methods use the same
                // order.
                serviceCallback.onSuccessJson(json);
                NGHud.dismiss();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                serviceCallback.onFailure(strMsg);
                NGHud.dismiss();

            }

        });

    }

    public void postVistorData(final String url, final Context context, String userName,
                               String step, String token, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        Logger.i("url-----", url);
        // The HUD shows the txt_check message here instead of the loading one.
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.txt_check), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("token", token);
        sp.put("username", userName);
        // step is sent under the act key.
        sp.put("act", step);

        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                serviceCallback.onSuccessJson(json);
                NGHud.dismiss();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                serviceCallback.onFailure(strMsg);
                NGHud.dismiss();

            }

        });
    }

    public void postVistorQuestion(final String url, final Context context, String userName,
                                   String token, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        Logger.i("url-----", url);
        // Only token and username are posted, and the HUD shows load_txt.
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("token", token);
        sp.put("username", userName);

        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                serviceCallback.onSuccessJson(json);
                NGHud.dismiss();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                serviceCallback.onFailure(strMsg);
                NGHud.dismiss();

            }

        });
    }

    /**
     * Posts the whole form in one request: code goes out as verify, and ques_id is turned into
     * text for rand, so 3 becomes "3". password and repassword are both sent as given, and nothing
     * here compares them.
     */
    public void postVistorPassword(final String url, final Context context, String token,
                                   String act, String tel, String prefix, String code, int ques_id, String answer, String password,
                                   String repassword, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        Logger.i("url-----", url);
        // The HUD shows post_txt while the request runs.
        NGHud.showLoadingMessage(context, ApplicationHelper.getInstance().getResources().getString(R.string.post_txt), true);
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);

        StringParams sp = new StringParams();
        sp.put("token", token);
        sp.put("act", act);
        sp.put("tel", tel);
        sp.put("prefix", prefix);
        sp.put("verify", code);
        sp.put("rand", String.valueOf(ques_id));
        sp.put("answer", answer);
        sp.put("password", password);
        sp.put("repassword", repassword);
        np.urlPost(url, sp, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                serviceCallback.onSuccessJson(json);
                NGHud.dismiss();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                serviceCallback.onFailure(strMsg);
                NGHud.dismiss();

            }

        });

    }

}
