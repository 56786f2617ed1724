/*
 * Runs GameExample on a started SDK with a plain activity and a byte payload, collecting its text
 * reports. After idling the main looper, the test expects that the menu button was reported as
 * shown.
 */
package com.netflix.NGP.IntoTheBreach

import android.app.Activity
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameExampleTest {

    @Test
    fun theGamesPartRunsOnTheStartedSdk() {
        SdkStart.games()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reports = CopyOnWriteArrayList<String>()
        GameExample(activity) { reports.add(it) }.run("level 3".toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reports.contains("menu button shown"))
    }
}
