package app.graphql

import com.apollographql.apollo3.api.EnumType

// A schema enum; its raw values are the constants' names, UNKNOWN stands for a value this build does not know.
enum class DiscoveryPlayMode {
    DEFAULT, UNKNOWN;

    val value: String get() = name

    val rawValue: String get() = name

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), values().map { it.value })

        fun type(): EnumType = type

        fun safeValueOf(rawValue: String): DiscoveryPlayMode = values().firstOrNull { it.value == rawValue } ?: UNKNOWN
    }
}
