/*
 * Pairs two nullable Slot values and prints them as the prefix, first, separator, second, then a
 * closing parenthesis.
 */
package app.alrenex

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

data class SlotPair(
    val first: Slot?,
    val second: Slot?,
) {

    /**
     * A null slot prints as "null", because string templates convert null that way.
     */
    override fun toString(): String = "$prefix$first$separator$second)"

    companion object {
        lateinit var separator: String
        lateinit var prefix: String

        init {
            initStrings()
        }

        fun initStrings(shouldInit: Boolean = false) {
            if (shouldInit) initStrings(false)
            separator = SlotSingleQueryAlt.xorText("")
            prefix = SlotSingleQueryAlt.xorText("")
        }

    }
}
