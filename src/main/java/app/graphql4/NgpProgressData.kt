/*
 * Apollo Query.Data holder for a required list of ProgressSlot entries. Equality and hashing defer
 * to the List's element-by-element contract, so order matters and two empty lists are equal.
 * toString passes the prefix builder, the list and ')' to ListJoiner.join.
 */
package app.graphql4

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Query

class NgpProgressData(
    val ngpProgress_slots: List<ProgressSlot>,
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressData) return false
        if (ngpProgress_slots != other.ngpProgress_slots) return false
        return true
    }

    override fun hashCode(): Int = ngpProgress_slots.hashCode()

    override fun toString(): String = ListJoiner.join(
        StringBuilder(toStringPrefix), ngpProgress_slots, ')',
    )

    companion object {
        private lateinit var slotsParamName: String
        private lateinit var toStringPrefix: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    slotsParamName=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
