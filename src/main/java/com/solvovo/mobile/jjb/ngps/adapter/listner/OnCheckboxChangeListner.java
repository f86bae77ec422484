/*
 * Callback for a row's checkbox area that receives the row view, its adapter position, the bound
 * Inventory and the CheckBox after the shown adapters have toggled it.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

import android.view.View;
import android.widget.CheckBox;

import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;

/**
 * @Description RecyclerView的复选按钮监听
 */
public interface OnCheckboxChangeListner {
    void onCheckboxClick(View view, int position, Inventory data, CheckBox mcheckbox);
}
