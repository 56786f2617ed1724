/*
 * Pairs a typename with a required image value and compares, hashes and prints instances by both
 * fields. Its toString labels are companion-object fields set by initStrings, which the
 * companion's init block runs when the class first loads.
 */
package app.graphql5

public class ImageRef(
  public val typename: String,
  public val basicImage: StringPairData,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageRef) return false
    if (typename != other.typename) return false
    if (basicImage != other.basicImage) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    // basicImage is non-null, so unlike the optional fields in the other data classes it is hashed
    // without a null check.
    result = 31 * result + basicImage.hashCode()
    return result
  }

  public override fun toString(): String =
    "$toStringPrefix$typename$separatorTypename$basicImage)"

  public companion object {
    private var toStringPrefix: String = ""

    private var typenameLabel: String = ""

    private var separatorTypename: String = ""

    private var basicImageLabel: String = ""

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString().
    @JvmStatic
    public fun initStrings(reset: Boolean) {
      if (reset) { initStrings(false) }
      toStringPrefix = decodeString("")
      separatorTypename = decodeString("")
      typenameLabel = decodeString("")
      basicImageLabel = decodeString("")
    }
  }
}
