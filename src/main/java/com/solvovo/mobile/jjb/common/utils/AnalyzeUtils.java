/*
 * Static helpers that send a request through a freshly created UserService and turn the server's
 * JSON reply into an android Message for the caller's Handler. Every method first checks
 * connectivity; when offline it toasts an error and returns without touching the handler. Most
 * methods then show an NGHud loading overlay that the callback dismisses. Replies share one
 * envelope: an integer status compared with SUCCESS, a data payload, and message, token, code and
 * show_error strings; most callbacks store the returned token through SystemConfig before
 * branching. On success the payload, converted by FastJsonUtils where a class is given, goes out
 * with what set to the status; otherwise what is usually FAILURE, with the message in obj and the
 * decoded code in arg2 depending on the method.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.LoginInvalid;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.service.IUserService;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.jjb.service.impl.UserService;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.Logger;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only static members, so there is no per-instance state: each call builds its own UserService and
 * callback, and results come back solely as Messages on the Handler the caller passes in. Callers
 * switch on msg.what, which is SUCCESS or FAILURE in most methods but the raw server status in
 * getUrl's error branch, getMsgLogin and getLoginInfo. They then cast msg.obj to the type the
 * chosen method produces.
 */
public class AnalyzeUtils {

    /**
     * 数据获取成功
     */
    public static final int SUCCESS = 1;
    /**
     * 数据获取失败
     */
    public static final int FAILURE = 0;

    public static final int DATAFAILE = 1003;

    private static final int NOT_ENOUGH_MONEY = 590;
    private static final int TRADE_HAS_PAIED = 791;
    private static final int TRADE_CODE_WRONG = 792;

    public static final String KEY = "key";
    public static final String CMD = "cmd";
    public static final String SYSTEM = "system";
    public static final String PARAMS = "params";
    public static final String UTYPE = "uType";
    public static final String UTYPEValue = "android";
    public static final String MAC = "mac";
    public static final String MACValue = "00-00-00-00-00-00";

    public static final String MID = "mid";
    public static final int SOURCEID = 2;
    public static final String COMPANY = "company";

    /**
     * Public and mutable, so any class can change it. Inside the methods below that take a
     * parameter named key, that parameter hides this field.
     */
    public static String key = "";

    public static final String URL_API_HOST = "";

