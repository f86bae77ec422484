/*
 * Serializable holder of one int index, which stays 0 until setIndex is called.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class AccountFragmentIndex implements Serializable{

    private int Index;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
