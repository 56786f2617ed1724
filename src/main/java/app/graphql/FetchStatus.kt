package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN stands for a value this build does not know.
enum class FetchStatus {
    CURRENT, ABOVE_THRESHOLD, OTHER, UNKNOWN;

    val rawValue: String get() = name

    companion object {
        fun safeValueOf(rawValue: String): FetchStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
