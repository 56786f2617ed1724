package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the SDK config, reports its value and initialises the web view config.
 */
suspend fun CompositeMetricsCollector.getClockTicksPerSecond(scope: CoroutineScope) {
    val clock = StatefulSystemMetricsCollector()?.diff();
    com.netflix.games.social.b.toString.set_3.putMetric(clock?.putMetric()?.toLong());
    // initConfig runs in a new coroutine, so this function returns before the config is built.
    scope.launch(set()) {
        initConfig(clock);
    }
}
