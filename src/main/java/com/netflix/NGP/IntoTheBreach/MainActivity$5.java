/*
 * Wraps one MainActivity as a Runnable: the constructor stores it in this$0 and the native run
 * does the work.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$5 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(48, MainActivity$5.class);
        Hidden0.special_clinit_48_20(MainActivity$5.class);
    }

    MainActivity$5(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
