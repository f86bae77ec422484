/*
 * Stand-in for the pull-to-refresh library repackaged as pulltorefresh.library (Android
 * PullToRefresh), which no Maven registry serves. Written for this app from its callers
 * (TransDetailActivity, QuizBettingActivity); only the called members are provided: Mode,
 * OnRefreshListener2, setMode, setOnRefreshListener, getLoadingLayoutProxy, onRefreshComplete.
 */
package pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a scrolling view T. Pulling down while T shows its start opens the header loading
 * layout; pulling up while T shows its end opens the footer one. Released far enough, the layout
 * stays open in the refreshing state and the listener is called, until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** Resistance: the layout opens by half the finger's travel. */
    private static final float FRICTION = 2.0f;
    private static final int PULL_NONE = 0;
    private static final int PULL_START = 1;
    private static final int PULL_END = 2;

    /**
     * Which pulls are allowed.
     */
    public enum Mode {
        /**
         * This stub has only four modes. The library's Mode also has MANUAL_REFRESH_ONLY and the
         * older names PULL_DOWN_TO_REFRESH and PULL_UP_TO_REFRESH.
         */
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Told of a pull from the start (down) and of a pull from the end (up).
     */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    final T refreshableView;
    final LoadingLayout headerLayout;
    final LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private final int touchSlop;
    private float initialY;
    private int pulling = PULL_NONE;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach LinearLayout here, and the ListView subclass ignores them. The
     * library reads its own ptr attributes from them, ptrMode among them. So a mode set in layout
     * XML has no effect, and the mode stays PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the wrapped view and places the two loading layouts in it (header first, footer
     * last). Called from the constructor.
     */
    abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its very start, so a pull down may begin. */
    abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its very end, so a pull up may begin. */
    abstract boolean isReadyForPullEnd();

    /** Keeps the opening footer in sight while pulling up. */
    abstract void showEnd();

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    /**
     * The texts of the header (includeStart), of the footer (includeEnd), or of both.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<ILoadingLayout> targets = new ArrayList<>();
        if (includeStart) {
            targets.add(headerLayout);
        }
        if (includeEnd) {
            targets.add(footerLayout);
        }
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (ILoadingLayout l : targets) {
                    l.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (ILoadingLayout l : targets) {
                    l.setReleaseLabel(releaseLabel);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (ILoadingLayout l : targets) {
                    l.setRefreshingLabel(refreshingLabel);
                }
            }
        };
    }

    /**
     * Ends the refreshing state and closes the loading layouts.
     */
    public final void onRefreshComplete() {
        // This runs even when no refresh is under way, and it closes both layouts at once. The
        // library's method does nothing unless it is refreshing, and it scrolls the layout back
        // smoothly.
        refreshing = false;
        pulling = PULL_NONE;
        headerLayout.reset();
        footerLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                pulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == PULL_NONE) {
                    startPullIfReady(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = PULL_NONE;
                break;
            default:
                break;
        }
        return pulling != PULL_NONE;
    }

    private void startPullIfReady(float y) {
        float dy = y - initialY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && mode.canPullStart() && isReadyForPullStart()) {
            pulling = PULL_START;
            initialY = y;
        } else if (dy < 0 && mode.canPullEnd() && isReadyForPullEnd()) {
            pulling = PULL_END;
            initialY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the wrapped view did not take the touch (e.g. it is empty).
                initialY = event.getY();
                pulling = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == PULL_NONE) {
                    startPullIfReady(event.getY());
                }
                if (pulling == PULL_START) {
                    headerLayout.onPull((int) ((event.getY() - initialY) / FRICTION));
                } else if (pulling == PULL_END) {
                    footerLayout.onPull((int) ((initialY - event.getY()) / FRICTION));
                    showEnd();
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = PULL_NONE;
                headerLayout.reset();
                footerLayout.reset();
                return true;
            default:
                return pulling != PULL_NONE;
        }
    }

    /** A pull released past the layout's full height starts a refresh; a shorter one closes. */
    private void release() {
        int which = pulling;
        pulling = PULL_NONE;
        LoadingLayout layout = which == PULL_START ? headerLayout : which == PULL_END ? footerLayout : null;
        if (layout == null) {
            return;
        }
        if (layout.getVisibleHeight() < layout.getFullHeight()) {
            layout.reset();
            return;
        }
        refreshing = true;
        layout.refreshing();
        if (which == PULL_END) {
            showEnd();
        }
        if (refreshListener != null) {
            if (which == PULL_START) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
