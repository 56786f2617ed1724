package app.graphql

// A schema enum used as an operation input; its raw values are the constants' names.
enum class AppConfig {
    DEFAULT, UNKNOWN__;

    val rawValue: String get() = name
}
