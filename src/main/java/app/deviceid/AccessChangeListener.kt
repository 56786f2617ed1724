package app.deviceid

/** Whether the device's ESN changed against the stored one (1) or not (2), by name for the log. */
internal enum class AccessChangeListener {
    UNKNOWN, CHANGED, UNCHANGED;

    companion object {
        fun nameOf(state: Int): String = entries.getOrNull(state)?.name ?: state.toString()
    }
}
