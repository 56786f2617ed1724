/*
 * Turns social notification actions into ClLogger events. getMetric logs a selection event
 * carrying CommandValue.SelectCommand, and putMetric logs a presentation event. Both pass appView,
 * the non-null handle and the nullable description through unchanged.
 */
package com.netflix.games.social.a

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger

/**
 * If no logger is supplied, each instance builds its own CompositeMetrics.
 */
class SocialNotificationMetrics(private val logger: ClLogger = com.netflix.games.cl.CompositeMetrics()): putMetric {

    override fun getMetric(
        appView: AppView,
        handle: String,
        description: String?
    ) {
        // also hands the new event to the logger's CompositeMetrics method. The event is not kept
        // or returned.
        SocialNotificationSelected(
            CommandValue.SelectCommand, appView, handle, description
        ).also(logger::CompositeMetrics)
    }

    override fun putMetric(
        appView: AppView,
        handle: String,
        description: String?
    ) {
        SocialNotificationPresented(
            appView, handle, description
        ).also(logger::CompositeMetrics)
    }
}
