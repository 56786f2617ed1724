/*
 * A plain Activity whose onCreate is native; its only Java state is the handler field, which stays
 * null until something assigns it.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

  private Handler handler;

  static {
    apkvisionorg.registerNativesForClass(56, SplashActivity.class);
    Hidden0.special_clinit_56_20(SplashActivity.class);
  }

  @Override
  protected native void onCreate(Bundle savedInstanceState);
}
