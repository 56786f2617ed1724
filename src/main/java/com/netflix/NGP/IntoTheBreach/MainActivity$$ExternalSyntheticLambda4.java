/*
 * Makes a MainActivity usable as a Callback, fixing it in f$0 at construction, with the native
 * onResult receiving each NetflixResult.
 */
package com.netflix.NGP.IntoTheBreach;

import APKVISION0.apkvisionorg;
import APKVISION0.hidden.Hidden0;

import com.netflix.games.Callback;
import com.netflix.games.NetflixResult;

public final class MainActivity$$ExternalSyntheticLambda4 implements Callback {
    public final MainActivity f$0;

    static {
        // Runs once during class initialization, before any instance exists or onResult runs.
        apkvisionorg.registerNativesForClass(36, MainActivity$$ExternalSyntheticLambda4.class);
        Hidden0.special_clinit_36_20(MainActivity$$ExternalSyntheticLambda4.class);
    }

    public MainActivity$$ExternalSyntheticLambda4(MainActivity mainactivity) {
        f$0 = mainactivity;
    }

    public final native void onResult(NetflixResult netflixResult);
}
