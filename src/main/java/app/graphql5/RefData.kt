/*
 * Wraps one optional DeepLinkData as Apollo fragment data, with equality, hashing and text form
 * all based on that single value. Its text label is decoded when the companion loads and again on
 * each initStrings call.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class RefData(
    val ref: DeepLinkData?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RefData) return false

        if (ref != other.ref) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so a RefData with no ref
        // hashes to 0.
        return ref.hashCode()
    }

    override fun toString(): String = buildString {
        append(refPrefix)
        append(ref)
        append(')')
    }

    companion object {
        @JvmField
        var refPrefix: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            refPrefix = EncodedStringAdapter.decodeString("")
        }
    }
}
