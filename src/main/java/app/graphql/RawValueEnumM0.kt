/*
 * Looks up the NestedRecord entry whose rawValue equals the given string exactly, else returns
 * UNRECOGNIZED.
 */
package app.graphql

class RawValueEnumM0 private constructor() {
    fun fromRawValue(rawValue: String): NestedRecord {
        for (enumValue in NestedRecord.values()) {
            if (enumValue.rawValue == rawValue) {
                return enumValue
            }
        }
        return NestedRecord.UNRECOGNIZED
    }
}
