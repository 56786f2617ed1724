/*
 * Carries a fragment result of six fields: key and title, which are non-null, and subtitle, owner,
 * meta and stats, which are nullable. equals and hashCode cover all six fields in declaration
 * order, so equal instances hash alike. Nested owner, meta and stats objects take part through
 * their own equals, hashCode and toString. Labels for toString are companion lateinit properties
 * that the init block fills through initStrings.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class ItemData(
    val key: String,
    val title: String,
    val subtitle: String?,
    val owner: TrackFeature?,
    val meta: HeadlineSectionRef?,
    val stats: Connection?,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemData) return false
        // key and title cannot be null. For the last four fields, two nulls compare equal.
        if (key != other.key) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (owner != other.owner) return false
        if (meta != other.meta) return false
        if (stats != other.stats) return false
        return true
    }

    override fun hashCode(): Int {
        // key needs no null guard because it is non-null. Each later field multiplies by 31 and
        // adds its hash, or 0 for null. Example with only key and title set: (31·key.hashCode() +
        // title.hashCode()) · 923521, because the four nulls each multiply by 31 and add 0.
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (stats?.hashCode() ?: 0)
        return result
    }

    @Suppress("LocalVariableName", "GrazieInspection")
    override fun toString(): String {
        return buildString {
            // Appends the fields in declaration order, each after the label placed before it:
            // closeLabel before owner, metaLabel before meta, ownerLabel before stats. Nulls print
            // as the text null.
            append(openLabel)
            append(this@ItemData.key)
            append(keyLabel)
            append(this@ItemData.title)
            append(subtitleLabel)
            append(this@ItemData.subtitle)
            append(closeLabel)
            append(this@ItemData.owner)
            append(metaLabel)
            append(this@ItemData.meta)
            append(ownerLabel)
            append(this@ItemData.stats)
            append(')')
        }
    }

    companion object {
        /**
         * The labels are lateinit, and reading one before initStrings assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var openLabel: String

        lateinit var closeLabel: String

        lateinit var keyLabel: String

        lateinit var titleError: String

        lateinit var subtitleLabel: String

        lateinit var metaLabel: String

        lateinit var ownerLabel: String

        lateinit var keyError: String

        /**
         * Decodes the label strings, first calling itself once more when [reinit] is true.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) this.initStrings(false)
            // Each property is assigned once per call. None reads another, so the order of these
            // assignments has no effect.
            this.keyError = StringDecoder.decodeString("")
            this.ownerLabel = StringDecoder.decodeString("")
            this.subtitleLabel = StringDecoder.decodeString("")
            this.keyLabel = StringDecoder.decodeString("")
            this.openLabel = StringDecoder.decodeString("")
            this.titleError = StringDecoder.decodeString("")
            this.metaLabel = StringDecoder.decodeString("")
            this.closeLabel = StringDecoder.decodeString("")
        }

        /**
         * Fills every label when the companion initializes, before toString can read them.
         */
        init {
            this.initStrings(false)
        }
    }
}
