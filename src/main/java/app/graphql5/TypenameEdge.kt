/*
 * Links a required type name to a required NamedRef section edge. equals and hashCode cover both,
 * and toString joins them with companion text set up when the class is first used.
 */
package app.graphql5

class TypenameEdge(
    val typename: String,
    val pinotSectionEdge: NamedRef,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypenameEdge) return false

        if (typename != other.typename) return false
        // The edge is compared with the NamedRef's own equals, so the result depends on how that
        // class defines equality.
        if (pinotSectionEdge != other.pinotSectionEdge) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Both fields are non-null here, so no 0 stands in for a missing value. The result is 31
        // times the type name's hash plus the edge's hash.
        result = 31 * result + pinotSectionEdge.hashCode()
        return result
    }

    override fun toString(): String {
        return "$prefix$typename$separator$pinotSectionEdge)"
    }

    companion object {
        private lateinit var prefix: String
        private lateinit var separator: String
        private lateinit var typenameNullMessage: String
        private lateinit var edgeNullMessage: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // A true flag triggers one nested pass with false, after which all four fields are
            // reassigned.
            if (reviseKeys) initStrings(false)
            prefix = EncodedStringAdapter.decodeString("")
            separator = EncodedStringAdapter.decodeString("")
            typenameNullMessage = EncodedStringAdapter.decodeString("")
            edgeNullMessage = EncodedStringAdapter.decodeString("")}
    }
}
