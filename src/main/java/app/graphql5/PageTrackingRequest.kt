/*
 * Holds a typename, a request id and an optional GameIdentifier, and compares and hashes instances
 * across all three fields.
 */
package app.graphql5

class PageTrackingRequest(
  public val __typename: String,
  public val requestId: String,
  public val onPinotGamesSdkPageTrackingInfo: GameIdentifier?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageTrackingRequest) return false
    if (__typename != other.__typename) return false
    if (requestId != other.requestId) return false
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (onPinotGamesSdkPageTrackingInfo != other.onPinotGamesSdkPageTrackingInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + requestId.hashCode()
    // The last field is nullable, and Kotlin's hashCode on a null receiver gives 0. A missing
    // identifier therefore contributes only the 31 multiplier to the result.
    result = 31 * result + onPinotGamesSdkPageTrackingInfo.hashCode()
    return result
  }

  override fun toString() =
      EncodedStringAdapter.decodeString("") +
          __typename +
          EncodedStringAdapter.decodeString("") +
          requestId +
          EncodedStringAdapter.decodeString("") +
          onPinotGamesSdkPageTrackingInfo +
          ')'
}
