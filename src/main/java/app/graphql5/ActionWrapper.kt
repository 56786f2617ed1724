/*
 * Holds a GraphQL typename together with one CompositeData value, and compares and hashes
 * instances by both fields.
 */
package app.graphql5

class ActionWrapper(
  public val __typename: String,
  public val anyAction: CompositeData,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionWrapper) return false
    if (__typename != other.__typename) return false
    if (anyAction != other.anyAction) return false
    return true
  }

  /**
   * Combines the two field hashes as 31 * typename hash + anyAction hash, so objects equal under
   * equals also hash alike.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + anyAction.hashCode()
    return result
  }

  override fun toString() =
      EncodedStringAdapter.decodeString("") +
          __typename +
          EncodedStringAdapter.decodeString("") +
          anyAction +
          ')'
}
