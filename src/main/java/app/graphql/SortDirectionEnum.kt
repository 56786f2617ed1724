/*
 * Looks up a ContentType entry by raw string, returning ContentType.FALLBACK when nothing matches.
 * The companion assigns rawValueKey on first use.
 */
package app.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

class SortDirectionEnum private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    // Unrecognized raw values map to the fallback entry.
    fun fromRawValue(rawValue: String): ContentType = ContentType.values().firstOrNull {
        it.rawValue == rawValue
    } ?: ContentType.FALLBACK

    companion object {
        var rawValueKey: String = ""

        init {
            initStrings(false)
        }

        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            rawValueKey = PlatformDecodingUtils.decodeString("")
        }
    }
}
