package com.belvoza.tomorrowmovies.activity;

import android.content.Context;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

// The app's start, under Robolectric: prints the channel list and what plays.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TVLiveActivity activity = TVLiveActivityTest.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Field datas = TVLiveActivity.class.getDeclaredField("datas");
        datas.setAccessible(true);
        System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(datas.get(activity)));
        System.out.println("Playing: " + activity.videoView.getUrl());
    }
}
