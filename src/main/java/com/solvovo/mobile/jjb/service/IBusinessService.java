/*
 * Contract for sending StringParams to a URL under an Android Context, with results reported
 * through a ServiceCallback.
 */
package com.solvovo.mobile.jjb.service;

import android.content.Context;

import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.http.StringParams;

public interface IBusinessService {
    void postBusinessData(String url, Context context, ServiceCallback serviceCallback, StringParams sp);
}
