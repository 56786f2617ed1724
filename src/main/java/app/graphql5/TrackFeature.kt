/*
 * Pairs an optional integer track id with an optional feature string. It is compared, hashed and
 * printed by both fields, with a prefix and separator set up in the companion.
 */
package app.graphql5

class TrackFeature(
    val trackId: Int?,
    val feature: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackFeature) return false

        if (trackId != other.trackId) return false
        if (feature != other.feature) return false
        return true
    }

    override fun hashCode(): Int {
        // A non-null Int hashes to itself and a null to 0. Track id 5 with a null feature gives 31
        // * 5 + 0 = 155.
        var result = trackId.hashCode()
        result = 31 * result + feature.hashCode()
        return result
    }

    override fun toString(): String {
        // Null fields print as the text null between the prefix and separator.
        return "$prefix$trackId$separator$feature)"
    }

    companion object {
        private lateinit var prefix: String
        private lateinit var separator: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // With reviseKeys true, a nested call with false runs before the two fields are
            // assigned again.
            if (reviseKeys) initStrings(false)
            prefix = EncodedStringAdapter.decodeString("")
            separator = EncodedStringAdapter.decodeString("")}
    }
}
