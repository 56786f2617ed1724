/*
 * Forwards each call to the shared Logger: events and session starts return the Long? the logger
 * gives back, session ends its Boolean, and a handled throwable goes to ExtLogger as an error
 * built under the name handledException.
 */
package com.netflix.games.cl

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.ExtCLUtils

/** The [ClLogger] over the shared com.netflix.cl.Logger. */
class CompositeMetrics : ClLogger {
    /**
     * Does the same as log: both pass the event to Logger.logEvent.
     */
    override fun CompositeMetrics(event: Event): Long? = Logger.logEvent(event)

    override fun log(event: Event): Long? = Logger.logEvent(event)

    override fun putMetric(session: Session): Long? = Logger.startSession(session)

    override fun putMetric(ended: SessionEnded): Boolean = Logger.endSession(ended)

    override fun logException(throwable: Throwable): Long? =
        ExtLogger.logError(ExtCLUtils.toError("handledException", throwable))
}
