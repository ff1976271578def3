// Stand-in for the video player's state listener.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
