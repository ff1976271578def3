// Stand-in for the video player's controller base, a view laid over the VideoView.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setLive() {
    }
}
