/*
 * Fragment data holding a required name and link plus an optional image; toString joins them with
 * separators set once by the companion init.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class NamedNode(
    val name: String,
    val image: AchievementEdge?,
    val link: AchievementStatusWrapper
) : Fragment.Data {
    /**
     * A null image shows as null; name and link are non-null, so only the image can print that
     * way.
     */
    override fun toString(): String = toStringPrefix.toString()+name+toStringAfterName+image+
        toStringAfterImage+link+')'

    companion object {
        lateinit var toStringAfterName: String
        lateinit var linkMessage: String
        lateinit var nameMessage: String
        lateinit var toStringAfterImage: String
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringAfterName = decodeString("")
            nameMessage = decodeString("")
            linkMessage = decodeString("")
            toStringAfterImage = decodeString("")
            toStringPrefix = decodeString("")
        }

    }

}
