/*
 * Fragment data with a required count and two optional nested objects. Values are compared and
 * hashed by field and printed with strings the companion decodes on first load.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class Tally(
    val count: Int,
    val first: VideoHolder2?,
    val second: ServiceEndpoint?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tally) return false
        if (this.count != other.count) return false
        if (this.first != other.first) return false
        if (this.second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: count 2 with both objects null gives (31 * 2 + 0) * 31 + 0 = 1922.
        var result = this.count.hashCode()
        result = 31 * result + (this.first?.hashCode() ?: 0)
        result = 31 * result + (this.second?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the prefix, the count, a separator, first, a second separator, second and a closing
     * parenthesis; null objects print as null.
     */
    override fun toString(): String = StringBuilder(prefixCount)
            .append(this.count)
            .append(separatorCount)
            .append(this.first)
            .append(separatorFirst)
            .append(this.second)
            .append(')')
            .toString()

    companion object {
        lateinit var separatorFirst: String

        lateinit var prefixCount: String

        lateinit var separatorCount: String

        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            separatorFirst = EncodedStringAdapter.decodeString("")
            prefixCount = EncodedStringAdapter.decodeString("")
            separatorCount = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
