/*
 * Base activity that runs the default-language hook and then rescales display density so the
 * screen width equals 360 dp, in both the application's and this activity's metrics. onCreate is
 * final and calls init last, so subclasses do their setup in init and always see the adjusted
 * metrics. The unmodified system density and scaled density are kept in static fields shared by
 * all activities in the process.
 */
package com.solvovo.mobile.jjb;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

public abstract class NiuBaseActivity extends FragmentActivity {
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setCustomDensity(this, ApplicationHelper.getInstance());
        // Runs after the metrics change, so layouts inflated in init use the 360 dp scale.
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    /**
     * 屏幕适配
     */
    private static void setCustomDensity(@NonNull Activity activity, @NonNull final Application application) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // The system's own density is saved, and font changes followed, by the first activity
        // created in the process only; every activity then gets the adapted metrics.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // After a configuration change with a positive font scale, the scaled density
                    // is read again so later activities follow the new font size.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // The screen is 360 dp wide: 1080 px gives 3.0 and 320 px gives 0.89 (not 0).
        final float targetDensity = appDisplayMetrics.widthPixels / 360f;
        // Scaled density keeps the system font ratio: density 2.75 and scaled density 3.3 give a
        // ratio of 1.2, so a target of 3.0 becomes 3.6.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        // Dpi follows 160 per unit of density: 3.0 gives 480, and 0.89 truncates to 142.
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's own Resources can hold separate metrics, so they are set as well.
        final DisplayMetrics acitivityDisplayMetrics = activity.getResources().getDisplayMetrics();
        acitivityDisplayMetrics.density = targetDensity;
        acitivityDisplayMetrics.scaledDensity = targetScaledDensity;
        acitivityDisplayMetrics.densityDpi = targetDensityDpi;
    }

}
