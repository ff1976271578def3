/*
 * Takes the package's launch intent and hands it to TVLiveActivityTest.start, which expects it to
 * name TVLiveActivity and waits for a URL.
 */
package com.belvoza.tomorrowmovies.activity;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start, under Robolectric: prints what plays.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Prints null if no URL was set within the wait.
        System.out.println("Playing: " + TVLiveActivityTest.start(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName())).videoView.getUrl());
    }
}
