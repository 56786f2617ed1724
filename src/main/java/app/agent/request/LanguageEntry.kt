package app.agent.request

/** Names a request in the agent's log lines. */
class LanguageEntry(private val prefix: String?) {
    companion object {
        @JvmStatic
        fun describe(entry: LanguageEntry, request: Any?): String =
            (entry.prefix ?: "") + (request?.javaClass?.simpleName ?: "")
    }
}
