/*
 * Shows game types as a three-column grid inside a full-screen popup that opens from the bottom,
 * and reports which type the user picked. addItem must run before showPopupwindow,
 * setOnDismissListener or setOnclickListener, because addItem creates both the window and the
 * adapter. The adapter records the tapped position and forwards the tap to the caller's listener.
 * getSelectTypeId and getSelectType then read that position from the shared data list. Tapping the
 * shadow view dismisses the popup.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.nges.model.GameTypes;
import com.solvovo.mobile.jjb.nges.util.GridDividerItemDecoration;
import com.solvovo.mobile.jjb.ngps.widget.OnItemClickListener;

import java.util.ArrayList;

public class TypePopupwindow {
    private View view;
    private PopupWindow popupWindow;
    private View shadow;
    private Context context;
    private RecyclerView recyclerView;
    private TypeAdapter tAdapter;
    private ArrayList<GameTypes> data;
    private int height;
    private WindowManager wm;


    public TypePopupwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.gametype_popupwindow, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_game_type);
        shadow = view.findViewById(R.id.view_shadow_type);
        // Starting with an empty list lets the getters return "" before addItem has created the
        // adapter.
        data = new ArrayList<>();
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void showPopupwindow(View parent) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);// 动画效果
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Returns "" when there are no items. Otherwise it returns the id at the adapter's selected
     * index, which starts at 0, so the first type counts as chosen until another is tapped.
     */
    public String getSelectTypeId() {

        return data != null && data.size() > 0 ? data.get(tAdapter.getmSelectedItem()).getId() : "";
    }

    public String getSelectType() {

        return data != null && data.size() > 0 ? data.get(tAdapter.getmSelectedItem()).getGame_name() : "";
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * The item click handler calls this listener without a check, so it has to be set after
     * addItem and before any item is tapped.
     */
    public void setOnclickListener(OnItemClickListener listener) {

        tAdapter.setOnItemClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Each call builds a new adapter, which resets the selection to 0, and a new PopupWindow.
     * Dismiss and item listeners set earlier are dropped and must be set again. The caller's list
     * is kept by reference and read by both the getters and the adapter.
     */
    public void addItem(ArrayList<GameTypes> items) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        data = items;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(params);
        tAdapter = new TypeAdapter();
        // With three columns, seven types fill two full rows and leave one item on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        //设置默认layoutManager
        recyclerView.addItemDecoration(new GridDividerItemDecoration(18, Color.WHITE));
        recyclerView.setAdapter(tAdapter);
        tAdapter.notifyDataSetChanged();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.getContentView().measure(0, 0);

    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TViewHolder> {
        private OnItemClickListener onItemClickListener;
        private int mSelectedItem = 0;

        public int getmSelectedItem() {
            return mSelectedItem;
        }

        public void setmSelectedItem(int mSelectedItem) {
            this.mSelectedItem = mSelectedItem;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public TViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new TViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type, null));
        }

        @Override
        public void onBindViewHolder(final TViewHolder holder, int position) {
            holder.rb.setText(data.get(position).getGame_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // matches the item's current place in the adapter.
                    int position = holder.getAdapterPosition();
                    setmSelectedItem(position);
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list passed to addItem shows an empty grid rather than failing here.
            return data != null ? data.size() : 0;
        }

        class TViewHolder extends RecyclerView.ViewHolder {
            TextView rb;

            TViewHolder(View itemView) {
                super(itemView);
                rb = (TextView) itemView.findViewById(R.id.rb_item);
            }
        }

    }
}
