/*
 * Shows league types as a three-column grid in a drop-down popup and saves the chosen one in
 * ApplicationHelper. The constructor inflates the layout and builds the popup. addItem then
 * supplies the list and creates the adapter, so setOnclickListener only works after addItem. A tap
 * stores its position in the adapter and in match_select. getSelectType later copies that position
 * into ApplicationHelper.matchSelect and the item's id into matchSelectId, and the next adapter
 * reads matchSelect back as its starting selection.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.widgets.MyPopupWindow;
import com.solvovo.mobile.jjb.nges.model.GameTypes;
import com.solvovo.mobile.jjb.nges.util.GridDividerItemDecoration;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 联赛类型选择
 */
public class MatchPopupwindow {
    private WindowManager wm;
    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private ArrayList<GameTypes> data;
    private RecyclerView mRecyclerview;
    private TypeItemAdapter tAdapter;
    private int height;
    private ImageView img;

    public MatchPopupwindow(Context context, ImageView img) {
        this.context = context;
        this.img = img;
        // Inflated with a null parent, so the root layout params of filter_type_popupwindow are
        // not applied; the popup's own width and height decide its size.
        view = LayoutInflater.from(context).inflate(R.layout.filter_type_popupwindow, null);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.rv_type_choice);
        data = new ArrayList<GameTypes>();
        initWidget();
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // PopupWindow relies on a background drawable to dismiss on outside touches and the back
        // key on older Android versions, so a transparent one is set here.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        // Measuring with 0 specs (unspecified) works out the content view's natural size before
        // the popup is first shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setClippingEnabled(false);
    }

    private void initWidget() {
        img.setBackgroundResource(R.mipmap.btn_pull_es);
    }

    public void showPopupwindow(View parent) {
        popupWindow.showAsDropDown(parent);
        // Focus and outside-touch settings are applied after showing, and update() pushes them to
        // the window that is already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }


    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Delegates to the adapter that addItem builds, and addItem makes a new adapter on each call,
     * so this must be called again after every addItem.
     */
    public void setOnclickListener(OnItemClickListener listener) {
        tAdapter.setOnItemClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Stores the given list itself rather than a copy and builds a new adapter, so the highlight
     * goes back to ApplicationHelper.matchSelect. With 3 spans, 7 items lay out as rows of 3, 3
     * and 1.
     */
    public void addItem(ArrayList<GameTypes> items) {
        ViewGroup.LayoutParams params = mRecyclerview.getLayoutParams();
        data = items;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        mRecyclerview.setLayoutParams(params);
        tAdapter = new TypeItemAdapter();
        mRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // The divider thickness is 1dp converted to pixels for this device.
        mRecyclerview.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dip2px(context, 1), Color.parseColor("#353842")));
        mRecyclerview.setAdapter(tAdapter);
        tAdapter.notifyDataSetChanged();
    }

    class TypeItemAdapter extends RecyclerView.Adapter<TypeItemAdapter.ItemViewHolder> {

        /**
         * The starting highlight is read from ApplicationHelper.matchSelect when the adapter is
         * built, so it shows the last position that getSelectType saved.
         */
        private int mSelectedItem = ApplicationHelper.matchSelect;
        private GameTypes item;
        private OnItemClickListener onItemClickListener;

        int getmSelectedItem() {
            return mSelectedItem;
        }

        /**
         * Updates both the adapter's selection and the outer match_select, which is the value
         * getSelectType later saves.
         */
        void setmSelectedItem(int mSelectedItem) {
            match_select = mSelectedItem;
            this.mSelectedItem = mSelectedItem;

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_game_type, null);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            item = data.get(position);
            holder.tvType.setText(item.getGame_name());
            // Both branches set text color, background and icon, so a recycled holder never keeps
            // the styling of the row it showed before; only the row at mSelectedItem gets the
            // white text, selected shape and hover icon.
            if (position == mSelectedItem) {
                holder.tvType.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_white));
                holder.llType.setBackgroundResource(R.drawable.match_selected_shape);
                ApplicationHelper.showImage(item.getIcon_hover(), holder.ivType, ApplicationHelper.getInstance().options);
            } else {
                holder.tvType.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_gray));
                holder.llType.setBackgroundResource(R.drawable.transparent_shape);
                ApplicationHelper.showImage(item.getIcon(), holder.ivType, ApplicationHelper.getInstance().options);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of using the bound position,
                    // because the holder may have moved since it was bound.
                    int position = holder.getAdapterPosition();
                    setmSelectedItem(position);
                    // The listener is called with no null check, so setOnclickListener must have
                    // been called before any row is tapped.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            ImageView ivType;
            TextView tvType;
            LinearLayout llType;

            ItemViewHolder(View itemView) {
                super(itemView);
                llType = (LinearLayout) itemView.findViewById(R.id.ll_type);
                ivType = (ImageView) itemView.findViewById(R.id.iv_type_icon);
                tvType = (TextView) itemView.findViewById(R.id.tv_type_name);
            }
        }
    }

    /**
     * Returns "" when there is no list. Otherwise it saves match_select and the id of the
     * adapter's selected item. Example: after the third row is tapped, matchSelect becomes 2 and
     * matchSelectId and the return value are data.get(2).getId().
     */
    public String getSelectType() {
        String data_id = "";
        if (data != null && data.size() != 0) {
            ApplicationHelper.matchSelect = match_select;
            ApplicationHelper.matchSelectId = data.get(tAdapter.getmSelectedItem()).getId();
            data_id = ApplicationHelper.matchSelectId;
        }
        return data_id;
    }

    /**
     * Holds the last tapped position, and stays 0 until a row is tapped.
     */
    private int match_select;
}
