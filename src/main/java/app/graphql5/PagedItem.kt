/*
 * Fragment value holding a count and an optional AppInfo item. equals and hashCode use both
 * fields, and toString prints the count, a decoded separator and the item.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

public data class PagedItem(
  @JvmField public val count: Int,
  @JvmField public val item: AppInfo?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedItem) return false
        val that: PagedItem = other
        if (count != that.count) return false
        if (item != that.item) return false
        return true
    }

    override fun hashCode(): Int {
        var i: Int = count.hashCode()
        i = i * 31
        // Worked example: count 3 with a null item gives 3 * 31 + 0 = 93, since an Int hashes to
        // its own value.
        i = i + (item?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix)
        sb.append(count).append(suffix).append(item)
        sb.append(')')
        return sb.toString()
    }

    public companion object {
        internal lateinit var prefix: String

        internal lateinit var suffix: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            prefix = decodeString("")
            suffix = decodeString("")
        }
    }
}
