/*
 * Contract for posting form parameters to a URL, with the outcome reported through a
 * ServiceCallback.
 */
package com.solvovo.mobile.jjb.service;

import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.http.StringParams;

public interface IBackpackService {

    void postData(String url, StringParams params, final ServiceCallback serviceCallback);
}
