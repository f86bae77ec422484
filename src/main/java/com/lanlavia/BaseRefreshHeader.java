/*
 * Declares the refresh header states, numbered 0 to 3, and the callbacks for drag movement,
 * release and completion.
 */
package com.lanlavia;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = STATE_NORMAL + 1;
    int STATE_REFRESHING = STATE_RELEASE_TO_REFRESH + 1;
    int STATE_DONE = STATE_REFRESHING + 1;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();

}
