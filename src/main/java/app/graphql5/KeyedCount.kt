/*
 * Fragment data with a key, count, label and optional hint, rendered by toString with separators
 * held in the companion.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class KeyedCount(
    val key: String,
    val count: Int,
    val label: String,
    val hint: String?
) : Fragment.Data {
    /**
     * For KeyedCount("a", 3, "b", null) the result is prefix, a, key separator, 3, count
     * separator, b, label separator, null and a closing parenthesis.
     */
    override fun toString(): String = toStringPrefix.toString()+key+
        toStringAfterKey+count+ toStringAfterCount +label+ toStringAfterLabel +
        hint + ')'

    companion object {
        lateinit var toStringAfterLabel: String
        lateinit var toStringAfterKey: String
        lateinit var labelMessage: String
        lateinit var toStringAfterCount: String
        lateinit var keyMessage: String
        lateinit var toStringPrefix: String

        init { initStrings(false) }

        /**
         * Reading any of these fields before this runs throws
         * UninitializedPropertyAccessException; the companion init runs it on first access.
         */
        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringAfterLabel = decodeString("")
            toStringAfterKey = decodeString("")
            toStringAfterCount = decodeString("")
            keyMessage = decodeString("")
            labelMessage = decodeString("")
            toStringPrefix = decodeString("")
        }

    }

}
