package com.netflix.mediaclient.ui

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import app.agent.PlatformContextHolder
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Runs one of the started SDK's screen flows (its SdkUiApi) and returns the intent of the screen it opens. The SDK
 * keeps the application of the test that started it, so the intent is read from that application's instrumentation.
 */
object UiFlows {
    fun opened(flow: suspend SdkUiApi.() -> Unit): Intent {
        SdkStart.games()
        val sdk = PlatformContextHolder.getContext() as GameAppContext
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { sdk.sdkUiApi.flow() }
        scope.cancel()
        val app = sdk.context.applicationContext as Application
        val thread = ReflectionHelpers.getField<Any>(app.baseContext, "mMainThread")
        val instrumentation = shadowOf(ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation"))
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity")
    }
}
