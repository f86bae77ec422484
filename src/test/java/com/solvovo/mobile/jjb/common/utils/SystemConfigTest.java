/*
 * Checks SystemConfig's URL building and the rule that an empty or null token never replaces the
 * stored one.
 */
package com.solvovo.mobile.jjb.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigTest {

    @Test
    public void urlsAreTheHostPlusThePathAndGetUrlsCarryTheToken() {
        // The port-1 host is only used to build strings; no request is sent to it.
        SystemConfig.URL_API_HOST = "http://127.0.0.1:1";
        assertEquals("http://127.0.0.1:1/Index/indexnew/", SystemConfig.getApiUrl(ApiUrl.MAIN_INDEXNEW_PAGE));
        assertEquals("http://h/a/?token=t1", SystemConfig.getSimpleUrl("http://h/a/", "t1"));
        // The token is joined with & when the URL already has a query and with ? otherwise, and a
        // null token leaves the URL unchanged.
        assertEquals("http://h/a/?x=1&token=t1", SystemConfig.getSimpleUrl("http://h/a/?x=1", "t1"));
        assertEquals("http://h/a/", SystemConfig.getSimpleUrl("http://h/a/", null));
    }

    @Test
    public void anEmptyTokenDoesNotReplaceTheStoredOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        SystemConfig.setToken(ctx, "t1");
        // Both the empty and the null token are ignored, so the preference and
        // ApplicationHelper.token keep t1 until t2 arrives.
        SystemConfig.setToken(ctx, "");
        SystemConfig.setToken(ctx, null);
        assertEquals("t1", PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
        assertEquals("t1", ApplicationHelper.token);
        SystemConfig.setToken(ctx, "t2");
        assertEquals("t2", PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
    }
}
