/*
 * A Runnable bound to one MainActivity through the final this$0 field; all of its work happens in
 * the native run method.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$10 implements Runnable {
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(37, MainActivity$10.class);
        Hidden0.special_clinit_37_20(MainActivity$10.class);
    }

    MainActivity$10(MainActivity mainactivity) {
        this$0 = mainactivity;
    }

    public native void run();
}
