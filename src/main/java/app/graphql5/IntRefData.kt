/*
 * Holds a fragment's count and optional item, with value equality over both fields.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class IntRefData(
    @JvmField val count: Int,
    @JvmField val item: VideoHolder?
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntRefData) return false
        if (count != other.count) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier: count 2 with a null item gives 31 * 2
        // + 0 = 62.
        var result = count.hashCode()
        result = 31 * result + (item?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "$prefix$count$suffix$item)"

    companion object {

        private val prefix = EncodedStringAdapter.decodeString("")

        private val suffix = EncodedStringAdapter.decodeString("")
    }
}
