/*
 * Handles broadcast intents by action. One action reads an id extra and asks the
 * AchievementManager to unlock that achievement, then logs the returned status and achievement.
 * Another action calls the manager's showAchievementsPanel. Both run on an IO coroutine, and any
 * other action is ignored.
 */
package app.achievements

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionReceiver(private val manager: AchievementManager) : BroadcastReceiver() {
    companion object {
        private val logTag = StringDecoder.decode("")

        private val startMessage = StringDecoder.decode("")
        private val startMessagePrefix = StringDecoder.decode("")

        private val resultPrefix = StringDecoder.decode("")
        private val resultSeparator = StringDecoder.decode("")

        private val fetchAction = StringDecoder.decode("")
        private val extraKeyName = StringDecoder.decode("")

        private val resetAction = StringDecoder.decode("")
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            fetchAction -> {
                // The !! throws NullPointerException on the calling thread when the intent lacks
                // this extra, before any coroutine is launched.
                val id = intent.getStringExtra(extraKeyName)!!
                // Each broadcast creates a fresh CoroutineScope that nothing cancels, so onReceive
                // returns at once and the unlock finishes in the background.
                CoroutineScope(Dispatchers.IO).launch {
                    DebugLog.log(StringBuilder(startMessagePrefix), id, logTag)
                    val achievement = manager.unlockAchievement(id)
                    Log.debug(logTag, "$resultPrefix${achievement.status}$resultSeparator${achievement.achievement}")
                }
            }
            resetAction -> CoroutineScope(Dispatchers.IO).launch {
                Log.debug(logTag, startMessage)
                manager.showAchievementsPanel()
            }
            else -> Unit
        }
    }
}
