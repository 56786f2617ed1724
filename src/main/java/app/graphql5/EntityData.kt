/*
 * Holds one nullable typed entity as Apollo fragment data and prints it as a decoded prefix, the
 * entity, then a closing parenthesis.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class EntityData(
    val entity: TypedPinotUIEntity?
) : Fragment.Data {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        // A null entity prints as the text null, because StringBuilder.append(Any?) writes that
        // for null.
        append(entity)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String


        /**
         * Runs when the class is first loaded, before any toString call can read the prefix.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
