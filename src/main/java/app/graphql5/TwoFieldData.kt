/*
 * Carries a fragment's typename and an optional titled fragment, exposing the fragment through
 * titledFragment() and comparing, hashing and printing instances by both fields. The companion
 * object's init block runs initStrings once to set the labels that toString() joins around the two
 * values.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

public class TwoFieldData(
  @JvmField
  public val typename: String,
  @JvmField
  public val content: TitledFragment?,
) : Fragment.Data {
  public fun titledFragment(): TitledFragment? = content

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TwoFieldData) return false
    if (typename != other.typename) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    // A null content contributes 0 after the typename's hash is multiplied by 31.
    result = 31 * result + (content?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "$toStringPrefix$typename$separatorB$content)"

  public companion object {
    private var toStringPrefix: String = ""

    private var typenameLabel: String = ""

    private var separatorB: String = ""

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString().
    @JvmStatic
    public fun initStrings(reset: Boolean) {
      if (reset) { initStrings(false) }
      toStringPrefix = decodeString("")
      typenameLabel = decodeString("")
      separatorB = decodeString("")
    }
  }
}
