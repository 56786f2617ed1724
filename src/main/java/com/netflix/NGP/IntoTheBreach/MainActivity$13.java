/*
 * A Runnable carrying a language string and its MainActivity, with run done natively.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.netflix.games.NetflixResult;

class MainActivity$13 implements Runnable {
    final String val$language;
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(41, MainActivity$13.class);
        Hidden0.special_clinit_41_30(MainActivity$13.class);
    }

    MainActivity$13(MainActivity mainactivity, String language) {
        this$0 = mainactivity;
        val$language = language;
    }

    public native void run();

    /**
     * Static, so it receives only the NetflixResult and has no this$0 or val$language of its own
     * to read.
     */
    static native void _lambda$run$0(NetflixResult netflixResult);
}
