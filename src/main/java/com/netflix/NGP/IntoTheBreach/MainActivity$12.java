/*
 * A Runnable holding a step number and step name beside its MainActivity; the values are fixed
 * when it is built, so a later run sees the arguments as they were then.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$12 implements Runnable {
    final int val$stepNumber;
    final String val$stepName;
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(39, MainActivity$12.class);
        Hidden0.special_clinit_39_20(MainActivity$12.class);
    }

    MainActivity$12(MainActivity mainactivity, int stepNumber, String stepName) {
        this$0 = mainactivity;
        val$stepNumber = stepNumber;
        val$stepName = stepName;
    }

    public native void run();
}
