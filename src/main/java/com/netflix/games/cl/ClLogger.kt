package com.netflix.games.cl

import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** The client logger as the SDK's features see it; [CompositeMetrics] hands everything to com.netflix.cl.Logger. */
interface ClLogger {
    /** Logs an event; returns its id. */
    fun CompositeMetrics(event: Event): Long?

    /** Logs an event; returns its id. */
    fun log(event: Event): Long?

    /** Starts a session; returns its id. */
    fun putMetric(session: Session): Long?

    /** Ends the session [ended] names. */
    fun putMetric(ended: SessionEnded): Boolean

    /** Logs a handled exception. */
    fun logException(throwable: Throwable): Long?
}
