/*
 * Same contract as the Inventory checkbox callback but carrying a SteamBean; RecyclerSteamAdapter
 * calls it after toggling the CheckBox.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

import android.view.View;
import android.widget.CheckBox;

import com.solvovo.mobile.jjb.ngps.model.pack.SteamBean;

/**
 * @Description RecyclerView的复选按钮监听
 */
public interface OnSteamCheckboxChangeListner {
    void onCheckboxClick(View view, int position, SteamBean data, CheckBox mcheckbox);
}
