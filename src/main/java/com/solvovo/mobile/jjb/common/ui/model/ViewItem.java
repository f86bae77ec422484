/*
 * Wraps a ready-made View as a list row so it can sit among other IListItem rows with its own
 * spacing and clickability.
 */
package com.solvovo.mobile.jjb.common.ui.model;

import android.view.View;

public class ViewItem implements IListItem{
    
    private View mView;

    public ViewItem(View view){
        mView=view;
    }
    public ViewItem(View view , int marginTop){
        mView=view;
        this.marginTop = marginTop;
    }

    /**
     * Stays 0 dp when the single-argument constructor is used; rows start clickable through the
     * true default below.
     */
    private int marginTop;//与前间距高度,dp
    private boolean mClickable = true;

    
    
    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
    public View getView(){
    	
        return mView;
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }
    
    
}
