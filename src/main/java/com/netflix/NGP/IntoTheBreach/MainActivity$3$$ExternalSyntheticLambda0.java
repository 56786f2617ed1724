/*
 * An OnCompleteListener that pairs a MainActivity$3 with a ReviewManager, both fixed at
 * construction; onComplete adds the Task, giving the same three values as the receiver and
 * parameters of MainActivity$3's native instance method taking a ReviewManager and a Task.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

public final class MainActivity$3$$ExternalSyntheticLambda0 implements OnCompleteListener {
    public final MainActivity$3 f$0;
    public final ReviewManager f$1;

    static {
        apkvisionorg.registerNativesForClass(44, MainActivity$3$$ExternalSyntheticLambda0.class);
        Hidden0.special_clinit_44_20(MainActivity$3$$ExternalSyntheticLambda0.class);
    }

    public MainActivity$3$$ExternalSyntheticLambda0(MainActivity$3 runnable, ReviewManager reviewManager) {
        f$0 = runnable;
        f$1 = reviewManager;
    }

    public final native void onComplete(Task task);
}
