/*
 * Maps a raw string to the matching ItemData entry, falling back to UNRECOGNIZED when none
 * matches.
 */
package app.graphql

class RawValueEnumC private constructor() {
    fun fromRawValue(rawValue: String): ItemData {
        for (enumValue in ItemData.values()) {
            if (enumValue.rawValue == rawValue) {
                return enumValue
            }
        }
        return ItemData.UNRECOGNIZED
    }
}
