/*
 * Fragment value wrapping one optional EntityConnectionHolder; equality, hash and text form all
 * come from that single owner field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

public data class Wrapper(
  public val owner: EntityConnectionHolder?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wrapper) return false
        val that: Wrapper = other
        if (owner != that.owner) return false
        return true
    }

    override fun hashCode(): Int {
        // A null owner hashes to 0, so every Wrapper without an owner has the same hash and
        // compares equal.
        var i: Int = owner?.hashCode() ?: 0
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix)
        sb.append(owner)
        sb.append(')')
        return sb.toString()
    }

    public companion object {
        internal lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            // Passing true repeats the assignment through an inner call with false.
            if (z) initStrings(false)
            prefix = decodeString("")
        }
    }
}
