/*
 * Holds the TextView with id cb_filter_txt from a RecyclerView row, looked up once when the holder
 * is created.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

/**
 * 单选view
 */
class SingleViewHolder extends RecyclerView.ViewHolder {

    TextView cbTxt;

    SingleViewHolder(View v) {
        super(v);
        cbTxt = (TextView) v.findViewById(R.id.cb_filter_txt);
    }
}
