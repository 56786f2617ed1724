/*
 * Pairs a page-info header with a non-null list of node wrappers as Apollo fragment data. Both
 * fields are compared and hashed by value and printed through strings the companion sets up on
 * first load.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class EdgeList(
    val header: PageInfoHolder,
    val items: List<NodeWrapper>
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeList) return false
        if (this.header != other.header) return false
        // Item lists match only when they hold equal elements in the same order.
        if (this.items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.header.hashCode()
        result = 31 * result + this.items.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(prefixHeader)
        .append(this.header)
        .append(separatorHeader)
        .append(this.items)
        .append(')')
        .toString()

    companion object {
        lateinit var separatorHeader: String

        lateinit var headerMessage: String

        lateinit var itemsMessage: String

        lateinit var prefixHeader: String

        // With true it first calls itself with false, so the four assignments run twice. The init
        // block passes false, so they run once.
        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            separatorHeader = EncodedStringAdapter.decodeString("")
            headerMessage = EncodedStringAdapter.decodeString("")
            itemsMessage = EncodedStringAdapter.decodeString("")
            prefixHeader = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
