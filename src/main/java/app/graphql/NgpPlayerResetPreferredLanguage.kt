package app.graphql

import com.apollographql.apollo3.api.EnumType

// A schema enum; its raw values are the constants' names, UNKNOWN__ stands for a value this build does not know.
enum class NgpPlayerResetPreferredLanguage {
    UNKNOWN__;

    val rawValue: String get() = name

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), values().map { it.rawValue })

        fun type(): EnumType = type
    }
}
