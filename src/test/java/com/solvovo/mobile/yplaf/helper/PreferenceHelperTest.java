/*
 * Checks under Robolectric that PreferenceHelper falls back to defaults for missing keys, returns
 * string, boolean and long values written under a file name and key, and that clean empties only
 * the named file while other files keep their values.
 */
package com.solvovo.mobile.yplaf.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void valuesRoundTripAndCleanEmptiesOneFile() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Before any write, the two-argument reads give null for a string and false for a boolean,
        // while the overloads that take a default return that default.
        assertNull(PreferenceHelper.readString(ctx, "account", "token"));
        assertEquals("none", PreferenceHelper.readString(ctx, "account", "token", "none"));
        assertFalse(PreferenceHelper.readBoolean(ctx, "account", "isLogin"));
        assertTrue(PreferenceHelper.readBoolean(ctx, "app_info", "is_first_run", true));

        PreferenceHelper.write(ctx, "account", "token", "abc");
        PreferenceHelper.write(ctx, "account", "isLogin", true);
        PreferenceHelper.write(ctx, "account", "ImageCache", 1234L);
        PreferenceHelper.write(ctx, "global", "host", "http://h");
        assertEquals("abc", PreferenceHelper.readString(ctx, "account", "token"));
        assertTrue(PreferenceHelper.readBoolean(ctx, "account", "isLogin"));
        assertEquals(1234L, PreferenceHelper.readLong(ctx, "account", "ImageCache"));

        // The "global" value must survive this call, which proves clean clears only the "account"
        // file.
        PreferenceHelper.clean(ctx, "account");
        assertNull(PreferenceHelper.readString(ctx, "account", "token"));
        assertEquals("http://h", PreferenceHelper.readString(ctx, "global", "host"));
    }
}
