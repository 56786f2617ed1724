/*
 * Holds one required key, two optional strings, an optional list whose entries may be null and an
 * optional owner, as Apollo fragment data with value equality. equals and hashCode use all five
 * fields, so two instances match only when every field does. The labels used by toString are
 * decoded when the companion loads.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class SummaryData(
    val key: String,
    val label: String?,
    val description: String?,
    val items: List<GradientConfig?>?,
    val owner: ArtworkHolder?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SummaryData) return false

        // Compares field by field in declaration order and returns false at the first difference;
        // items lists compare element by element through List equality, null entries included.
        if (key != other.key) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (items != other.items) return false
        if (owner != other.owner) return false

        return true
    }

    /**
     * Starts from key and folds in each later field as 31 * result + hash, using 0 for a null; for
     * example with only key set the result is key.hashCode() * 31^4, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    /**
     * Emits each label followed by a value and ends with ')'; null values print as null.
     */
    override fun toString(): String = buildString {
        append(dataPrefix)
        append(key)
        append(labelPrefix)
        append(label)
        append(notePrefix)
        append(description)
        append(ownerPrefix)
        append(items)
        append(itemsPrefix)
        append(owner)
        append(')')
    }

    companion object {
        @JvmField
        var keyPrefix: String = ""
        @JvmField
        var labelPrefix: String = ""
        @JvmField
        var dataPrefix: String = ""
        @JvmField
        var itemsPrefix: String = ""
        @JvmField
        var notePrefix: String = ""
        @JvmField
        var ownerPrefix: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            keyPrefix = EncodedStringAdapter.decodeString("")
            labelPrefix = EncodedStringAdapter.decodeString("")
            dataPrefix = EncodedStringAdapter.decodeString("")
            itemsPrefix = EncodedStringAdapter.decodeString("")
            notePrefix = EncodedStringAdapter.decodeString("")
            ownerPrefix = EncodedStringAdapter.decodeString("")
        }
    }
}
