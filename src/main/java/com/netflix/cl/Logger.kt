package com.netflix.cl

import com.netflix.cl.model.ContextType
import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.envelope.CompactConsolidatedLoggingEnvelope
import com.netflix.cl.model.envelope.RemovedContext
import com.netflix.cl.model.envelope.ReverseDelta
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The client logger. It keeps the open contexts and sessions, numbers every context, session and
 * event, and puts the logged events in envelopes: each envelope holds the state (contexts, open
 * sessions and the batch's events) and one reverse delta per event that removes it again. An envelope
 * goes to the event sender once [BATCH_SIZE] events wait or on [flush]; until a sender is set and
 * the logger is started, events wait.
 */
object Logger {
    /** Lets Kotlin callers write Logger.INSTANCE as Java callers do. */
    val INSTANCE: Logger get() = this

    const val BATCH_SIZE = 50

    @Volatile
    var isDisabled: Boolean = true
        private set

    private var sequence = 0L
    private val state = TreeMap<Long, ContextType>()
    private val sessions = HashMap<Long, Session>()
    private val pending = ArrayList<Event>()
    private val listeners = CopyOnWriteArrayList<SessionListener>()
    private var eventSender: EventSender? = null

    /** How many logged events wait for the next envelope. */
    val pendingCount: Int
        @Synchronized get() = pending.size

    @Synchronized
    fun start(platform: Platform) {
        Platform.setPlatform(platform)
        if (NavigationLevelCollector !in listeners) listeners.add(NavigationLevelCollector)
        isDisabled = false
        Platform.getLocalLogger().debug("Logger started")
    }

    @Synchronized
    fun setEventSender(sender: EventSender?) {
        eventSender = sender
        if (pending.size >= BATCH_SIZE) flush()
    }

    fun addSessionListeners(vararg sessionListeners: SessionListener) {
        listeners.addAllAbsent(sessionListeners.toList())
    }

    private fun nextId(item: ContextType): Long {
        val id = ++sequence
        item.id = id
        return id
    }

    /** Adds a context; an exclusive one replaces the open context of its class. Returns its id. */
    @Synchronized
    fun addContext(context: CLContext?): Long? {
        if (context == null) return null
        if (context is Exclusive) {
            state.entries.removeIf { it.value is CLContext && it.value.javaClass == context.javaClass }
        }
        val id = nextId(context)
        state[id] = context
        return id
    }

    /** Removes the open context of this class, if any. */
    @Synchronized
    fun removeExclusiveContext(kind: Class<out CLContext>): Boolean =
        state.entries.removeIf { it.value.javaClass == kind }

    @Synchronized
    fun removeContext(id: Long?): Boolean = id != null && state.remove(id) != null

    @Synchronized
    fun startSession(session: Session?): Long? {
        if (session == null) return null
        if (session is Exclusive) getExclusiveSession(session.sessionName)?.let { endSession(it.id) }
        val id = nextId(session)
        state[id] = session
        sessions[id] = session
        listeners.forEach { it.onStartSession(session) }
        return id
    }

    /** Ends the session with this id; its end is logged as an event. */
    @Synchronized
    fun endSession(id: Long?): Boolean {
        val session = sessions[id ?: return false] ?: return false
        return endSession(SessionEnded(session))
    }

    /** Ends the session that [ended] names, logging [ended] as how it ended. */
    @Synchronized
    fun endSession(ended: SessionEnded?): Boolean {
        val session = ended?.trackedSession ?: return false
        if (sessions.remove(session.id) == null) return false
        logEvent(ended)
        state.remove(session.id)
        listeners.forEach { it.onEndSession(session, ended) }
        return true
    }

    @Synchronized
    fun getExclusiveSession(name: String?): Session? =
        sessions.values.lastOrNull { it is Exclusive && (it.sessionName == name || it.types.firstOrNull() == name) }

    fun existExclusiveSession(name: String?): Boolean = getExclusiveSession(name) != null

    /** Logs an event and returns its id. */
    @Synchronized
    fun logEvent(event: Event?): Long? {
        if (event == null) return null
        val id = nextId(event)
        pending.add(event)
        if (pending.size >= BATCH_SIZE) flush()
        return id
    }

    /** Logs an event and sends it at once, with what waits before it. */
    @Synchronized
    fun logPriorityEvent(event: Event?, path: String?): Long? {
        Platform.getLocalLogger().debug("priority event for %s", path)
        val id = logEvent(event)
        flush()
        return id
    }

    /** Sends the waiting events in one envelope, when the logger runs and has a sender. */
    @JvmStatic
    @Synchronized
    fun flush() {
        val sender = eventSender
        if (isDisabled || sender == null || pending.isEmpty()) return
        val envelopeState = TreeMap<Long, ContextType>(state)
        val deltas = pending.map { event ->
            envelopeState[event.id] = event
            ReverseDelta().apply { add(RemovedContext(event)) }
        }
        pending.clear()
        sender.send(CompactConsolidatedLoggingEnvelope(envelopeState, deltas))
    }
}
