/*
 * Wraps an optional PinotEntityRef as fragment data, with equality and hashing based on that
 * single reference.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class DataWrapper(
  public val data: PinotEntityRef?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DataWrapper) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    // A null data hashes to 0, so two wrappers with null data are equal and hash alike.
    var result = data?.hashCode() ?: 0
    return result
  }

  override fun toString() =
      EncodedStringAdapter.decodeString("") +
          data +
          ')'

}
