/*
 * A Runnable holding its SplashActivity in the final this$0 field, with the run body native.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

class SplashActivity$1 implements Runnable {
  final SplashActivity this$0;

  static {
    apkvisionorg.registerNativesForClass(55, SplashActivity$1.class);
    Hidden0.special_clinit_55_20(SplashActivity$1.class);
  }

  SplashActivity$1(SplashActivity splashActivity) {
    this$0 = splashActivity;
  }

  public native void run();
}
