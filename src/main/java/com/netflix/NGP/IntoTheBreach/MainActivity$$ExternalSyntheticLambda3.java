/*
 * Turns a MainActivity into a Callback, holding it in the final f$0 and handing each NetflixResult
 * to the native onResult.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.netflix.games.Callback;
import com.netflix.games.NetflixResult;

public final class MainActivity$$ExternalSyntheticLambda3 implements Callback {
    public final MainActivity f$0;

    static {
        // Executes once when the class initializes, ahead of any construction or onResult call.
        apkvisionorg.registerNativesForClass(35, MainActivity$$ExternalSyntheticLambda3.class);
        Hidden0.special_clinit_35_20(MainActivity$$ExternalSyntheticLambda3.class);
    }

    public MainActivity$$ExternalSyntheticLambda3(MainActivity mainactivity) {
        f$0 = mainactivity;
    }

    public final native void onResult(NetflixResult netflixResult);
}
