package app.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The debug settings' broadcast: the changed preferences are brought in again and logged. */
class SettingsReceiver(private val configurator: StartupConfigurator) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        configurator.migratePreferences()
        configurator.logPreferences()
    }
}
