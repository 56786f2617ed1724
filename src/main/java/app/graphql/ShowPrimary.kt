package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN stands for a value this build does not know.
enum class ShowPrimary {
    UNKNOWN;

    val rawValue: String get() = name
}
