/*
 * Builds a FrameLayout holding a SwipeRefreshLayout around a RecyclerView, and turns a pull-down
 * or reaching the end of the list into OnLoadListener callbacks. A scroll listener watches for the
 * last data row coming fully into view and calls startLoadMore, which sets the shared loadingMore
 * flag, shows the footer and asks the listener for the next page; complete or stopLoadingMore
 * clear it again. The caller's adapter is wrapped in WrapperAdapter, which reads the outer fields
 * headView, footerView and loadMoreEnable on every count and bind, so a change to them must be
 * followed by onStructureChanged. Refresh and load-more exclude each other: a refresh ends a
 * running load, and a load is refused while the refresh spinner shows.
 */
package com.rennevex;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rennevex.footerView.SimpleFooterView;

import java.util.List;

/**
 * 下拉刷新 + 上拉加载更多的 RecyclerView（SwipeRefreshLayout 包着 RecyclerView）。
 * setAdapter 传入的适配器被包一层：最前面可有一个头部 View（addHeadView），
 * 开启加载更多且有数据时最后面是加载更多的底部 View。位置都按包装后的适配器计算，
 * 所以有头部时 holder.getAdapterPosition() 比数据下标大 1。
 * 向下滚到最后一项完全露出时（列表放得下、滚不动时点底部 View）回调 OnLoadListener.onLoadMore，直到 stopLoadingMore / complete。
 */
