/*
 * Stand-in for the pull-to-refresh library repackaged as pulltorefresh.library (Android
 * PullToRefresh), which no Maven registry serves. Written for this app from its callers
 * (TransDetailActivity, QuizBettingActivity and its binding); only the called members are
 * provided: setAdapter, setOnItemClickListener and those of PullToRefreshBase.
 */
package pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that can be pulled. The header loading layout is the list's row 0 and the footer
 * loading layout its last row, so item positions given to the click listener count the header:
 * data item i is at position i + 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    ListView createRefreshableView(Context context, AttributeSet attrs) {
        // This is a plain ListView with no id. The library instead creates its own ListView
        // subclass and gives it the id android.R.id.list.
        ListView listView = new ListView(context);
        listView.addHeaderView(headerLayout, null, false);
        listView.addFooterView(footerLayout, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    @Override
    boolean isReadyForPullStart() {
        ListView list = refreshableView;
        if (list.getChildCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        return list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
    }

    @Override
    boolean isReadyForPullEnd() {
        ListView list = refreshableView;
        if (list.getChildCount() == 0) {
            return true;
        }
        // The footer row (count - 1) has no height until pulled and may not be laid out, so the
        // end is reached once the row before it is shown in full.
        int lastVisible = list.getLastVisiblePosition();
        if (lastVisible < list.getCount() - 2) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    void showEnd() {
        ListView list = refreshableView;
        int lastPosition = list.getCount() - 1;
        if (lastPosition < 0) {
            return;
        }
        // Puts the footer row's bottom on the list's bottom edge.
        int top = list.getHeight() - list.getPaddingBottom() - footerLayout.getVisibleHeight();
        list.setSelectionFromTop(lastPosition, Math.max(list.getPaddingTop(), top));
    }
}
