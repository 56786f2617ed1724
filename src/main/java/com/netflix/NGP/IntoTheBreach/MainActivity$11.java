/*
 * A Runnable that carries a checkpoint number and name together with its MainActivity, so the
 * native run can act on them later on whatever thread executes it.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class MainActivity$11 implements Runnable {
    final int val$checkpointNumber;
    final String val$checkpointName;
    final MainActivity this$0;

    static {
        apkvisionorg.registerNativesForClass(38, MainActivity$11.class);
        Hidden0.special_clinit_38_20(MainActivity$11.class);
    }

    MainActivity$11(MainActivity mainactivity, int checkpointNumber, String checkpointName) {
        this$0 = mainactivity;
        val$checkpointNumber = checkpointNumber;
        val$checkpointName = checkpointName;
    }

    public native void run();
}
