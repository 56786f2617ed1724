package app.trace

import app.perf.StatsListener

/** The policy every trace spec uses. */
enum class DefaultOwners : StatsListener {
    DEFAULT,
}
