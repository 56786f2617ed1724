/*
 * Immutable fragment data for a record with a required id, title and url, three optional values of
 * any type and an optional count, compared and hashed over all seven fields. toString lists the
 * fields in declaration order between a prefix and six separators held in the companion, which
 * decodes them when the class first loads.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class RecordFragmentData(
    val id: String,
    val title: String,
    val payload: Any?,
    val url: String,
    val extra: Any?,
    val meta: Any?,
    val count: Int?,
) : Fragment.Data {

    override fun hashCode(): Int {
        // Each step computes 31*result plus the next field's hash, with any null field adding 0,
        // so reordering these lines changes every hash value. equals checks the same seven fields,
        // so equal records always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordFragmentData) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (payload != other.payload) return false
        if (url != other.url) return false
        if (extra != other.extra) return false
        if (meta != other.meta) return false
        if (count != other.count) return false

        return true
    }

    /**
     * The separator letters do not follow output order: after id come B, C, F, D, E and G. To
     * change the text that follows a given field, find its separator by position here, not by its
     * letter.
     */
    override fun toString(): String =
        StringBuilder(prefix)
            .append(id)
            .append(separatorB)
            .append(title)
            .append(separatorC)
            .append(payload)
            .append(separatorF)
            .append(url)
            .append(separatorD)
            .append(extra)
            .append(separatorE)
            .append(meta)
            .append(separatorG)
            .append(count)
            .append(')')
            .toString()

    internal companion object {
        lateinit var separatorB: String
        lateinit var separatorC: String
        lateinit var separatorD: String
        lateinit var separatorE: String
        lateinit var separatorF: String
        lateinit var separatorG: String
        lateinit var nullMessageA: String
        lateinit var nullMessageB: String
        lateinit var nullMessageD: String
        lateinit var prefix: String

        init {
            initStrings(init = false)
        }

        // Decodes the strings used by toString and the null checks.
        @JvmStatic
        fun initStrings(init: Boolean) {
            // With true the body runs twice, and either way all ten strings end up assigned.
            if (init) {
                initStrings(init = false)
            }

            separatorC = StringDecoder.decodeString("")
            separatorD = StringDecoder.decodeString("")
            separatorB = StringDecoder.decodeString("")
            separatorE = StringDecoder.decodeString("")
            separatorG = StringDecoder.decodeString("")
            nullMessageA = StringDecoder.decodeString("")
            nullMessageB = StringDecoder.decodeString("")
            nullMessageD = StringDecoder.decodeString("")
            prefix = StringDecoder.decodeString("")
            separatorF = StringDecoder.decodeString("")
        }
    }

}
