/*
 * A mutable holder for a single boolean flag, with a getter and a setter.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment;

public class HintMessage {
    public boolean isHintmessage() {
        return hintmessage;
    }

    public void setHintmessage(boolean hintmessage) {

        this.hintmessage = hintmessage;
    }

    private boolean hintmessage;
}
