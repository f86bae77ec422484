/*
 * Exposes hello to page JavaScript; it posts a WebDialog, built from the second and first array
 * items, on the default EventBus.
 */
package com.solvovo.mobile.jjb;

import android.webkit.JavascriptInterface;

import com.solvovo.mobile.jjb.eventbus.WebDialog;

import org.greenrobot.eventbus.EventBus;

public class AndroidtoJs {

    @JavascriptInterface
    public void hello(String[] msg) {
        EventBus.getDefault().post(new WebDialog(msg[1], msg[0]));
    }
}
