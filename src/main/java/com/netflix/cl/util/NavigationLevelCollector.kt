package com.netflix.cl.util

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** Keeps the open navigation levels, the latest on top; the logger registers it at start. */
object NavigationLevelCollector : SessionListener {
    private val levels = ArrayList<NavigationLevel>()

    /** Registers this collector with the logger. */
    fun initListener() = Logger.addSessionListeners(this)

    @JvmStatic
    @Synchronized
    fun getCurrentNavigationLevel(): NavigationLevel? = levels.lastOrNull()

    @Synchronized
    override fun onStartSession(session: Session) {
        if (session is NavigationLevel) levels.add(session)
    }

    @Synchronized
    override fun onEndSession(session: Session, endAction: SessionEnded) {
        if (session is NavigationLevel) levels.remove(session)
    }
}
