/*
 * Implements IMyProfileService. postProfileData has an empty body, so a call sends nothing and
 * calls no callback.
 */
package com.solvovo.mobile.jjb.service.impl;

import android.content.Context;

import com.solvovo.mobile.jjb.service.IMyProfileService;

import java.util.Map;

public class MyProfileService implements IMyProfileService {


    @Override
    public void postProfileData(String url, Context context, ServiceCallback serviceCallback, Map<String, String> params) {
    }
}
