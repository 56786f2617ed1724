package com.netflix.games.internal.a

import android.content.Intent
import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.service.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug broadcast commands the SDK's start registers, each reaching its part's code. */
@RunWith(RobolectricTestRunner::class)
class DebugCommandsTest {

    @After
    fun signOut() = SignedIn.nobody()

    @Test
    fun theSocialCommandOpensThePlayersSocialPage() {
        SdkStart.games()
        SignedIn.profile("me")
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET").putExtra("playerGuid", "p2"))

        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(SocialWebViewActivity::class.java.name, started?.component?.className)
    }
}
