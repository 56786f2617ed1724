/*
 * An AnimationListener built with the splash Runnable, the splash View and an Animation, all held
 * in final fields; all three listener callbacks are native, so each can reach the View and
 * Animation through this object.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import android.view.View;
import android.view.animation.Animation;

class SplashActivity$1$1 implements Animation.AnimationListener {

  final SplashActivity$1 this$1;
  final View val$splashScreen;
  final Animation val$invisible;

  static {
    apkvisionorg.registerNativesForClass(54, SplashActivity$1$1.class);
    Hidden0.special_clinit_54_40(SplashActivity$1$1.class);
  }

  SplashActivity$1$1(SplashActivity$1 splashRunnable, View splashScreen, Animation invisible) {
    this$1 = splashRunnable;
    val$splashScreen = splashScreen;
    val$invisible = invisible;
  }

  public native void onAnimationEnd(Animation animation);

  public native void onAnimationRepeat(Animation animation);

  public native void onAnimationStart(Animation animation);
}
