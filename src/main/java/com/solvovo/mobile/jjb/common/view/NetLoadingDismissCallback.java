/*
 * Callback whose onDismiss does nothing. Subclasses may override it to run their own code.
 */
package com.solvovo.mobile.jjb.common.view;

public class NetLoadingDismissCallback {
    public void onDismiss(){}
}
