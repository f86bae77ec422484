/*
 * Null-safe equality: two nulls count as equal, otherwise a.equals(b) decides.
 */
package com.solvovo.mobile.jjb.common.timer;

public class Objects {
	private static final String TAG = "Objects";
	public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
