/*
 * Keeps what the SDK needs of the game's app behind PlatformClientContext: the application
 * context, the time this object was made, and a UI entry point that is set later through
 * setSdkUiApi.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * The game's app as the SDK sees it: the application context and the SDK's screens.
 */
public class GameAppContext implements PlatformClientContext {
    private final Context context;
    /**
     * Taken when this object is created, not when the app started.
     */
    private final long startTimeMillis = System.currentTimeMillis();
    private SdkUiApi sdkUiApi;

    private GameAppContext(Context context) {
        this.context = context;
    }

    public static GameAppContext from(Context context) {
        return new GameAppContext(context.getApplicationContext());
    }

    public static GameAppContext create(Context context) {
        return from(context);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public SdkUiApi getSdkUiApi() {
        // Null until setSdkUiApi is called.
        return sdkUiApi;
    }

    public void setSdkUiApi(SdkUiApi sdkUiApi) {
        this.sdkUiApi = sdkUiApi;
    }
}
