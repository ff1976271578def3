/*
 * Stand-in for the video player's VideoView (a renderer that no reachable registry serves): it keeps
 * the URL and reports the play states that a player goes through.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_BUFFERING = 4, STATE_BUFFERED = 5, STATE_PLAYBACK_COMPLETED = 6,
            STATE_START_ABORT = 7;

    private OnVideoViewStateChangeListener listener;
    private String url;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(BaseVideoController controller) {
        addView(controller);
    }

    public void setPlayerFactory(IjkPlayerFactory playerFactory) {
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * In this stub start only reports preparing then playing to the listener, unlike the library's
     * VideoView, which opens and decodes the URL.
     */
    public void start() {
        listener.onPlayStateChanged(STATE_PREPARING);
        listener.onPlayStateChanged(STATE_PLAYING);
    }

    public void release() {
        listener.onPlayStateChanged(STATE_IDLE);
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
