/*
 * Holds a GraphQL object's __typename plus two optional inline-fragment payloads, with value
 * equality over all three fields. Its toString is built from text fields that the companion object
 * fills when the class is loaded. equals, hashCode and toString all read the same three
 * properties, so adding a property means updating each of them together.
 */
package app.graphql5

public class ActionResult(
  public val __typename: String,
  public val onPinotNavigateToAppStoreAction: PackageRef2?,
  public val onPinotNavigateToNetflixAppAction: TypenameLabel?,
) {
  /**
   * Two instances are equal when the typename and both optional payloads match; two nulls in the
   * same slot count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionResult) return false

    if (__typename != other.__typename) return false
    if (onPinotNavigateToAppStoreAction != other.onPinotNavigateToAppStoreAction) return false
    if (onPinotNavigateToNetflixAppAction != other.onPinotNavigateToNetflixAppAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Null payloads hash as 0, so a typename-only instance with typename hash h hashes to 31 * 31
    // * h, which is 961 * h.
    result = 31 * result + (onPinotNavigateToAppStoreAction?.hashCode() ?: 0)
    result = 31 * result + (onPinotNavigateToNetflixAppAction?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append(prefixText)
    append(__typename)
    append(appStoreActionSeparatorText)
    append(onPinotNavigateToAppStoreAction)
    append(netflixAppActionSeparatorText)
    append(onPinotNavigateToNetflixAppAction)
    append(')')
  }

  public companion object {
    private lateinit var typenameMessage: String

    private lateinit var prefixText: String

    private lateinit var appStoreActionSeparatorText: String

    private lateinit var netflixAppActionSeparatorText: String

    /**
     * toString reads these lateinit fields, so they are filled here when the companion is first
     * initialized; reading one earlier would throw UninitializedPropertyAccessException.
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
      prefixText = EncodedStringAdapter.decodeString("")
      appStoreActionSeparatorText = EncodedStringAdapter.decodeString("")
      netflixAppActionSeparatorText = EncodedStringAdapter.decodeString("")
    }
  }
}
