package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class ImageFormat {
    DEFAULT, UNKNOWN__;

    val rawValue: String get() = name

    val value: String get() = name

    companion object Parser {
        fun parse(rawValue: String): ImageFormat = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
