/*
 * A Runnable bound at construction to a single MainActivity, kept in the final this$0 field for
 * the native run.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$6 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(49, MainActivity$6.class);
        Hidden0.special_clinit_49_20(MainActivity$6.class);
    }

    MainActivity$6(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
