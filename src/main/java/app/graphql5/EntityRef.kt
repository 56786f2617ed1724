/*
 * Holds a reference to an entity by typename and unified id, plus an optional game summary.
 * Equality, hashing and a text form are taken field by field, and the text form uses companion
 * strings decoded when the companion loads.
 */
package app.graphql5

class EntityRef(
    val typename: String,
    val unifiedEntityId: String,
    val onGame: TypedGameSummary?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntityRef) return false
    if (typename != other.typename) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (onGame != other.onGame) return false
    return true
  }

  /**
   * Example: typename hash 1, id hash 2 and a null onGame give (1*31+2)*31+0 = 1023.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (onGame?.hashCode() ?: 0)
    return result
  }

  /**
   * Writes the prefix, typename, a separator, the id, a separator, then onGame (or the text null)
   * and a closing ')'.
   */
  override fun toString(): String = StringBuilder(toStringPrefix)
      .append(typename).append(separatorAfterTypename).append(unifiedEntityId)
      .append(separatorAfterUnifiedEntityId).append(onGame).append(')').toString()

  companion object {
    public lateinit var typenameMessage: String

    public lateinit var unifiedEntityIdMessage: String

    public lateinit var toStringPrefix: String

    public lateinit var separatorAfterTypename: String

    public lateinit var separatorAfterUnifiedEntityId: String

    // Decodes the strings held by this companion.
    public fun initStrings(initStrings: Boolean) {
      // Passing true decodes every string twice. The inner call uses false, so it never recurses
      // further.
      if (initStrings) {
        initStrings(false)
      }
      separatorAfterUnifiedEntityId = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
      typenameMessage = EncodedStringAdapter.decodeString("")
      unifiedEntityIdMessage = EncodedStringAdapter.decodeString("")
      separatorAfterTypename = EncodedStringAdapter.decodeString("")
    }

    init {
      initStrings(false)
    }
  }
}
