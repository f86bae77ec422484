/*
 * Serializable pair of text values, apiurl and constkey, exposed through plain accessors with no
 * validation.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

public class Bullet  implements Serializable {
    private String apiurl;
    private String constkey;

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public String getConstkey() {
        return constkey;
    }

    public void setConstkey(String constkey) {
        this.constkey = constkey;
    }

    /**
     * Wraps each value in single quotes; a null field prints as the text null, e.g. apiurl='null'.
     */
    @Override
    public String toString() {
        return "Bullet{" +
                "apiurl='" + apiurl + '\'' +
                ", constkey='" + constkey + '\'' +
                '}';
    }
}
