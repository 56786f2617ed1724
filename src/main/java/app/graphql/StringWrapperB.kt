package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class StringWrapperB {
    UNKNOWN__;

    val rawValue: String get() = name

    val value: String get() = name

    companion object {
        fun parse(rawValue: String): StringWrapperB = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
