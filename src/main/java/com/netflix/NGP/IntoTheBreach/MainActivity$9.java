/*
 * A Runnable over a single MainActivity, stored in the final this$0, with the run body provided
 * natively.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$9 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(52, MainActivity$9.class);
        Hidden0.special_clinit_52_20(MainActivity$9.class);
    }

    MainActivity$9(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
