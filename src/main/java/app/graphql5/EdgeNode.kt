/*
 * Value type for a fragment made of an index, a size, an untyped payload and a PublicUserHolder.
 * equals compares the four fields in turn and stops at the first mismatch. hashCode folds them
 * into one Int with multiplier 31, and toString joins them with separators that the companion
 * decodes when the class loads.
 */
package app.graphql5

import app.hash.HashCombiner
import com.apollographql.apollo3.api.Fragment

public data class EdgeNode(
  @JvmField public val index: Int,
  @JvmField public val size: Int,
  @JvmField public val payload: Any,
  @JvmField public val meta: PublicUserHolder,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeNode) return false
        val that: EdgeNode = other
        if (index != that.index) return false
        if (size != that.size) return false
        if (payload != that.payload) return false
        if (meta != that.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var i: Int = index.hashCode()
        i = i * 31
        // The running value is passed with size and 31 to HashCombiner.combine, the payload hash
        // is added, and the sum is multiplied by 31. For index 2 the value passed in is 62, since
        // an Int hashes to itself.
        i = (HashCombiner.combine(size, i, 31) + payload.hashCode()) * 31
        return i + meta.hashCode()
    }

    override fun toString(): String {
        // The separators are lateinit; the companion init fills them through initStrings when the
        // class loads, before any instance can call toString.
        val sb: StringBuilder = StringBuilder(labelStart).append(index).append(sepA).append(size).append(sepD)
        sb.append(payload).append(sepC).append(meta)
        sb.append(')')
        return sb.toString()
    }

    public companion object {
        internal lateinit var sepC: String

        internal lateinit var labelStart: String

        internal lateinit var dMessage: String

        internal lateinit var sepD: String

        internal lateinit var cMessage: String

        internal lateinit var sepA: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            sepC = decodeString("")
            cMessage = decodeString("")
            labelStart = decodeString("")
            dMessage = decodeString("")
            sepA = decodeString("")
            sepD = decodeString("")
        }
    }
}
