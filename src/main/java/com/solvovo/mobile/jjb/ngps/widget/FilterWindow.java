/*
 * Shows a bottom popup list of order types built from a RecyclerView and a SingleAdapter. addItem
 * supplies the list and the item-click listener and creates the PopupWindow, so it must run before
 * showPopupwindow, dismiss or setOnDismissListener. Tapping the shadow view closes the popup.
 * getSelectList gathers the ids of items whose check flag is set.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.OrderType;

import java.util.ArrayList;

public class FilterWindow {
    private  Context context;
    private  View view;
    private  PopupWindow popupWindow;
    private SingleAdapter adapter;
    private int width;
    private ArrayList<String> selectlist;
    private ArrayList<OrderType> data;

    private WindowManager wm ;
    private RecyclerView recyclerView;
    private View shadow;

    /**
     * The shadow listener reads popupWindow only when tapped, by which time addItem has created
     * it.
     */
    public FilterWindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.filter_popupwindow,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_filter);
        shadow = view.findViewById(R.id.view_shadow_filter);
        data = new ArrayList<>();
        selectlist = new ArrayList<>();
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void showPopupwindow(View parent){
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener){
        popupWindow.setOnDismissListener(listener);
    }
    public void refresh(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the id of each checked item, in data order, to selectlist and returns that same list
     * object.
     */
    public ArrayList<String> getSelectList (){
        //获取集合
        for (int i = 0 ; i < data.size(); i ++){
            if (data.get(i).isCheck()){
                selectlist.add(data.get(i).getId());
            }
        }
        return selectlist;
    }
    public void dismiss (){
        popupWindow.dismiss();
    }
    /**
     * Keeps the caller's list as data, so getSelectList reads check flags from the same objects
     * the adapter shows.
     */
    public void addItem(ArrayList<OrderType> list, SingleAdapter.OnItemClickListener onItemClickListener){
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        this.data = list;
        layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
         adapter = new SingleAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.rc_diver));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(onItemClickListener);
        // Each addItem call creates a new full-screen popup. Listeners set on an earlier popup are
        // not carried over.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //计算宽高
        popupWindow.getContentView().measure(0,0);
        // Width comes from a measure with unspecified specs.
        width = popupWindow.getContentView().getMeasuredWidth();
    }
}
