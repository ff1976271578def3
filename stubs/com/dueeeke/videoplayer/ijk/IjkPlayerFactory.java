// Stand-in for the video player's decoder factory: the stand-in decodes nothing.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

public class IjkPlayerFactory {

    public static IjkPlayerFactory create(Context context) {
        return new IjkPlayerFactory();
    }
}
