/*
 * Contract for sending profile data as a string map to a URL, with results reported through a
 * ServiceCallback.
 */
package com.solvovo.mobile.jjb.service;

import android.content.Context;

import com.solvovo.mobile.jjb.service.impl.ServiceCallback;

import java.util.Map;

public interface IMyProfileService {

    void postProfileData(String url, Context context, ServiceCallback serviceCallback, Map<String, String> params);

}
