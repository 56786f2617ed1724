/*
 * A Runnable holding a final reference to its MainActivity in this$0; run is native, so its body
 * is not Java.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$4 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(47, MainActivity$4.class);
        Hidden0.special_clinit_47_20(MainActivity$4.class);
    }

    MainActivity$4(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
