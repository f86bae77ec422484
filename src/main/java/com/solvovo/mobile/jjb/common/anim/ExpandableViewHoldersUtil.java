/*
 * Shows or hides the expandable part of a RecyclerView row, fading it in on request. KeepOneH
 * records the single open adapter position in its field; bind applies it to each freshly bound
 * holder and toggle changes it from a click, closing other visible rows.
 */
package com.solvovo.mobile.jjb.common.anim;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

/**
 * RecyclerView 列表项的展开/收起
 */
public class ExpandableViewHoldersUtil {

    /** 展开动画时长（毫秒） */
    private static final long DURATION = 200;

    /**
     * 可展开的 ViewHolder，返回展开/收起的那部分 View
     */
    public interface Expandable {
        View getExpandView();
    }

    /**
     * 展开
     */
    public static void openH(View expandView, boolean animate) {
        // Any running fade is cancelled first so an earlier animation cannot finish after this
        // call.
        expandView.animate().cancel();
        expandView.setVisibility(View.VISIBLE);
        if (animate) {
            expandView.setAlpha(0f);
            expandView.animate().alpha(1f).setDuration(DURATION).start();
        } else {
            expandView.setAlpha(1f);
        }
    }

    /**
     * 收起
     */
    public static void closeH(View expandView) {
        expandView.animate().cancel();
        // Alpha is reset so a view hidden mid-fade is not half transparent when later opened
        // without animation.
        expandView.setAlpha(1f);
        expandView.setVisibility(View.GONE);
    }

    /**
     * 同一时间只展开一项：展开新的一项时收起其它项
     */
    public static class KeepOneH<VH extends RecyclerView.ViewHolder & Expandable> {

        /** 当前展开的位置，-1 表示没有 */
        private int opened = -1;

        /**
         * 绑定数据时按记录的位置设置展开状态
         */
        public void bind(VH holder, int pos) {
            // A recycled holder may carry another row's state, so the open or closed state is set
            // on every bind.
            if (pos == opened) {
                openH(holder.getExpandView(), false);
            } else {
                closeH(holder.getExpandView());
            }
        }

        /**
         * 切换 holder 的展开状态；展开时让 focusView 获得焦点，并收起其它 size 项中展开的项
         *
         * @return 切换后展开的位置，全部收起时为 -1
         */
        public int toggle(VH holder, View focusView, int size) {
            // Falls back to the layout position when the adapter position is not known, for
            // example while an adapter update is pending.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                pos = holder.getLayoutPosition();
            }
            // Toggling the open row closes it and returns -1.
            if (pos == opened) {
                opened = -1;
                closeH(holder.getExpandView());
                return opened;
            }
            opened = pos;
            openH(holder.getExpandView(), true);
            if (focusView != null) {
                focusView.requestFocus();
            }
            ViewParent parent = holder.itemView.getParent();
            if (parent instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) parent;
                // Only holders currently bound for positions below size are found and closed; rows
                // off screen are closed by bind when they come back, because opened has changed.
                // Example: opened 2, toggling row 5 sets opened to 5 and closes row 2 if shown.
                for (int i = 0; i < size; i++) {
                    if (i == pos) {
                        continue;
                    }
                    RecyclerView.ViewHolder other = recyclerView.findViewHolderForAdapterPosition(i);
                    if (other instanceof Expandable && other != holder) {
                        closeH(((Expandable) other).getExpandView());
                    }
                }
            }
            return opened;
        }
    }
}
