/*
 * Apollo Query.Data holder for a response with one optional UpiHandleResult field, and equality
 * and hashing use that field alone. Its companion prefix comes from UpiHandleResult.decryptString,
 * the helper every class here calls, and is set when the class initializes.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class UpiHandleData(
    val upiHandleAvailability: UpiHandleResult?,
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiHandleData) return false
        if (upiHandleAvailability != other.upiHandleAvailability) return false
        return true
    }

    /**
     * A missing result hashes to 0.
     */
    override fun hashCode(): Int = upiHandleAvailability?.hashCode() ?: 0

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@UpiHandleData.upiHandleAvailability)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
