package app.graphql

// A schema enum; its raw values are the constants' names, FALLBACK stands for a value this build does not know.
enum class ContentType {
    DEFAULT, FALLBACK;

    val rawValue: String get() = name

    companion object {
        fun fromRawValue(rawValue: String): ContentType = values().firstOrNull { it.rawValue == rawValue } ?: FALLBACK
    }
}
