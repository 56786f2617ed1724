/*
 * Wraps a single non-null id string and gives it value semantics. Two instances with equal ids are
 * equal and hash alike, and toString combines the companion's toStringPrefix with the id.
 */
package app.graphql4

import app.text.ToStringHelper

class IdArgument(private val id: String) {
    fun getId(): String = id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdArgument) return false
        if (id != other.id) return false
        return true
    }

    /**
     * The hash is the id's own String hash, so an id of "a" hashes to 97.
     */
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = ToStringHelper.appendTo(StringBuilder(toStringPrefix), id, ')').toString()
    companion object {
        internal var nullMessage: String = ""
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            nullMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
