package com.netflix.cl

import com.netflix.cl.model.Error
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed

/** Shortcuts over [Logger]: ending exclusive actions by name, logging errors. */
object ExtLogger {
    /** Lets Kotlin callers write ExtLogger.INSTANCE as Java callers do. */
    val INSTANCE: ExtLogger get() = this

    fun endExclusiveAction(name: String?): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(SessionEnded(session))
    }

    fun cancelExclusiveAction(name: String?): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(SessionCanceled(session))
    }

    fun failedExclusiveAction(name: String?, error: String?): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(ActionFailed(session, error))
    }

    fun logError(error: Error?): Long? =
        error?.let { Logger.logEvent(ExceptionOccurred(false, it.toJSONObject().toString())) }

    /** Sends what waits, so that nothing logged before the reset goes out with what follows. */
    fun reinitForVppa() = Logger.flush()
}
