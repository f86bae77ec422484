/*
 * Stand-in for the pull-to-refresh library repackaged as pulltorefresh.library (Android
 * PullToRefresh), which no Maven registry serves. Written for this app from its callers
 * (TransDetailActivity, QuizBettingActivity); only the called members are provided.
 */
package pulltorefresh.library;

/**
 * Texts of a loading layout: shown while pulling, once the pull is far enough to refresh, and
 * while refreshing.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);
}
