package com.netflix.nfgsdk.internal;

import android.content.Context;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * What the platform and its agents are given of the game's app: its application context, when the SDK
 * started and the SDK's screens.
 */
public interface PlatformClientContext {
    Context getContext();

    long getStartTimeMillis();

    SdkUiApi getSdkUiApi();
}
