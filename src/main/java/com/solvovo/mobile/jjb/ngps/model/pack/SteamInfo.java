/*
 * Holds a single list of SteamBean items, stored and returned by reference without copying.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;
import java.util.List;

public class SteamInfo implements Serializable{
    private List<SteamBean> data;

    public List<SteamBean> getData() {
        return data;
    }

    public void setData(List<SteamBean> data) {
        this.data = data;
    }
}
