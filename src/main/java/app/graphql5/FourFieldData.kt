/*
 * Holds a fragment's typename plus three optional nested objects and gives them value semantics,
 * with equals, hashCode and toString each covering the same four fields in the same order. The
 * text that toString() builds comes from labels in the companion object, which its init block
 * fills by calling initStrings once when the class is first used.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

public class FourFieldData(
  @JvmField
  public val typename: String,
  @JvmField
  public val block: ArtworkWrapper2?,
  @JvmField
  public val extra: ActionResult?,
  @JvmField
  public val meta: EntityRef?,
) : Fragment.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FourFieldData) return false
    if (typename != other.typename) return false
    if (block != other.block) return false
    if (extra != other.extra) return false
    if (meta != other.meta) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    // A null field contributes 0, and multiplying by 31 before each addition makes the order of
    // the fields affect the hash.
    result = 31 * result + (block?.hashCode() ?: 0)
    result = 31 * result + (extra?.hashCode() ?: 0)
    result = 31 * result + (meta?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "$toStringPrefix$typename$separatorA$block$separatorC$extra$closingSuffix$meta)"

  public companion object {
    private var toStringPrefix: String = ""

    private var typenameLabel: String = ""

    private var separatorA: String = ""

    private var separatorC: String = ""

    private var closingSuffix: String = ""

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString().
    @JvmStatic
    public fun initStrings(reset: Boolean) {
      if (reset) { initStrings(false) }
      toStringPrefix = decodeString("")
      typenameLabel = decodeString("")
      separatorA = decodeString("")
      separatorC = decodeString("")
      closingSuffix = decodeString("")
    }
  }
}
