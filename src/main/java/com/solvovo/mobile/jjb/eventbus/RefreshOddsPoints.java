/*
 * Serializable holder of a showLoding flag, which stays false until setShowLoding(true) is called.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 刷新赔率定时器
 */
public class RefreshOddsPoints implements Serializable {

    private boolean showLoding;

    public boolean isShowLoding() {
        return showLoding;
    }

    public void setShowLoding(boolean showLoding) {
        this.showLoding = showLoding;
    }
}
