/*
 * Fragment data that groups a type name with four optional nested results. toString joins them
 * with separators from the companion, whose init runs initStrings before any of those strings can
 * be read.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class ItemSummaryData(
    val typename: String,
    val hero: CompositeFragmentData?,
    val author: FragmentPair?,
    val cover: ResultDataHolder?,
    val extra: TitledItemsFragmentData?
) : Fragment.Data {
    /**
     * With all four optional parts null, the text ends with the cover separator, null and a
     * closing parenthesis.
     */
    override fun toString(): String = toStringPrefix.toString()+ typename +
        toStringAfterTypename +hero + toStringAfterHero +author + toStringAfterAuthor +
        cover + toStringAfterCover +extra+')'

    companion object {
        lateinit var typenameMessage: String
        lateinit var toStringAfterCover: String
        lateinit var toStringAfterAuthor: String
        lateinit var toStringPrefix: String
        lateinit var toStringAfterHero: String
        lateinit var toStringAfterTypename: String

        init {
            initStrings(false)
        }

        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringAfterHero = decodeString("")
            typenameMessage = decodeString("")
            toStringPrefix = decodeString("")
            toStringAfterTypename = decodeString("")
            toStringAfterCover = decodeString("")
            toStringAfterAuthor = decodeString("")
        }

    }

}
