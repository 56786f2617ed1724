/*
 * Holds id, name, optional owner, description and url as Apollo fragment data, with a hand-written
 * hashCode and a toString built from pieces the companion decodes once.
 */
package app.graphql5

import b.ToStringHelper
import com.apollographql.apollo3.api.Fragment

data class ViewerData(
    val id: String,
    val name: String,
    val owner: ContentArtworkWrapper?,
    val description: String?,
    val url: String?,
) : Fragment.Data {
    /**
     * Combines the five fields by multiplying by 31 and adding each next hash, a null field
     * counting as 0, so objects equal under the generated equals get the same hash. For id hash 1,
     * name hash 2 and all optional fields null: 1*31+2 = 33, then 33*31 = 1023, 1023*31 = 31713,
     * 31713*31 = 983103; larger values wrap around in Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ToStringHelper.appendTo(StringBuilder().append(toStringPrefix).append(id).append(toStringSeparator1).append(name).append(toStringSeparator2).append(owner).append(toStringSeparator3).append(description).append(toStringSeparator4), url, ')')


    companion object {
        private lateinit var toStringSeparator1: kotlin.String
        private lateinit var toStringPrefix: kotlin.String
        private lateinit var toStringSeparator2: kotlin.String
        private lateinit var toStringSeparator3: kotlin.String
        private lateinit var nullCheckMessageA: kotlin.String
        lateinit var nullCheckMessageB: kotlin.String
        private lateinit var toStringSeparator4: kotlin.String

        // Decodes the text pieces used by toString
        @JvmStatic
        fun initStrings(isInitializing: Boolean = false) {
            if (isInitializing) initStrings()
            nullCheckMessageA = EncodedStringAdapter.decodeString("")
            toStringSeparator1 = EncodedStringAdapter.decodeString("")
            toStringSeparator2 = EncodedStringAdapter.decodeString("")
            nullCheckMessageB = EncodedStringAdapter.decodeString("")
            toStringSeparator4 = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            toStringSeparator3 = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
