/*
 * Holds the application instance and device id in static fields and tracks live activities in
 * activityStack through lifecycle callbacks registered in onCreate. Created activities are added,
 * resumed ones move to the end, and destroyed ones are removed, so the last entry is the most
 * recently resumed live activity. getTopActivity reads that end and exit finishes every tracked
 * one. All access to the list locks on the list itself.
 */
package com.solvovo.mobile.yplaf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存全局实例与设备标识，并记录所有存活的Activity（通过生命周期回调，任何Activity都会被记录）。
 */
public class BaseApplication extends Application {

    /**
     * 应用实例，在onCreate中赋值，可作为Context使用
     */
    public static BaseApplication instance;

    /**
     * 设备标识，由子类填写
     */
    public static String deviceUUid;

    /**
     * 存活的Activity，最后一个为最上层
     */
    private final List<Activity> activityStack = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity exists, since Application.onCreate runs before the first
        // activity is created.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Goes through addActivity, which skips an activity that is already listed.
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 回到前台的页面移到栈顶
                synchronized (activityStack) {
                    // Removing and then adding moves an activity that is already tracked to the
                    // end; for example A, B becomes B, A when A resumes.
                    activityStack.remove(activity);
                    activityStack.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activityStack) {
                    activityStack.remove(activity);
                }
            }
        });
    }

    /**
     * 返回当前最上层的Activity，没有时返回null
     */
    public Activity getTopActivity() {
        synchronized (activityStack) {
            if (activityStack.isEmpty()) {
                return null;
            }
            return activityStack.get(activityStack.size() - 1);
        }
    }

    /**
     * 记录一个Activity（已记录的不重复添加）
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activityStack) {
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    /**
     * 结束所有记录的Activity
     */
    public void exit() {
        // The list is copied and cleared under the lock and finish runs outside it, so the loop
        // never iterates activityStack, which the destroyed callback changes.
        List<Activity> copy;
        synchronized (activityStack) {
            copy = new ArrayList<Activity>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : copy) {
            // An activity that is already finishing is skipped rather than finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
