package app.graphql

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class ScalarConstants {
    DEFAULT, UNKNOWN__;

    val rawValue: String get() = name

    companion object
}
