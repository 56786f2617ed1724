/*
 * Root data of an Apollo query result, holding an optional home page section and an optional list
 * of global artwork assets whose elements may also be null. Equality compares both by value.
 * toString uses ListJoiner.join to append the asset list after the prefix and home page text, then
 * closes with a parenthesis.
 */
package app.graphql4

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Query

class HomePageData(
    val pinotGamesSdkHomePage: SectionListItem?,
    val globalAssets: List<ArtworkEntity?>?,
) : Query.Data {
    companion object {
        private var globalAssetsLabel = ""
        private var toStringPrefix = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            globalAssetsLabel = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageData) return false

        if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
        if (globalAssets != other.globalAssets) return false

        return true
    }

    override fun hashCode(): Int {
        // A null home page and a null asset list both contribute 0, so an instance with neither
        // hashes to 0.
        var result = pinotGamesSdkHomePage?.hashCode() ?: 0
        result = 31 * result + (globalAssets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        ListJoiner.join(StringBuilder(toStringPrefix).append(pinotGamesSdkHomePage)
            .append(globalAssetsLabel), globalAssets, ')')

}
