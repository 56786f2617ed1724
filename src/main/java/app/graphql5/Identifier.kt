/*
 * Wraps a single string id, with equality, hashing and toString all derived from it, so two
 * Identifiers with the same id behave as the same map key. The toString label is decoded into the
 * companion when the class loads.
 */
package app.graphql5

class Identifier(
    val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Identifier) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = buildString {
        append(idPrefix)
        append(id)
        append(')')
    }

    companion object {
        @JvmField
        var idMessage: String = ""
        @JvmField
        var idPrefix: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            idMessage = EncodedStringAdapter.decodeString("")
            idPrefix = EncodedStringAdapter.decodeString("")
        }
    }
}
