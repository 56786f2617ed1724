package app.zenvadex.db

/**
 * The result handlers of the queued cloud save requests, by queue name, waiting for their request to be
 * sent. Kept in memory: after a restart the queue holds requests that no handler waits for.
 */
class RemoteSync {
    private val handlers = LinkedHashMap<String, Any?>()

    @Synchronized
    fun send(queueName: String, handler: Any?) {
        handlers[queueName] = handler
    }

    @Synchronized
    fun fetch(queueName: String): Any? = handlers[queueName]

    /** The handler waiting under [queueName], or null. */
    fun find(queueName: String): Any? = fetch(queueName)

    @Synchronized
    fun remove(queueName: String) {
        handlers.remove(queueName)
    }

    @Synchronized
    fun count(): Int = handlers.size

    fun remoteCount(): Int = count()

    @Synchronized
    fun snapshot(): String = handlers.keys.toString()
}
