/*
 * Contract for posting bet data, passed as an okio ByteString, to a URL, with results reported
 * through a ServiceCallback.
 */
package com.solvovo.mobile.jjb.service;

import android.content.Context;

import com.solvovo.mobile.jjb.service.impl.ServiceCallback;

import okio.ByteString;

public interface IBettingService {

    void postBetData(String url, Context context, ServiceCallback serviceCallback, ByteString byteString);

}
