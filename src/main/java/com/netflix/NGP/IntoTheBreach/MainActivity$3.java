/*
 * A Runnable tied to one MainActivity whose run is native, with two native Task handlers beside
 * it: an instance one that also takes a ReviewManager, and a static one that gets only the Task.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

class MainActivity$3 implements Runnable {
  final MainActivity this$0;

  static {
    apkvisionorg.registerNativesForClass(46, MainActivity$3.class);
    Hidden0.special_clinit_46_40(MainActivity$3.class);
  }

  MainActivity$3(MainActivity mainactivity) {
    this$0 = mainactivity;
  }

  public native void run();

  native void _lambda$run$1$com_netflix_NGP_IntoTheBreach_MainActivity$3(ReviewManager reviewManager, Task task);

  static native void _lambda$run$0(Task task);
}
