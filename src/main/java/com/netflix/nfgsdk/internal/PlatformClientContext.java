package com.netflix.nfgsdk.internal;

import android.content.Context;

/**
 * What the platform and its agents are given of the game's app: its application context.
 */
public interface PlatformClientContext {
    Context getContext();
}
