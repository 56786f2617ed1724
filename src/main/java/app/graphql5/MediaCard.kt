/*
 * Carries one card of Apollo fragment data: a type name and id that must be present, plus optional
 * text, three optional flags and four optional nested objects. equals and hashCode walk the same
 * eleven fields in the same order. A new field must therefore be added to both, and to toString,
 * so that equal cards keep hashing alike. toString joins the fields with strings the companion
 * decodes when it first loads.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class MediaCard(
    val typename: String,
    val id: String,
    val name: String?,
    val enabled: Boolean?,
    val visible: Boolean?,
    val hidden: Boolean?,
    val href: String?,
    val image: UrlHolder?,
    val link: HandleHolder?,
    val badge: FeatureConfigurationOrUnavailable?,
    val action: LanguagePreference?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaCard) return false
        if (this.typename != other.typename) return false
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        // Boolean? fields have three states, and null differs from false here. A card with enabled
        // unset does not equal one with enabled false.
        if (this.enabled != other.enabled) return false
        if (this.visible != other.visible) return false
        if (this.hidden != other.hidden) return false
        if (this.href != other.href) return false
        if (this.image != other.image) return false
        if (this.link != other.link) return false
        if (this.badge != other.badge) return false
        if (this.action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.typename.hashCode()
        result = 31 * result + this.id.hashCode()
        // Each nullable field adds 0 when null. A card whose nine optional fields are all null
        // therefore hashes as 31^9 times (31 * typename hash + id hash), wrapped by Int overflow.
        result = 31 * result + (this.name?.hashCode() ?: 0)
        result = 31 * result + (this.enabled?.hashCode() ?: 0)
        result = 31 * result + (this.visible?.hashCode() ?: 0)
        result = 31 * result + (this.hidden?.hashCode() ?: 0)
        result = 31 * result + (this.href?.hashCode() ?: 0)
        result = 31 * result + (this.image?.hashCode() ?: 0)
        result = 31 * result + (this.link?.hashCode() ?: 0)
        result = 31 * result + (this.badge?.hashCode() ?: 0)
        result = 31 * result + (this.action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The prefix is passed to the StringBuilder constructor, so it starts the text before the
        // type name.
        val builder = StringBuilder(prefixTypename)
        // Each field is preceded by whichever companion string is appended just before it. Which
        // separator goes where is fixed by position in this chain, not by its name, so move them
        // together when reordering. Null fields print as null.
        builder
            .append(this.typename)
            .append(separatorName)
            .append(this.id)
            .append(separatorTypename)
            .append(this.name)
            .append(separatorId)
            .append(this.enabled)
            .append(separatorEnabled)
            .append(this.visible)
            .append(separatorVisible)
            .append(this.hidden)
            .append(separatorHref)
            .append(this.href)
            .append(prefixImage)
            .append(this.image)
            .append(separatorLink)
            .append(this.link)
            .append(separatorAction)
            .append(this.badge)
            .append(separatorBadge)
            .append(this.action)
            .append(')')
        return builder.toString()
    }

    companion object {
        lateinit var separatorId: String

        lateinit var separatorHref: String

        lateinit var separatorTypename: String

        lateinit var separatorVisible: String

        lateinit var typenameMessage: String

        lateinit var separatorEnabled: String

        lateinit var prefixImage: String

        lateinit var separatorLink: String

        lateinit var prefixTypename: String

        lateinit var idMessage: String

        lateinit var separatorName: String

        lateinit var separatorAction: String

        lateinit var separatorBadge: String

        /**
         * With true the method first runs itself with false, so all thirteen assignments happen
         * twice. The init block below passes false, running them once when the companion loads.
         */
        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            separatorId = EncodedStringAdapter.decodeString("")
            separatorHref = EncodedStringAdapter.decodeString("")
            separatorTypename = EncodedStringAdapter.decodeString("")
            separatorVisible = EncodedStringAdapter.decodeString("")
            typenameMessage = EncodedStringAdapter.decodeString("")
            separatorEnabled = EncodedStringAdapter.decodeString("")
            prefixImage = EncodedStringAdapter.decodeString("")
            separatorLink = EncodedStringAdapter.decodeString("")
            prefixTypename = EncodedStringAdapter.decodeString("")
            idMessage = EncodedStringAdapter.decodeString("")
            separatorName = EncodedStringAdapter.decodeString("")
            separatorAction = EncodedStringAdapter.decodeString("")
            separatorBadge = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
