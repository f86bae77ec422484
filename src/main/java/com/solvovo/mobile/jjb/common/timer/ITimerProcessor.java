/*
 * Callback contract: an implementer supplies process() for countdown handling.
 */
package com.solvovo.mobile.jjb.common.timer;

/**
 * 倒计时处理
 */
public interface  ITimerProcessor {
    public void process();
}
