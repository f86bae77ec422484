/*
 * Base FragmentActivity that supplies empty IActivity hooks and logs lifecycle transitions under
 * the concrete class's simple name. Subclasses override setRootView, initialize and widgetClick as
 * needed. The start, resume, fragment-resume and stop callbacks call super first, as Android
 * requires, and then log.
 */
package com.solvovo.mobile.jjb.common.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solvovo.mobile.yplaf.ui.activity.IActivity;
import com.solvovo.mobile.yplaf.util.Logger;

public class FragmentActivitySupport extends FragmentActivity implements IActivity {
    /**
     * 当前窗体的TAG
     */
    public String TAG = getClass().getSimpleName();

    /**
     * No-op default, so subclasses only override the IActivity hooks they actually need.
     */
    @Override
    public void setRootView() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Android throws if a lifecycle override skips the super call, so any added code here must
        // keep it.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // TAG comes from getClass(), so the log line names the concrete subclass rather than this
        // base class.
        Logger.i("", TAG + " ----------------------- onResumeFragments");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.i("", TAG + " ----------------------- onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i("", TAG + " ----------------------- onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("", TAG + " ----------------------- onResume");
    }

}
