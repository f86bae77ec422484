/*
 * Declares the user account operations: reading beans by key, with or without a second parameter
 * key, password login, phone login with a code and SMS id, a login check, and logout. Every method
 * reports through a ServiceCallback, and the bean lookups also return a boolean.
 */
package com.solvovo.mobile.jjb.service;

import com.solvovo.mobile.jjb.service.impl.ServiceCallback;

public interface IUserService {
    boolean getCacheBean(String key, final ServiceCallback serviceCallback);

    boolean getSingleBean(String key, final ServiceCallback serviceCallback);

    boolean getSingleBean(String key, String params_key, final ServiceCallback serviceCallback);

    void login(String url, String username, String password, int lastTimes, String token, String gt, final ServiceCallback serviceCallback);

    void loginCheck(String url, String code, String sms_id, final ServiceCallback serviceCallback);

    void loginByPhone(String url, String username, String pwd, String code, String sms_id, int lastTimes, final ServiceCallback serviceCallback);

    void logout(String url, String code, final ServiceCallback serviceCallback);

}
