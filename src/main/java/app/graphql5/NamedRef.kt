/*
 * Fragment value with a code, a label and an optional SectionHolder link. equals checks code,
 * label and link in that order, hashCode starts from the code hash, and toString lists the three
 * fields between decoded separators.
 */
package app.graphql5

import app.hash.HashCombiner2
import com.apollographql.apollo3.api.Fragment

public data class NamedRef(
  @JvmField public val code: String,
  @JvmField public val label: String,
  @JvmField public val link: SectionHolder?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedRef) return false
        val that: NamedRef = other
        if (code != that.code) return false
        if (label != that.label) return false
        if (link != that.link) return false
        return true
    }

    override fun hashCode(): Int {
        var i: Int = code.hashCode()
        i = i * 31
        // The running value, already multiplied by 31, is passed with the label to
        // HashCombiner2.combine. The link hash is then added, or 0 when link is null, so two refs
        // without a link differ in hash only through code and label.
        i = HashCombiner2.combine(label, i, 31)
        i = i + (link?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix).append(code).append(sepA).append(label)
        sb.append(sepB).append(link).append(')')
        return sb.toString()
    }

    public companion object {
        internal lateinit var bMessage: String

        internal lateinit var sepA: String

        internal lateinit var sepB: String

        internal lateinit var aMessage: String

        internal lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            prefix = decodeString("")
            sepA = decodeString("")
            aMessage = decodeString("")
            sepB = decodeString("")
            bMessage = decodeString("")
        }
    }
}
