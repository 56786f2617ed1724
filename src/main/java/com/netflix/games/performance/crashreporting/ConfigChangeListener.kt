package com.netflix.games.performance.crashreporting

/** Hears the crash reporter's configuration change (foreground, player id...). */
fun interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}
