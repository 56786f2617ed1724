package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN stands for a value this build does not know.
enum class StringScalarValue {
    UNKNOWN;

    val rawValue: String get() = name

    val value: String get() = name

    companion object {
        fun fromString(rawValue: String): StringScalarValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
