package app.graphql

// A schema enum; its raw values are the constants' names, FALLBACK stands for a value this build does not know.
enum class FilterMode {
    FALLBACK;

    val rawValue: String get() = name
}
