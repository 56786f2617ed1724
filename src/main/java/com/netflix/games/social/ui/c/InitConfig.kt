/*
 * Builds a web view config from optional data, the platform's long animation duration and the game
 * play session id, then logs it and hands it on.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.wtf

import kotlin.collections.emptyList

/**
 * Builds the web view config and hands it to the builder.
 * @see com.netflix.games.social.ui.webview.CompositeMetricsCollectorBuilder
 */
suspend fun CompositeMetricsCollector.initConfig(data: wtf.set?) {
    // When data is null, the first two arguments are null, and the list argument is always empty.
    val config = com.netflix.games.social.ui.webview.getMetric(
            data?.putMetric(),
            data?.diff()?.set(),
            diff.resources.getInteger(android.R.integer.config_longAnimTime),
            emptyList(),
            NetflixPlatformProvider.getGamePlaySessionId()
    );
    Log.getMetric("nf_socialUiAgentImpl", "initConfig: $config")
    // The safe call skips the hand-off when CompositeMetrics is null.
    CompositeMetrics?.getMetric(config);
}
