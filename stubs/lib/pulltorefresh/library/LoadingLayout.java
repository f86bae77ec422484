/*
 * Stand-in for the pull-to-refresh library repackaged as pulltorefresh.library (Android
 * PullToRefresh), which no Maven registry serves. Written for this app from its callers.
 */
package pulltorefresh.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row that is revealed by a pull: a label and, while refreshing, a spinner. Its height is set
 * by the pull distance; at 0 it takes no room.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private static final int HEIGHT_DP = 56;

    private final TextView label;
    private final ProgressBar progress;
    private final int fullHeight;
    private int visibleHeight;
    private boolean isRefreshing;
    private CharSequence pullLabel = "下拉刷新";
    private CharSequence releaseLabel = "松开刷新";
    private CharSequence refreshingLabel = "正在加载...";

    LoadingLayout(Context context, boolean atStart) {
        super(context);
        fullHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        if (!atStart) {
            pullLabel = "上拉加载更多";
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // Pulling shows only the text, and refreshing adds a small spinner, unlike the library's
        // loading layouts, which also show an arrow or image that turns as the pull goes on.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        content.addView(progress);
        label = new TextView(context);
        label.setTextColor(0xFF666666);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(fullHeight / 6, 0, 0, 0);
        content.addView(label);
        // The header shows its content at its bottom edge as it opens, the footer at its top.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, fullHeight,
                atStart ? Gravity.BOTTOM : Gravity.TOP));
        setClipChildren(true);
        reset();
    }

    int getFullHeight() {
        return fullHeight;
    }

    int getVisibleHeight() {
        return visibleHeight;
    }

    /** Opens the row to the given height and shows the pull or release text. */
    void onPull(int height) {
        isRefreshing = false;
        setVisibleHeight(height);
        showLabel();
    }

    void refreshing() {
        isRefreshing = true;
        setVisibleHeight(fullHeight);
        showLabel();
    }

    void reset() {
        isRefreshing = false;
        setVisibleHeight(0);
        showLabel();
    }

    private void showLabel() {
        progress.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        if (isRefreshing) {
            label.setText(refreshingLabel);
        } else {
            label.setText(visibleHeight >= fullHeight ? releaseLabel : pullLabel);
        }
    }

    private void setVisibleHeight(int height) {
        int h = Math.max(0, height);
        if (h != visibleHeight) {
            visibleHeight = h;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured at full height, but the row reports only the height it has been
        // pulled open, unlike the library, which keeps its header at full size and scrolls the
        // view to reveal it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fullHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), visibleHeight);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        showLabel();
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        showLabel();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        showLabel();
    }
}
