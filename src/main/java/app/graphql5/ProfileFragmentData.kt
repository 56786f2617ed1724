/*
 * Immutable fragment data holding a required name, an optional meta connection and a required
 * profile, compared field by field. Its toString joins the three values with a prefix and two
 * separators that the companion decodes once when the class is first used.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class ProfileFragmentData(
    val name: String,
    val meta: EdgeConnection?,
    val profile: ContentData,
) : Fragment.Data {

    override fun hashCode(): Int {
        // Fields fold in declaration order as 31*result plus the next hash, with a null meta
        // counting as 0. For a name hash of 1, a null meta and a profile hash of 2, the result is
        // 31*(31*1+0)+2 = 963.
        var result = name.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + profile.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileFragmentData) return false
        if (name != other.name) return false
        if (meta != other.meta) return false
        if (profile != other.profile) return false

        return true
    }

    override fun toString(): String =
        StringBuilder(prefix)
            .append(name)
            .append(separator1)
            .append(meta)
            .append(separator2)
            .append(profile)
            .append(')')
            .toString()

    internal companion object {
        lateinit var separator2: String
        lateinit var prefix: String
        lateinit var nullMessageName: String
        lateinit var nullMessageProfile: String
        lateinit var separator1: String

        init {
            initStrings(init = false)
        }

        // Decodes the strings used by toString and the null checks.
        @JvmStatic
        fun initStrings(init: Boolean) {
            // Passing true runs the assignments twice, and all five strings end up assigned either
            // way.
            if (init) {
                initStrings(init = false)
            }

            separator2 = StringDecoder.decodeString("")
            prefix = StringDecoder.decodeString("")
            nullMessageName = StringDecoder.decodeString("")
            nullMessageProfile = StringDecoder.decodeString("")
            separator1 = StringDecoder.decodeString("")
        }
    }

}
