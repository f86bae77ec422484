/*
 * Serializable holder of a page index given at construction. The field is not final, so
 * setIndexPage can still change it later.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class AccountViewpagerIndex implements Serializable{

    private int indexPage;

    public AccountViewpagerIndex(int indexPage) {
        this.indexPage = indexPage;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(int indexPage) {
        this.indexPage = indexPage;
    }
}
