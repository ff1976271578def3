/*
 * Touch layer over live video: it consumes every event and hands only the lift to the listener,
 * which must be set before the first tap.
 */
package com.belvoza.tomorrowmovies.videocontroller;

import android.content.Context;
import android.view.MotionEvent;

import com.belvoza.tomorrowmovies.listener.OnDoSthListener;
import com.dueeeke.videoplayer.controller.BaseVideoController;

public class LiveVideoController extends BaseVideoController {

    private OnDoSthListener onDoSthListener;

    public LiveVideoController(Context context) {
        super(context);
    }

    public void setOnDoSthListener(OnDoSthListener onDoSthListener) {
        this.onDoSthListener = onDoSthListener;
    }

    // A tap tells the listener whether it fell on the left half.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming the down is what lets the rest of the gesture, lift included, reach this view.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        return onDoSthListener.onDoSth(event.getX() < getWidth() / 2f);
    }
}