public class SwipeRecyclerViewNew extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SimpleFooterView footerView;
    private View headView;
    /**
     * Null until setAdapter gets a non-null adapter; reachedBottom compares the RecyclerView's
     * adapter with it to decide whether the footer row must be skipped.
     */
    private WrapperAdapter wrapperAdapter;
    private OnLoadListener onLoadListener;
    /**
     * Starts true, so a footer row is added as soon as the wrapped adapter has at least one data
     * row.
     */
    private boolean loadMoreEnable = true;
    /**
     * Set by startLoadMore and cleared only by stopLoadingMore; while it is true no further
     * onLoadMore is sent, so at most one page request is outstanding.
     */
    private boolean loadingMore;

    /**
     * 刷新和加载更多的回调
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerViewNew(Context context) {
        this(context, null);
    }

    public SwipeRecyclerViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Created once and reused for the whole life of the view; the same instance is moved into
        // whichever ContainerHolder binds the last row.
        footerView = new SimpleFooterView(context);
        // A click goes through the same guards as scrolling, so clicking while a load or a refresh
        // is running does nothing.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dispatchRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 only on a downward scroll, so scrolling back up never starts a load;
                // repeated scroll events at the bottom are stopped by startLoadMore while
                // loadingMore is set.
                if (dy > 0 && reachedBottom(rv)) {
                    startLoadMore();
                } else if (dy == 0 && loadMoreEnable && !loadingMore && !rv.canScrollVertically(-1) && reachedBottom(rv)) {
                    // dy 0: a layout changed the rows shown, e.g. a page landed. A list that fits
                    // can't be scrolled to its end, so the footer offers the next page instead.
                    footerView.onClickToLoad();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Wraps adapter with the head and load-more rows and sets it on the RecyclerView. Changes the
     * caller notifies on adapter are passed on.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old wrapper's observer is removed first, so the previous inner adapter no longer
        // pushes changes into a list it is not shown in.
        if (wrapperAdapter != null) {
            wrapperAdapter.release();
        }
        // A null adapter empties the RecyclerView and leaves wrapperAdapter null.
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /** 是否允许上拉加载更多；关闭时也结束正在进行的加载 */
    public void setLoadMoreEnable(boolean enable) {
        // The load is stopped before the flag changes, so a load running when load-more is
        // switched off ends and its footer collapses.
        if (!enable) {
            stopLoadingMore();
        }
        // Only a real change rebuilds the list, because adding or dropping the footer row changes
        // getItemCount.
        if (loadMoreEnable != enable) {
            loadMoreEnable = enable;
            if (wrapperAdapter != null) {
                wrapperAdapter.onStructureChanged();
            }
        }
    }

    /** 是否允许下拉刷新 */
    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * 刷新或加载结束：收起下拉刷新的圈，并结束加载更多
     */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
        stopLoadingMore();
    }

    /**
     * 加载更多结束，收起底部 View
     */
    public void stopLoadingMore() {
        loadingMore = false;
        // onCancle makes the footer GONE, so its row stays in the list but takes no height until
        // the next load.
        footerView.onCancle();
    }

    /**
     * 代码触发刷新：显示下拉刷新的圈并回调 OnLoadListener.onRefresh
     */
    public void onRefresh() {
        // Unlike a pull, this shows the spinner itself before dispatching; with no listener
        // dispatchRefresh takes it down again at once.
        swipeRefreshLayout.setRefreshing(true);
        dispatchRefresh();
    }

    /**
     * 设置列表头部 View（只有一个，再次设置会替换旧的）
     */
    public void addHeadView(View view) {
        // The whole list is rebuilt because a head row shifts every data position by one; passing
        // null has the same effect as removeHeadView.
        headView = view;
        if (wrapperAdapter != null) {
            wrapperAdapter.onStructureChanged();
        }
    }

    /**
     * 移除列表头部 View
     */
    public void removeHeadView() {
        if (headView != null) {
            headView = null;
            if (wrapperAdapter != null) {
                wrapperAdapter.onStructureChanged();
            }
        }
    }

    private void dispatchRefresh() {
        // A refresh supersedes the page being loaded, so loadingMore is cleared and the footer
        // hidden before onRefresh is called.
        if (loadingMore) {
            stopLoadingMore();
        }
        if (onLoadListener != null) {
            onLoadListener.onRefresh();
        } else {
            // With no listener nothing would ever call complete, so the spinner is hidden here
            // instead of turning for good.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * True when the last data row is laid out with its bottom inside the list, i.e. the list is
     * scrolled to its end. The hidden load-more row (no height) is not counted.
     */
    private boolean reachedBottom(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (adapter == null || lm == null) {
            return false;
        }
        // Example: a head, 10 data rows and a footer give 12 rows at positions 0..11; last starts
        // at 11 and drops to 10, the last data row, since the footer may be GONE with no height.
        int last = adapter.getItemCount() - 1;
        // The identity check matters when a caller sets an adapter on getRecyclerView() directly;
        // then every row counts as data.
        if (adapter == wrapperAdapter && wrapperAdapter.hasFooter()) {
            last--;
        }
        // An empty adapter gives -1 here, which never counts as the bottom.
        if (last < 0) {
            return false;
        }
        // Only laid-out children are searched, from the end where the last row sits; if that row
        // is not laid out, the list is not at its end.
        for (int i = lm.getChildCount() - 1; i >= 0; i--) {
            View child = lm.getChildAt(i);
            if (child != null && lm.getPosition(child) == last) {
                // The row's bottom including decorations must be at or above the list's inner
                // bottom edge, so bottom padding counts as outside the visible area.
                return lm.getDecoratedBottom(child) <= rv.getHeight() - rv.getPaddingBottom();
            }
        }
        return false;
    }

    private void startLoadMore() {
        // Refused when disabled, already loading, with nobody to call, or during a refresh, so
        // load-more never runs twice or alongside a refresh.
        if (!loadMoreEnable || loadingMore || onLoadListener == null || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        loadingMore = true;
        footerView.onLoadingMore();
        // The footer row is the wrapped adapter's last position, so scrolling there brings the now
        // visible progress row into view.
        if (wrapperAdapter != null && wrapperAdapter.hasFooter()) {
            recyclerView.scrollToPosition(wrapperAdapter.getItemCount() - 1);
        }
        // The listener is called last, after the flag and footer are set, so a listener that calls
        // complete straight away leaves a consistent state.
        onLoadListener.onLoadMore();
    }

    /**
     * The caller's adapter with an optional head row first and the load-more row last.
     */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * onCreateViewHolder decides by these values alone, so the caller's adapter must not
         * return either of them as a view type.
         */
        private static final int TYPE_HEAD = Integer.MIN_VALUE + 10;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 11;

        private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
        /**
         * shownHead and shownFooter record the rows the RecyclerView was last told about;
         * rowsUnchanged compares them with the current wish.
         */
        private boolean shownHead;
        private boolean shownFooter;
        /**
         * Forwards the inner adapter's change events shifted by headCount; for example an insert
         * at inner position 0 with a head becomes an insert at wrapped position 1.
         */
        private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change of the inner data becomes a full refresh that also brings the head
                // and footer snapshots up to date.
                onStructureChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (rowsUnchanged()) {
                    notifyItemRangeChanged(positionStart + headCount(), itemCount);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (rowsUnchanged()) {
                    notifyItemRangeChanged(positionStart + headCount(), itemCount, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Example: inner grows from 0 to 3 rows with load-more on; the footer is now
                // wanted but shownFooter is false, so the whole list is refreshed rather than
                // announcing 3 rows and leaving the new footer row unannounced.
                if (rowsUnchanged()) {
                    notifyItemRangeInserted(positionStart + headCount(), itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (rowsUnchanged()) {
                    notifyItemRangeRemoved(positionStart + headCount(), itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (rowsUnchanged()) {
                    // Moves are passed on one row at a time, with both ends shifted past the head
                    // row.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headCount() + i, toPosition + headCount() + i);
                    }
                }
            }
        };

        @SuppressWarnings("unchecked")
        WrapperAdapter(RecyclerView.Adapter adapter) {
            inner = adapter;
            shownHead = headView != null;
            // Snapshots taken here match what the RecyclerView will count when it first asks.
            shownFooter = footerWanted();
            // Inner changes reach this wrapper from here on until release is called from
            // setAdapter.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private int headCount() {
            return headView != null ? 1 : 0;
        }

        private boolean footerWanted() {
            // The footer row exists only with load-more on and at least one data row, so an empty
            // list never shows a loading row.
            return loadMoreEnable && inner.getItemCount() > 0;
        }

        boolean hasFooter() {
            return footerWanted();
        }

        /**
         * True when the head and footer rows are as the RecyclerView last saw them, so a range
         * change can be passed on shifted; otherwise the whole list is refreshed instead.
         */
        private boolean rowsUnchanged() {
            if (shownHead == (headView != null) && shownFooter == footerWanted()) {
                return true;
            }
            // On a mismatch everything is refreshed and false is returned, so the observer drops
            // the range event whose positions no longer match.
            onStructureChanged();
            return false;
        }

        /**
         * Takes new snapshots before notifying, so the next range event is compared against the
         * layout now shown.
         */
        void onStructureChanged() {
            shownHead = headView != null;
            shownFooter = footerWanted();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: a head, 5 data rows and load-more on give 1 + 5 + 1 = 7 rows.
            return headCount() + inner.getItemCount() + (footerWanted() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (headView != null && position == 0) {
                return TYPE_HEAD;
            }
            int innerPosition = position - headCount();
            // Every position past the inner data is the footer; with a head and 5 rows, position 6
            // gives inner position 5, which is the footer.
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Head and footer both get an empty FrameLayout holder; the real view is put in at
            // bind time, so one holder can show a replaced head or the footer.
            if (viewType == TYPE_HEAD || viewType == TYPE_FOOTER) {
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ContainerHolder(container);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ContainerHolder) {
                ((ContainerHolder) holder).show(getItemViewType(position) == TYPE_HEAD ? headView : footerView);
                return;
            }
            // The inner adapter only sees data positions: wrapped position 3 with a head is inner
            // position 2.
            inner.onBindViewHolder(holder, position - headCount());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof ContainerHolder) {
                // Payloads are ignored for head and footer rows; they are always bound in full.
                onBindViewHolder(holder, position);
                return;
            }
            inner.onBindViewHolder(holder, position - headCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            super.onAttachedToRecyclerView(rv);
            inner.onAttachedToRecyclerView(rv);
            // The grid lookup is installed only here, when the adapter is attached, so a
            // GridLayoutManager set after setAdapter does not get it.
            fullSpanInGrid(rv);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView rv) {
            inner.onDetachedFromRecyclerView(rv);
            super.onDetachedFromRecyclerView(rv);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ContainerHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // StaggeredGridLayoutManager has no span lookup, so full width is set on each head
                // or footer holder as it is attached.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Head and footer holders were not created by the inner adapter, so it is never told
            // about them.
            if (!(holder instanceof ContainerHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof ContainerHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        /**
         * In a grid the head and footer rows take the whole width; other rows keep the span size
         * the caller's lookup gives them.
         */
        private void fullSpanInGrid(RecyclerView rv) {
            if (!(rv.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }
            GridLayoutManager glm = (GridLayoutManager) rv.getLayoutManager();
            GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
            // Taking the caller's lookup out of an earlier wrapper keeps wrappers from nesting
            // when the adapter is attached again.
            if (old instanceof WrapperSpanLookup) {
                old = ((WrapperSpanLookup) old).original;
            }
            glm.setSpanSizeLookup(new WrapperSpanLookup(glm, old));
        }

        /**
         * Head and footer rows span the whole grid; other rows keep the span the original lookup
         * gives their data position.
         */
        private class WrapperSpanLookup extends GridLayoutManager.SpanSizeLookup {
            private final GridLayoutManager glm;
            final GridLayoutManager.SpanSizeLookup original;

            WrapperSpanLookup(GridLayoutManager glm, GridLayoutManager.SpanSizeLookup original) {
                this.glm = glm;
                this.original = original;
            }

            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == TYPE_HEAD || type == TYPE_FOOTER) {
                    return glm.getSpanCount();
                }
                // Example: with a head, wrapped position 4 asks the caller's lookup for position
                // 3; a null lookup gives every data row one span.
                return original != null ? original.getSpanSize(position - headCount()) : 1;
            }
        }
    }

    /**
     * Holds the head or the footer view inside a container, so a replaced head view can be shown
     * by a recycled holder.
     */
    private static class ContainerHolder extends RecyclerView.ViewHolder {
        ContainerHolder(View itemView) {
            super(itemView);
        }

        void show(View child) {
            FrameLayout container = (FrameLayout) itemView;
            if (child == null) {
                container.removeAllViews();
                return;
            }
            // Already showing this child, so nothing is removed or re-added.
            if (child.getParent() == container) {
                return;
            }
            // A View can have only one parent and the head or footer may still sit in another
            // holder's container, so it is taken out there first; addView would throw otherwise.
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            // Clears whatever a recycled container showed before.
            container.removeAllViews();
            container.addView(child);
        }
    }
}
