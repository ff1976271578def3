/*
 * Runs TVLiveActivity under Robolectric against the local MovieServer: start builds the activity,
 * and idleUntil pumps the main looper so the callbacks NetUtil posts there run. The tests open the
 * chooser with the centre key or a left-half tap and check what it lists and what a click plays.
 */
package com.belvoza.tomorrowmovies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import movieserver.MovieServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TVLiveActivityTest {

    // Idles the main looper until the condition holds, ten seconds at most.
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Each round sleeps so OkHttp's thread can answer, then runs what it posted; after the
        // last round it returns silently, leaving failure to the caller's asserts.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Starts the activity that the intent names, against the stand-in server.
    static TVLiveActivity start(Intent intent) throws Exception {
        // A second start is ignored, so each test may call it.
        MovieServer.start();
        Class<TVLiveActivity> type = (Class<TVLiveActivity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, then played waits for the
        // first URL.
        return played(Robolectric.buildActivity(type, intent).setup().get());
    }

    private static TVLiveActivity played(TVLiveActivity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.videoView.getUrl() != null;
            }
        });
        return activity;
    }

    private static TVLiveActivity startWithCentreKey(boolean goStore) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        // The intent is captured from the caller's shadow instead of launched, so the test starts
        // exactly what startActivity built.
        TVLiveActivity.startActivity(caller, goStore);
        TVLiveActivity activity = start(shadowOf(caller).getNextStartedActivity());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        return activity;
    }

    private static PopupWindow chooser() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ListView shownChannels() {
        assertTrue(chooser().isShowing());
        // Child 1 is the channel list, since ChoiceTVUtil adds it after the category list.
        return (ListView) ((ViewGroup) chooser().getContentView()).getChildAt(1);
    }

    @Test
    public void playsFirstChannelAndSwitchesThroughTheChooser() throws Exception {
        TVLiveActivity activity = startWithCentreKey(false);
        assertEquals("http://localhost/news1.m3u8", activity.videoView.getUrl());
        assertEquals(View.GONE, activity.mLoadingProgress.getVisibility());
        assertEquals("Sports One", shownChannels().getItemAtPosition(0));
        // Clicking the second channel must play its URL and dismiss the popup.
        shadowOf(shownChannels()).performItemClick(1);
        assertEquals("http://localhost/sports2.m3u8", activity.videoView.getUrl());
        assertFalse(chooser().isShowing());

        View controller = activity.videoView.getChildAt(0);
        // A lift at the right edge must leave the chooser closed; one at x=1, in the left half,
        // must open it.
        controller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, controller.getWidth() - 1, 1, 0));
        assertFalse(chooser().isShowing());
        controller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shownChannels();
    }

    @Test
    public void goStoreShowsTheFirstCategoryFirst() throws Exception {
        startWithCentreKey(true);
        assertEquals("News One", shownChannels().getItemAtPosition(0));
    }

    @Test
    public void leavingBeforeTheListArrivesPlaysNothing() throws Exception {
        MovieServer.start();
        // Destroyed right after create, the screen is gone when the list arrives, so played waits
        // out its limit and the URL must stay null.
        assertNull(played(Robolectric.buildActivity(TVLiveActivity.class).create().destroy().get()).videoView.getUrl());
    }
}
