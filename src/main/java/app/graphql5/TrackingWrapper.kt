/*
 * Pairs a __typename with a required StringValueFragmentData and gives the pair value equality,
 * hashing and a toString assembled from companion text fields.
 */
package app.graphql5

public class TrackingWrapper(
  public val __typename: String,
  public val pinotGamesSdkPageTrackingInfoFragment: StringValueFragmentData,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingWrapper) return false

    if (__typename != other.__typename) return false
    // Equality compares the whole fragment object through its own equals.
    if (pinotGamesSdkPageTrackingInfoFragment != other.pinotGamesSdkPageTrackingInfoFragment) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Hashing uses the fragment's value property rather than the fragment itself; with typename
    // hash h and value hash v the result is 31 * h + v.
    result = 31 * result + pinotGamesSdkPageTrackingInfoFragment.value.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append(prefixText)
    append(__typename)
    append(trackingInfoSeparatorText)
    append(pinotGamesSdkPageTrackingInfoFragment)
    append(')')
  }

  public companion object {
    private lateinit var typenameMessage: String

    private lateinit var trackingInfoMessage: String

    private lateinit var trackingInfoSeparatorText: String

    private lateinit var prefixText: String

    /**
     * initConstants must run before toString, which reads the lateinit prefix and separator
     * fields.
     */
    init {
      initConstants(false)
    }

    @JvmStatic
    public fun initConstants(_unused: Boolean) {
      if (_unused) {
        initConstants(false)
      }
      typenameMessage = EncodedStringAdapter.decodeString("")
      trackingInfoMessage = EncodedStringAdapter.decodeString("")
      trackingInfoSeparatorText = EncodedStringAdapter.decodeString("")
      prefixText = EncodedStringAdapter.decodeString("")
    }
  }
}
