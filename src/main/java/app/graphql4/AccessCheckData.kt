/*
 * Holds the data of a mutation response as one nullable access result, with hand-written equality,
 * hashing and text form that all read only that field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

data class AccessCheckData(
  val access: AccessResult?
) : Mutation.Data {
  companion object {
    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      // With true the method first runs itself with false and then repeats the assignment, so the
      // prefix is set twice.
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AccessCheckData) return false

    return true &&
        access == other.access
  }

  override fun hashCode(): Int {
    // A null access hashes to 0.
    var result =  access?.hashCode() ?: 0
    return result
  }

  /**
   * A null access is appended as the text null before the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(access).append(')').toString()
}
