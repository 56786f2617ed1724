/*
 * Holds a GraphQL object made of a __typename and a non-null message string. Both fields take part
 * in equals and hashCode, in the same order. toString places the typename and the message between
 * labels from the companion, whose initStrings also sets the parameter-name fields.
 */
package app.graphql4

class MessageItem(
    val __typename: String,
    val message: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageItem) return false
    if (__typename != other.__typename) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Neither field is nullable, so both always contribute their own hash.
    result = 31 * result + message.hashCode()
    return result
  }

  /**
   * The label called toStringSuffix is printed between the typename and the message, not at the
   * end.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSuffix)
    append(message)
    append(')')
  }

  companion object {
    lateinit var toStringSuffix: String

    lateinit var messageParamName: String

    lateinit var toStringPrefix: String

    lateinit var typenameParamName: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringSuffix = UpiHandleResult.decryptString("")
      messageParamName = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
    }
  }
}
