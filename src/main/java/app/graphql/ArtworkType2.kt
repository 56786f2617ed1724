package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN stands for a value this build does not know.
enum class ArtworkType2 {
    UNKNOWN;

    val value: String get() = name

    val rawValue: String get() = name

    companion object {
        fun fromRaw(rawValue: String): ArtworkType2 = values().firstOrNull { it.value == rawValue } ?: UNKNOWN
    }
}
