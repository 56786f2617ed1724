package com.netflix.mediaclient.ui

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.agent.AgentRegistry
import app.agent.PlatformContextHolder
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        return nextScreen()!!
    }

    /** The next screen the started SDK opened (read from the instrumentation of the application it keeps), or null. */
    fun nextScreen(): Intent? {
        val app = (PlatformContextHolder.getContext() as GameAppContext).context.applicationContext as Application
        val thread = ReflectionHelpers.getField<Any>(app.baseContext, "mMainThread")
        val instrumentation = shadowOf(ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation"))
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity")
    }

    /** Puts the device online: its active network has validated internet. */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Signs "ann@example.test" in through the started SDK's user agent, on an account of these profiles (JSON as the
     * back-end stand-in holds them), with the device online; the user agent is returned.
     */
    fun signIn(vararg profiles: JSONObject): UserAgent {
        SdkStart.games()
        synchronized(SdkStart.backend().state()) {
            SdkStart.backend().state().put("accounts", JSONObject().put("ann@example.test", JSONObject()
                .put("password", "secret").put("ownerGuid", "A1").put("membershipStatus", "CURRENT_MEMBER")
                .put("profiles", JSONArray(profiles))))
        }
        online()
        val agent = (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java)!!
        if (agent.isUserLoggedIn) awaitOnMainLooper { agent.logoutUser() }
        val login = awaitOnMainLooper {
            agent.loginUser(LoginParams.set("ann@example.test", "secret", null, null, false, 0, null, null, ImageSize.SIZE_64, true, false))
        }
        check(login.status.isSucceeded()) { login.status.toString() }
        return agent
    }

    /** Runs [work] off the main thread while the main looper runs (the user agent reports on it), and returns its result. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> awaitOnMainLooper(work: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { work() }
        for (i in 0 until 100) {
            if (job.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return job.getCompleted()
    }

    /** Waits until [done], letting the main looper run. */
    fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
