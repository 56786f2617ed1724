package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class ScalarWrapper5 {
    UNKNOWN__;

    val rawValue: String get() = name

    companion object {
        fun fromRawValue(rawValue: String): ScalarWrapper5 = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
