/*
 * A field-free OnCompleteListener whose native onComplete takes only a Task, matching the
 * parameter list of MainActivity$3's static _lambda$run$0; every instance is interchangeable.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MainActivity$3$$ExternalSyntheticLambda1 implements OnCompleteListener {
  static {
    apkvisionorg.registerNativesForClass(45, MainActivity$3$$ExternalSyntheticLambda1.class);
    Hidden0.special_clinit_45_20(MainActivity$3$$ExternalSyntheticLambda1.class);
  }

  @Override
  public final native void onComplete(Task task);
}
