/*
 * Maps a raw string to its CommentType by exact, case-sensitive comparison, returns UNRECOGNIZED
 * for unknown values, and exposes the enum's type.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

class RawValueEnumD private constructor() {
    fun fromRawValue(rawValue: String): CommentType {
        for (enumValue in CommentType.values()) {
            if (enumValue.rawValue == rawValue) {
                return enumValue
            }
        }
        return CommentType.UNRECOGNIZED
    }

    fun getEnumType(): EnumType {
        return CommentType.type
    }
}
