/*
 * Converts a raw string into an AccessGateState, with the first exact match in declaration order
 * winning and UNRECOGNIZED covering anything else. It also exposes the enum's type.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

class RawValueEnumN8 private constructor() {
    fun fromRawValue(rawValue: String): AccessGateState {
        for (enumValue in AccessGateState.values()) {
            if (enumValue.rawValue == rawValue) {
                return enumValue
            }
        }
        return AccessGateState.UNRECOGNIZED
    }

    fun getEnumType(): EnumType {
        return AccessGateState.type
    }
}
