/*
 * A Runnable that keeps its MainActivity in the final this$0 field and does all its work in the
 * native run.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$2 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(43, MainActivity$2.class);
        Hidden0.special_clinit_43_20(MainActivity$2.class);
    }

    MainActivity$2(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
