/*
 * Version code of the build, read from the generated BuildConfig.
 */
package com.belvoza.tomorrowmovies.util;

import com.belvoza.tomorrowmovies.BuildConfig;

public class AppUtil {

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
