/*
 * A Runnable that holds one MainActivity for its whole life in this$0 and performs its work in the
 * native run.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$8 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(51, MainActivity$8.class);
        Hidden0.special_clinit_51_20(MainActivity$8.class);
    }

    MainActivity$8(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
