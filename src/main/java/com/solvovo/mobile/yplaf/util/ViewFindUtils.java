/*
 * Looks up a child view by id and casts it, unchecked, to the type the caller expects.
 */
package com.solvovo.mobile.yplaf.util;

import android.view.View;

/**
 * 在指定视图内查找子控件，免去强转
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // A wrong T fails with ClassCastException at the caller's assignment, not here.
        return (T) view.findViewById(id);
    }
}
