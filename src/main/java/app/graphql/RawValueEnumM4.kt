/*
 * Scans ActionType entries in declaration order and returns the first whose rawValue matches
 * exactly, or UNRECOGNIZED; getEnumType returns ActionType.type.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

class RawValueEnumM4 private constructor() {
    fun fromRawValue(rawValue: String): ActionType {
        for (enumValue in ActionType.values()) {
            if (enumValue.rawValue == rawValue) {
                return enumValue
            }
        }
        return ActionType.UNRECOGNIZED
    }

    fun getEnumType(): EnumType {
        return ActionType.type
    }
}