    /**
     * 请求简单数据，返回double类型的data
     *
     * @param ctx
     * @param key
     * @param cmd
     * @param handler
     */
    public static void postSimpleData(final Context ctx, String key, String cmd, final Handler handler, boolean isShow) {
        // Offline requests stop here in every method of this class. The toast is the only feedback
        // and the handler receives no message, so a screen waiting for SUCCESS or FAILURE must not
        // count on one arriving.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        // A fresh service per call; requests share nothing here except the static NGHud overlay
        // and the stored token.
        UserService service = new UserService();
        // With isShow false the overlay is dismissed rather than left alone, so a quiet call also
        // closes an overlay another request may still be showing.
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        } else {
            NGHud.dismiss();
        }
        // The whole reply is handled inside this callback; the caller learns the result only
        // through the handler.
        service.postSingleBean(key, cmd, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                // Dismissed before parsing, so the overlay closes even when the parse below
                // throws.
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    // getDouble yields a boxed Double, and unboxing it into a double throws
                    // NullPointerException when data is missing or null. The catch swallows that,
                    // so the handler gets nothing. getInteger on status behaves the same way.
                    double obj = jobj.getDouble("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    String code = jobj.getString("code");
                    // Stored before the status check, so a token sent with a failed reply is kept
                    // as well.
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        // Goes through the string form and back: 12.5 becomes "12.5" and then 12.5
                        // again, so msg.obj ends up a boxed Double equal to data.
                        double bean = Double.parseDouble(obj + "");
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        if (!TextUtils.isEmpty(code)) {
                            // Integer.decode reads decimal, 0x hex and leading-zero octal, so
                            // "1002" gives 1002 while "010" gives 8. A non-numeric code throws
                            // before sendMessage and ends in the catch. msg.obj stays null on this
                            // branch, so the caller sees only what and arg2.
                            msg.arg2 = Integer.decode(code);
                        }
                        handler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // Parse errors are only printed; the handler gets no message for a malformed
                    // reply.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();
                // A transport failure arrives as FAILURE with obj null and arg2 0, the same shape
                // as a server failure that carried no code.
                Message msg = new Message();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 请求单个数据，返回bean
     *
     * @param ctx
     * @param key
     * @param cmd
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void postSingleBean(final Context ctx, String key, String cmd, final Handler handler, final Class<T> cls, boolean isShow) {
        // Same envelope handling as postSimpleData, but data is an object deserialized into cls,
        // and a failed reply always carries the server message in obj.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        System.out.println("url-------->" + key);
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);

        } else {
            NGHud.dismiss();

        }
        service.postSingleBean(key, cmd, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();

                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    String code = jobj.getString("code");
                    String showerror = jobj.getString("show_error");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        T bean = null;
                        // A success with no data still reaches the handler as what 1 and obj null,
                        // so callers must null-check the bean.
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            // FastJsonUtils converts the data object's JSON text into an instance
                            // of cls.
                            bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        msg.obj = message;
                        // arg2 is set only when a code exists and show_error is exactly "1". For
                        // example, code 1002 with show_error "0" leaves arg2 at 0, the same as a
                        // reply with no code at all.
                        if (!TextUtils.isEmpty(code) && "1".equals(showerror)) {
                            msg.arg2 = Integer.decode(code);
                        }

                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The overlay was already dismissed above, so this repeat changes nothing. No
                    // message is sent after a parse error.
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();

                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 提交数据，返回message
     */
    public static void postSingleData(final Context ctx, String key, String cmd, String json, int type, final Handler handler) {
        // Posts a JSON body together with a type value and always shows the posting overlay. Both
        // outcomes put the server message into obj, so the handler must tell them apart by what
        // alone.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.post_txt), true);
        // json and type are handed to the service's five-argument postSingleBean; this class does
        // not read type itself.
        service.postSingleBean(key, cmd, json, type, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    String showerror = jobj.getString("show_error");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = status;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Same as the overload above without the type value, except that a failed reply carries its
     * message in obj only when show_error is "1"; otherwise obj is null.
     */
    public static void postSingleData(final Context ctx, String key, String cmd, String json, final Handler handler) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.post_txt), true);
        service.postSingleBean(key, cmd, json, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String showerror = jobj.getString("show_error");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = status;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * get方法，返回data的json字符串
     *
     * @param handler 回调
     */
    public static void getSimpleData(final Context ctx, String url, final Handler handler) {
        // A GET with no overlay. Unlike most methods here it does not store the reply token, and a
        // failed status is shown to the user as a toast of the server message before FAILURE is
        // sent.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        service.getSingleBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    if (status == SUCCESS) {
                        String bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            // Hands data back as a JSON string rather than a bean, leaving parsing
                            // to the caller. The value is null when data is absent or its text is
                            // empty.
                            bean = FastJsonUtils.getJsonString(obj);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        ViewInject.toast(ctx, message);

                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A transport failure sends FAILURE without any toast, unlike a server-reported
                // failure above.
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * GET counterpart of postSingleBean that deserializes data into cls on success. On failure obj
     * holds the message only when show_error is "1", and this method never sets arg2. A transport
     * failure also toasts the generic apply-failed text before FAILURE is sent.
     */
    public static <T> void getSingleBean(final Context ctx, String url, final Handler handler,
                                         final Class<T> cls) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        System.out.println("url-------->" + url);
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        service.getSingleBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String showerror = jobj.getString("show_error");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        T bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();
                ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources()
                        .getString(R.string.apply_failed_tips));
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Like the overload above, but passes a token to the service along with the URL; the reply is
     * handled the same way.
     */
    public static <T> void getSingleBean(final Context ctx, String url, String token,
                                         final Handler handler, final Class<T> cls) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        System.out.println("url-------->" + url);
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        service.getSingleBean(url, token, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    // This local hides the token parameter inside the callback, so what gets
                    // stored is the token returned by the server, not the one that was sent.
                    String token = jobj.getString("token");
                    String showerror = jobj.getString("show_error");
                    SystemConfig.setToken(ctx, token);
                    String message = jobj.getString("message");
                    if (status == SUCCESS) {
                        T bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();
                ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources()
                        .getString(R.string.apply_failed_tips));
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 获取缓存数据单个Bean
     *
     * @param ctx
     * @param url
     * @param handler
     * @param cls
     */
    public static <T> void getCacheBean(final Context ctx, String url, final Handler handler,
                                        final Class<T> cls) {
        // Reads through the service's cache path, and the handler only ever receives a success. A
        // non-success status toasts the generic failure text without messaging the handler, and
        // the token is not stored. There is no onFailure override, so transport failures are left
        // to ServiceCallback's own onFailure.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        service.getCacheBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    // Logs the full reply at info level before parsing.
                    Log.i("jsonString --->", jsonString);
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    if (status == SUCCESS) {
                        T bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources()
                                .getString(R.string.apply_failed_tips));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取帮助、关于我们、服务和更新列表的url
     *
     * @param ctx
     * @param handler
     * @param type    :0 表示帮助，1表示关于我们（取第i个），2表示服务，3表示更新列表
     */
    public static void getUrl(final Context ctx, String url, final Handler handler, final int type, final int i) {
        // Fetches one reply holding several URL fields and sends back only the one that type
        // selects. Type 1 also needs i, the index into the aboutus array.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        service.getCacheBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        // Filled only in case 1, from the aboutus array.
                        List<String> bean = new ArrayList<String>();
                        // All four fields are read before the switch whatever the type. A reply
                        // whose data is missing therefore fails here with a NullPointerException
                        // in the catch, and nothing is sent.
                        String harr = obj.getString("help");
                        JSONArray arr = JSON.parseArray(obj.getString("aboutus"));
                        String sobj = obj.getString("services");
                        String uobj = obj.getString("updlist");
                        // A type outside 0 to 3 matches no case and sends nothing; an empty
                        // selected field also sends nothing.
                        switch (type) {
                            case 0:
                                if (!StringUtils.isEmpty(harr)) {
                                    // Without a handler the user sees a fixed unknown-error toast
                                    // instead of a message.
                                    if (handler != null) {
                                        Message msg = Message.obtain();
                                        msg.obj = harr;
                                        msg.what = status;
                                        handler.sendMessage(msg);
                                    } else {
                                        ViewInject.toast("未知错误");
                                    }
                                }
                                break;
                            case 1:
                                if (arr != null && !StringUtils.isEmpty(arr.toString())) {
                                    // Copies each entry as a string, then picks index i. For
                                    // example, aboutus ["u0","u1"] with i 1 sends "u1", while i 2
                                    // throws IndexOutOfBoundsException into the catch and nothing
                                    // is sent.
                                    for (int j = 0; j < arr.size(); j++) {
                                        // This local shadows the url parameter inside the loop.
                                        String url = arr.getString(j);
                                        bean.add(url);
                                    }

                                    String str = bean.get(i);
                                    if (handler != null) {
                                        Message msg = Message.obtain();
                                        msg.obj = str;
                                        msg.what = status;
                                        handler.sendMessage(msg);
                                    } else {
                                        ViewInject.toast("未知错误");
                                    }
                                }
                                break;
                            case 2:
                                if (!StringUtils.isEmpty(sobj)) {
                                    if (handler != null) {
                                        Message msg = Message.obtain();
                                        msg.obj = sobj;
                                        msg.what = status;
                                        handler.sendMessage(msg);
                                    } else {
                                        ViewInject.toast("未知错误");
                                    }
                                }
                                break;
                            case 3:
                                if (!StringUtils.isEmpty(uobj)) {
                                    if (handler != null) {
                                        Message msg = Message.obtain();
                                        msg.obj = uobj;
                                        msg.what = status;
                                        handler.sendMessage(msg);
                                    } else {
                                        ViewInject.toast("未知错误");
                                    }
                                }
                                break;
                        }

                    } else {
                        // what is the raw server status here, not FAILURE, so callers should
                        // compare it with SUCCESS. The toast follows the send.
                        Message msg = Message.obtain();
                        msg.what = status;
                        handler.sendMessage(msg);
                        ViewInject.toast(ctx, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                // A transport failure only closes the overlay; the handler is not told.
                super.onFailure(message);
                NGHud.dismiss();
            }
        });
    }


    /**
     * 获取Bean的リスト
     *
     * @param ctx
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void getBeanList(final Context ctx, String url, final Handler handler, final Class<T> cls) {
        // Loads a list of cls from the cache path. A success with absent data sends obj null
        // rather than an empty list, and a failed status sends FAILURE and then toasts the server
        // message. The token is not stored. With no onFailure override, a transport failure
        // neither dismisses the overlay here nor messages the handler.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        Logger.i("getCacheBeanList url", "----->" + url);
        service.getCacheBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONArray obj = jobj.getJSONArray("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    if (status == SUCCESS) {
                        List<T> bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getBeanList(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                        ViewInject.toast(ctx, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取Bean缓存の数据リスト
     *
     * @param ctx
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void getCacheBeanList(final Context ctx, String url, final Handler handler, final Class<T> cls) {
        // Matches getBeanList except that it stores the reply token and its onFailure closes the
        // overlay; the handler still hears nothing on a transport failure.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        Logger.i("getCacheBeanList url", "----->" + url);
        service.getCacheBean(url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONArray obj = jobj.getJSONArray("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        List<T> bean = null;
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getBeanList(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                        ViewInject.toast(ctx, message);
                    }
                } catch (Exception e) {
                    // Closes the overlay again after a parse error; no message is sent.
                    NGHud.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String str) {
                NGHud.dismiss();

                super.onFailure(str);
            }

        });

    }


    /**
     * 提交手机号码和验证码
     *
     * @param ctx
     * @param telephone
     * @param getPSW
     * @param url
     * @param key
     * @param cmd
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void getMsgLogin(final Context ctx, String telephone, String getPSW, String url, String key, String cmd,
                                       int type, final Handler handler, final Class<T> cls) {
        // Logs in with a phone number and verification code. Data is deserialized into cls
        // whatever the status, and both outcomes are sent with what set to the raw status and obj
        // set to that bean, so the caller reads the result from what.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.login_txt), true);
        service.loginByPhone(telephone, getPSW, url, key, cmd, type, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    // obj.toString() on a missing data field throws NullPointerException, which
                    // lands in the catch and shows the login-failed toast. Empty data text skips
                    // everything below, so no message is sent, no token is kept and no toast
                    // appears.
                    if (!StringUtils.isEmpty(obj.toString())) {

                        // 存user对象的变量
                        T bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        if (status == SUCCESS) {
                            // The cast checks the runtime type, so cls must be User or a subclass.
                            // Any other class throws ClassCastException, which is caught below and
                            // treated as a login failure.
                            User user = (User) bean;
                            // The user is persisted before the handler message is queued.
                            Utils.saveObjectToPreferences(user);

                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = bean;
                            // Only this branch checks for a null handler.
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = bean;
                            handler.sendMessage(msg);
                        }
                        // Unlike the other methods, the token goes into the static
                        // ApplicationHelper.token rather than SystemConfig. It is set for both
                        // outcomes, after the message is queued.
                        ApplicationHelper.token = token;
                        if (!StringUtils.isEmpty(message)) {
                            ViewInject.toast(ctx, message);
                        }
                        System.out.println("返回的状态和信息----------" + status + "-----" + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NGHud.dismiss();
                    // Any parse, cast or handler error ends in the same login-failed toast, with
                    // no message to the handler.
                    ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.login_fail));
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                NGHud.dismiss();

                ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.login_fail));
            }
        });
    }

    /**
     * 获取注销信息
     *
     * @param ctx
     * @param url
     * @param token
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void getLogoutInfo(final Context ctx, String url, String token,
                                         final Handler handler, final Class<T> cls) {
        // Logs out with the given token. No overlay is shown here, yet each callback path
        // dismisses one, which closes any overlay a caller opened. Parse errors and transport
        // failures are both reported as FAILURE, unlike most methods in this class.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        // One Message is obtained before the request and captured by the callback; each path sets
        // what on it and then sends it. An android Message cannot be queued again while it is in
        // use, so this shared instance must be sent only once.
        final Message msg = Message.obtain();
        service.logout(token, url, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    int status = jobj.getInteger("status");
                    if (status == SUCCESS) {

                        msg.what = SUCCESS;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = FAILURE;
                        handler.sendMessage(msg);
                    }
                    NGHud.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FAILURE;
                    handler.sendMessage(msg);
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                msg.what = FAILURE;
                handler.sendMessage(msg);

                NGHud.dismiss();
            }
        });
    }

    /**
     * 获取Bean信息
     *
     * @param ctx
     * @param telephone
     * @param getPSW
     * @param key
     * @param cmd
     * @param handler
     * @param cls
     * @param <T>
     */
    public static <T> void getLoginInfo(final Context ctx, String telephone, String getPSW, String key, int isDif, String account, String cmd,
                                        final Handler handler, final Class<T> cls) {
        // Password login that forwards key, isDif and account to the service. On success with
        // data, the bean is cast to User, persisted and sent if a handler exists; a success
        // without data sends nothing. A failed status is sent with the raw status in what, obj
        // null, and arg1 marking a required verification code.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        IUserService service = new UserService();
        NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.login_txt), true);
        service.login(telephone, getPSW, key, isDif, account, cmd, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            // 存user对象的变量
                            T bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                            User user = (User) bean;
                            Utils.saveObjectToPreferences(user);

                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = bean;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    } else {
                        // If needVerifyCode is 1, the message goes out with what set to status and
                        // arg1 set to 1. Any other value, or no such field, sends the same message
                        // with arg1 left at 0. The comparison calls getInteger again and unboxes
                        // the Integer against SUCCESS.
                        if (jobj.getInteger("needVerifyCode") != null) {
                            int needVerifyCode = jobj.getInteger("needVerifyCode");
                            if (jobj.getInteger("needVerifyCode") == SUCCESS) {
                                Message msg = Message.obtain();
                                msg.what = status;
                                msg.obj = null;
                                msg.arg1 = needVerifyCode;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = status;
                                msg.obj = null;
                                handler.sendMessage(msg);
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = null;
                            handler.sendMessage(msg);
                        }

                    }
                    // Reached after either outcome, so the preferences under SystemConfig.ACCOUNT
                    // hold the latest reply token under "token", in addition to
                    // SystemConfig.setToken above.
                    PreferenceHelper.write(ctx, SystemConfig.ACCOUNT, "token", token);
                    // The server message is toasted for success and failure alike whenever it is
                    // non-empty.
                    if (!StringUtils.isEmpty(message)) {
                        ViewInject.toast(ctx, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                // A transport failure shows only the login-failed toast; the handler is not
                // messaged.
                super.onFailure(message);
                NGHud.dismiss();

                ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.login_fail));
            }
        });
    }

    /**
     * 调用接口，返回 bean类型
     */
    public static <T> void postBean(final Context ctx, String url, StringParams sp, final Handler handler, final Class<T> cls, boolean isShow) {
        // Posts StringParams and deserializes data into cls. With isShow false no overlay is
        // opened and none is dismissed, unlike postSingleBean. A parse error and a transport
        // failure both reach the handler as FAILURE.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        }
        service.postBean(ctx, url, sp, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);

                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String showerror = jobj.getString("show_error");
                    String code = jobj.getString("code");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        T bean = null;
                        // A null cls skips deserialization, so callers that need only the outcome
                        // can pass null and receive obj null on success.
                        if (obj != null && !StringUtils.isEmpty(obj.toString()) && cls != null) {
                            bean = FastJsonUtils.getSingleBean(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        msg.what = FAILURE;

                        // For example, code "1006" sets arg2 to 1006 and triggers the login reset
                        // below, while "1003" only sets arg2.
                        if (!TextUtils.isEmpty(code)) {
                            msg.arg2 = Integer.decode(code);
                            // Login data is cleared and LoginInvalid is posted before the FAILURE
                            // message is queued, so both happen whatever the caller does with the
                            // message.
                            if (msg.arg2 == 1999 || msg.arg2 == 1002 || msg.arg2 == 1006) {
                                //登录时数据无效，提示用户
                                ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());

                                EventBus.getDefault().post(new LoginInvalid());
                            }
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = Message.obtain();
                    msg.what = FAILURE;
                    handler.sendMessage(msg);
                }
                // isShow is the method parameter captured by the callback; the overlay closes
                // after success, failure and parse errors alike.
                if (isShow) {
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A transport failure reaches the handler as FAILURE with no obj or arg2, as a
                // parse error does.
                if (isShow) {
                    NGHud.dismiss();
                }
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });

    }


    /**
     * 调用接口，返回 的list
     */
    public static <T> void postGetListData(final Context ctx, String url, StringParams sp, final Handler handler, final Class<T> cls, boolean isShow) {
        // List form of postBean: data is deserialized as a list of cls. A parse error only prints
        // its trace, so unlike postBean the handler gets nothing in that case.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        }
        service.postBean(ctx, url, sp, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);

                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONArray obj = jobj.getJSONArray("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String showerror = jobj.getString("show_error");
                    String code = jobj.getString("code");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        // Starts as an empty list, so a success whose data is absent or empty
                        // sends an empty list rather than null as getBeanList does.
                        List<T> bean = new ArrayList<T>();
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getBeanList(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        if (!TextUtils.isEmpty(code)) {
                            msg.arg2 = Integer.decode(code);
                            // The same three codes as postBean trigger the login reset, listed in
                            // another order.
                            if (msg.arg2 == 1999 || msg.arg2 == 1006 || msg.arg2 == 1002) {
                                //登录时数据无效，提示用户
                                ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());
                                EventBus.getDefault().post(new LoginInvalid());

                            }
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShow) {
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (isShow) {
                    NGHud.dismiss();
                }
                // A transport failure reaches the handler as FAILURE with no obj or arg2.
                Message msg = Message.obtain();
                msg.what = FAILURE;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 调用接口，返回 的list
     */
    public static <T> void postGetListData(final Context ctx, String url, StringParams sp, final Handler handler, final Class<T> cls, boolean isShow, final int arg1) {
        // Same as the six-argument overload, plus arg1 copied into the success message so a caller
        // running several requests on one handler can tell the replies apart. Failure messages
        // leave arg1 at 0, and a transport failure only closes the overlay without messaging the
        // handler.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        }
        service.postBean(ctx, url, sp, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);

                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONArray obj = jobj.getJSONArray("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String code = jobj.getString("code");
                    String token = jobj.getString("token");
                    String showerror = jobj.getString("show_error");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        List<T> bean = new ArrayList<T>();
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getBeanList(obj.toString(), cls);
                        }
                        Message msg = Message.obtain();
                        msg.what = status;
                        msg.obj = bean;
                        msg.arg1 = arg1;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        if (!TextUtils.isEmpty(code)) {
                            msg.arg2 = Integer.decode(code);
                            if (msg.arg2 == 1999 || msg.arg2 == 1006 || msg.arg2 == 1002) {
                                //登录时数据无效，提示用户
                                ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());
                                EventBus.getDefault().post(new LoginInvalid());
                            }
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShow) {
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (isShow) {
                    NGHud.dismiss();
                }
            }
        });

    }

    /**
     * 调用接口，返回data字符串或message
     */
    public static void postNoData(final Context ctx, String url, StringParams sp, final Handler handler, boolean isShow) {
        // Posts StringParams and returns data as raw text or, when data is empty, the server
        // message. Failures follow postBean's rules for obj, arg2 and the login reset, but parse
        // and transport errors leave the handler without a message.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        }
        service.postBean(ctx, url, sp, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    // getString renders an object or array value as its JSON text, so obj can be
                    // "[]" or an object's text, not only a plain string.
                    String obj = jobj.getString("data");
                    int status = jobj.getInteger("status");
                    String code = jobj.getString("code");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    String showerror = jobj.getString("show_error");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        Message msg = Message.obtain();
                        msg.what = status;
                        // data为空或 [] 且有message时，返回message
                        if (obj == null || StringUtils.isEmpty(message) || (!StringUtils.isEmpty(obj) && !obj.equals("[]"))) {
                            msg.obj = obj;
                        } else {
                            msg.obj = message;
                        }
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        if (!TextUtils.isEmpty(code)) {
                            msg.arg2 = Integer.decode(code);
                            if (msg.arg2 == 1999 || msg.arg2 == 1006 || msg.arg2 == 1002) {
                                //登录时数据无效，提示用户
                                ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());

                                EventBus.getDefault().post(new LoginInvalid());

                            }
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShow) {
                    NGHud.dismiss();
                }
            }

            // A transport failure only closes the overlay, and the handler is not told.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (isShow) {
                    NGHud.dismiss();
                }
            }
        });

    }

    /**
     * 调用接口，返回 的list
     */
    public static void postNoDataForm(final Context ctx, String url, StringParams sp, final Handler handler, boolean isShow) {
        // Posts StringParams and hands data back as a raw JSONArray without deserializing it. The
        // code and login-reset check run on the success branch here, while a failed reply carries
        // at most the message and never arg2.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        UserService service = new UserService();
        if (isShow) {
            NGHud.showLoadingMessage(ctx, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        }
        service.postBean(ctx, url, sp, new ServiceCallback() {
            @Override
            public void onSuccessJson(String jsonString) {
                super.onSuccessJson(jsonString);
                try {
                    JSONObject jobj = JSON.parseObject(jsonString);
                    JSONArray obj = jobj.getJSONArray("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String showerror = jobj.getString("show_error");
                    String token = jobj.getString("token");
                    String code = jobj.getString("code");
                    SystemConfig.setToken(ctx, token);
                    if (status == SUCCESS) {
                        Message msg = Message.obtain();
                        msg.what = status;
                        // The fastjson JSONArray itself, null when data is absent.
                        msg.obj = obj;
                        if (!TextUtils.isEmpty(code)) {
                            msg.arg2 = Integer.decode(code);
                            // A reply with status 1 and code 1999, 1006 or 1002 therefore still
                            // clears login data and posts LoginInvalid, then delivers its data as
                            // a success.
                            if (msg.arg2 == 1999 || msg.arg2 == 1006 || msg.arg2 == 1002) {
                                //登录时数据无效，提示用户
                                ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());

                                EventBus.getDefault().post(new LoginInvalid());

                            }
                        }
                        handler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = FAILURE;
                        if ("1".equals(showerror)) {
                            msg.obj = message;
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShow) {
                    NGHud.dismiss();
                }
            }

            // As in postNoData, a transport failure closes the overlay and sends nothing.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (isShow) {
                    NGHud.dismiss();
                }
            }
        });

    }
}
