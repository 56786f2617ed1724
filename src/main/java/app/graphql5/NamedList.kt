/*
 * Fragment value pairing a list of ProfileHolder items with a name. equals and hashCode use both
 * fields, and toString writes the name, then leaves the items and the closing parenthesis to
 * ListJoiner.finish.
 */
package app.graphql5

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Fragment

public data class NamedList(
  @JvmField public val items: List<ProfileHolder>,
  @JvmField public val name: String,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedList) return false
        val that: NamedList = other
        if (name != that.name) return false
        if (items != that.items) return false
        return true
    }

    override fun hashCode(): Int {
        var i: Int = name.hashCode()
        // The name comes first, then the items. With a name hash of 5 and an items hash of 7, the
        // result is 5 * 31 + 7 = 162. Lists with equal elements in the same order give the same
        // items hash, so equal values hash alike.
        i = i * 31
        i = i + items.hashCode()
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix).append(name).append(sepA)
        return ListJoiner.finish(sb, items, ')')
    }

    public companion object {
        internal lateinit var prefix: String

        internal lateinit var itemsMessage: String

        internal lateinit var nameMessage: String

        internal lateinit var sepA: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            nameMessage = decodeString("")
            sepA = decodeString("")
            itemsMessage = decodeString("")
            prefix = decodeString("")
        }
    }
}
