/*
 * A Callback with no fields, so every instance behaves the same; its native onResult takes a
 * NetflixResult, the same parameter as MainActivity$13's static _lambda$run$0.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.netflix.games.Callback;
import com.netflix.games.NetflixResult;

public final class MainActivity$13$$ExternalSyntheticLambda0 implements Callback {
  static {
    apkvisionorg.registerNativesForClass(40, MainActivity$13$$ExternalSyntheticLambda0.class);
    Hidden0.special_clinit_40_20(MainActivity$13$$ExternalSyntheticLambda0.class);
  }

  public final native void onResult(NetflixResult result);
}
