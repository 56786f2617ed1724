package app.graphql

import com.apollographql.apollo3.api.EnumType

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class EnumValue {
    UNKNOWN__;

    val rawValue: String get() = name

    companion object EnumValueFactory {
        val type: EnumType = EnumType(StringDecoder.decode(""), values().map { it.rawValue })

        fun type(): EnumType = type

        fun fromRawValue(rawValue: String): EnumValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
