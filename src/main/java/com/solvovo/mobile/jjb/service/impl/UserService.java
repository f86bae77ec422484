/*
 * Wraps the user-related HTTP calls: each method builds a StringParams form (credentials, a token
 * or a single profile field), creates its own NGHttp and posts to or gets the given URL. Every
 * active request uses the same relay: a success body goes unchanged to
 * serviceCallback.onSuccessJson, and a failure runs the StringCallback base handling first, then
 * passes only strMsg to serviceCallback.onFailure. No request state is kept between calls, so the
 * URL and token must be supplied on each call, except in postBean, which reads the token from
 * preferences itself.
 */
package com.solvovo.mobile.jjb.service.impl;

import android.content.Context;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.service.IUserService;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

/**
 * 用户相关的网络请求
 */
public class UserService implements IUserService {

	private final boolean debug = true;

	/**
	 * 登录
	 * @param userName
	 * @param pwd
	 * @param url
	 * @param serviceCallback
	 */
	@Override
	public void login(String userName, String pwd, String url, int type, String token, String code, final ServiceCallback serviceCallback) {
		NGHttp hp = new NGHttp();
		StringParams params = new StringParams();
		params.put("username", userName);
		params.put("password", pwd);
		// auto_login carries the int as text, so type 1 becomes "1"; client is always sent as "1",
		// and unique is the device id held by ApplicationHelper.
		params.put("auto_login", type + "");
		params.put("client", "1");
		params.put("unique", ApplicationHelper.deviceUUid);
		params.put("token", token);
		params.put("verify_code", code);
		hp.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// The base failure handling runs before the message is relayed; errorNo and the
				// Throwable are dropped, so callers see only strMsg.
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}

	/**
	 * 手机验证码登录
	 * @param phone
	 * @param prefix
	 * @param url
	 * */
	@Override
	public void loginByPhone(String phone, String verify, String url, String prefix, String token, int type, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		params.put("phone", phone);
		params.put("phoneVerify", verify);
		params.put("prefix", prefix);
		params.put("token", token);
		// Unlike login, no client or unique field is sent with the phone login.
		params.put("auto_login", type + "");
		np.urlPost(url, params, new StringCallback() {
			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}

	/**
	 * 只带token的POST请求
	 * @param url
	 * @param token
	 * */
	public void postSingleBean(String url, String token, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		// The token is the only form field, so what the request does depends entirely on the URL.
		params.put("token",token);
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}
	
	/**
	 * 修改用户资料，type决定提交的字段
	 * @param data
	 * @param type
	 * */
	public void postSingleBean(String url, String token, String data, int type, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		params.put("token",token);
		// type picks which profile field carries data, so type 3 sends sex=data; any type outside
		// 0 to 5 matches no case and posts the token alone.
		switch(type){
		case 0:
			params.put("nickname",data);
			break;
		case 1:
			params.put("real_name",data);
			break;
		case 2:
			params.put("address",data);
			break;
		case 3:
			params.put("sex",data);
			break;
		case 4:
			params.put("specific_sign",data);
			break;
		case 5:
			params.put("username",data);
			break;
		default:
			break;
		}
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}	

	/**
	 * F币兑换
	 * */
	public void postSingleBean(String url, String token, String data, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		params.put("token",token);
		// The exchange value goes into change_virtual exactly as given, with no local check of its
		// format.
		params.put("change_virtual", data);
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}
	
	/**
	 * 代币转账
	 * @param from
	 * @param to
	 * @param data
	 * */
	public void postFromTo(String url, String token, String from, String to, String data, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		params.put("token",token);
		// from, to and the amount are sent unchecked as money_from, money_to and money; the server
		// response is the only result.
		params.put("money_from",from);
		params.put("money_to",to);
		params.put("money",data);
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}

	/**
	 * 请求发送手机验证码
	 * @param url
	 * @param phone
	 * @param prefix
	 * @param serviceCallback
	 */
	public void requestMsg(String url, String phone, String prefix, String forgetpwd, final ServiceCallback serviceCallback){
		NGHttp np = new NGHttp();
		StringParams params = new StringParams();
		params.put("phone", phone);
		params.put("prefix", prefix);
		// forgetpwd is added only when it equals "1", and any other value leaves the field out; a
		// null forgetpwd throws NullPointerException here, before any request is made.
		if(forgetpwd.equals("1")){
			params.put("forgetpwd", forgetpwd);
		}
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}

	/**
	 * @param username
	 * @param pwd
	 * @param url
	 * @param serviceCallback
	 */
	@Override
	public void loginCheck(String username, String pwd, String url, ServiceCallback serviceCallback) {

	}

	/**
	 * 退出当前用户
	 *
	 * @param token
	 * @param url
	 * @param serviceCallback
	 */
	@Override
	public void logout(String token, String url, final ServiceCallback serviceCallback) {
		NGHttp ngHttp = new NGHttp();
		StringParams params = new StringParams();
		// Only the token is posted, and nothing is cleared locally; the server response is relayed
		// unchanged.
		params.put("token", token);
		ngHttp.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}

	@Override
	public boolean getSingleBean(String url, ServiceCallback serviceCallback) {

		return true;
	}

	@Override
	public boolean getSingleBean(String url, String token, ServiceCallback serviceCallback) {

		return true;
	}

	/**
	 * When SystemTool.checkNet reports no connection, this shows a toast, never calls
	 * serviceCallback and returns false; otherwise it issues a cached GET and returns true, which
	 * means only that the request was sent, not that it succeeded.
	 */
	@Override
	public boolean getCacheBean(String url, final ServiceCallback serviceCallback) {
		boolean isNetOk = true;
		if (SystemTool.checkNet(ApplicationHelper.getInstance()) == false) {
			ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
			isNetOk = false;
		} else {
			HttpConfig hc = new HttpConfig();
			// Caching is switched on, with an effective time of 24*60*60*1000 = 86,400,000 ms,
			// which is one day.
			hc.setUseCache(true);
			hc.setCharSet("utf-8");
			hc.setEffectiveTime(24 * 60 * 60 * 1000L);// 缓存存活时间, 单位:毫秒.
			NGHttp nhp = new NGHttp(hc);
			nhp.urlGet(url, new StringCallback() {

				@Override
				public void onSuccess(String json) {
					serviceCallback.onSuccessJson(json);
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					serviceCallback.onFailure(strMsg);
				}
			});
		}
		return isNetOk;
	}

	/**
	 * Posts params built by the caller with the stored account token added; a null params is
	 * replaced by an empty one, so the token becomes the only field.
	 */
	public void postBean(Context ctx, String url, StringParams params, final ServiceCallback serviceCallback) {
		NGHttp np = new NGHttp();
		if (params == null)
			params = new StringParams();
		// The token is read from the ACCOUNT preferences twice; when StringUtils.isEmpty reports
		// it empty, an empty string is sent instead. The put goes into the caller's own params
		// object, so that object still holds the token after this method returns.
		params.put("token", StringUtils.isEmpty(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token")) ? "" : PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				serviceCallback.onSuccessJson(json);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				serviceCallback.onFailure(strMsg);
			}
		});
	}
}
