package app.graphql5

import com.apollographql.apollo3.api.Fragment

class ItemData2(
    val item: KeyedUrl?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemData2) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int = item?.hashCode() ?: 0

    override fun toString(): String = toStringPrefix + item + ')'

    companion object {
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Loads the encoded string constants; passing true runs the load a second time.
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }
    }
}
