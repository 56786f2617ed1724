package app.graphql

import com.apollographql.apollo3.api.EnumType

// A schema enum; its raw values are the constants' names, UNRECOGNIZED stands for a value this build does not know.
enum class CommentType {
    UNRECOGNIZED;

    val rawValue: String get() = name

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), values().map { it.rawValue })

        fun type(): EnumType = type

        fun fromRawValue(rawValue: String): CommentType = values().firstOrNull { it.rawValue == rawValue } ?: UNRECOGNIZED
    }
}
