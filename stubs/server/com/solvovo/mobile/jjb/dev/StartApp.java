/*
 * The start launcher: `mvn -q test-compile exec:java` starts the backend stand-in and has
 * Robolectric, the app's host here, launch the manifest's launcher activity (see LaunchApp).
 */
package com.solvovo.mobile.jjb.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("started in " + result.getRunTime() + " ms: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Robolectric's main thread is no daemon: without exit, exec:java would wait on it for ever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
