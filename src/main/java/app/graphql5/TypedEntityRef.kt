/*
 * Immutable pair of a typename and a ContainerData, compared and hashed on both fields. toString
 * joins them with a prefix and a separator that the companion object decodes once, at class
 * initialisation.
 */
package app.graphql5

class TypedEntityRef(val __typename: String, val movieOrShowEntity: ContainerData) {
  override fun equals(other: Any?): Boolean  {
    if (this === other) return true
    if (other !is TypedEntityRef) return false
    if (__typename != other.__typename) return false
    if (movieOrShowEntity != other.movieOrShowEntity) return false
    return true
  }

  override fun hashCode(): Int  {
    var result = __typename.hashCode()
    // Standard 31-multiplier combination. Both fields are non-null, so no null branch is needed.
    result = 31 * result + movieOrShowEntity.hashCode()
    return result
  }

  override fun toString(): String  {
    return toStringPrefix + __typename + toStringSeparator + movieOrShowEntity + ')'
  }

  private companion object {
    lateinit var typenameParamName: String

    lateinit var entityParamName: String

    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    /**
     * With reinit true, the method calls itself with false and then assigns the four strings
     * again, so either flag leaves the same values.
     */
    fun initStrings(reinit: Boolean)  {
      if (reinit) initStrings(false)
      typenameParamName = EncodedStringAdapter.decodeString("")
      entityParamName = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
      toStringSeparator = EncodedStringAdapter.decodeString("")
    }
  }
}
