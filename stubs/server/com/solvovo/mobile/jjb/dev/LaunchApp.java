/*
 * Part of the start launcher (see StartApp; surefire skips the name): lets the app's own flow run
 * from its launcher activity (Splash, bootstrap request, Guide on a first run, Home and its five
 * tabs) and prints each screen's class and visible texts, saving a PNG of each under target/.
 */
package com.solvovo.mobile.jjb.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the flow as in the header. It skips the guide by moving its pager to the last page and then
 * leaving. It fails with an AssertionError unless Home opens. After each tab change, any activity
 * that the tab started is captured, then finished before the next tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws IOException {
        BackendStub.start();
        Activity activity = AppDriver.launch();
        show(activity, "splash");
        activity = AppDriver.next();
        if (activity != null && !(activity instanceof HomeActivity)) {
            show(activity, "guide");
            ViewPager pager = activity.findViewById(R.id.vp_guide);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            AppDriver.run(300);
            show(activity, "guide-last");
            AppDriver.leaveGuide(activity);
            activity = AppDriver.next();
        }
        if (!(activity instanceof HomeActivity)) {
            throw new AssertionError("Home did not open: " + activity);
        }
        HomeActivity home = (HomeActivity) activity;
        String[] tabs = {"home", "account", "discover", "messages", "me"};
        for (int i = 0; i < tabs.length; i++) {
            home.mNavigateTabBar.changePage(i);
            AppDriver.run(500);
            show(home, "home-" + tabs[i]);
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                Activity opened = AppDriver.next();
                show(opened, "home-" + tabs[i] + "-opened");
                opened.finish();
            }
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        System.out.print(AppDriver.texts(root).replaceAll("(?m)^", "   "));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }
}
