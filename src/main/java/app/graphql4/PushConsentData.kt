/*
 * Holds a mutation response whose one field, a non-null consent list, drives equality, hashing and
 * text form.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

data class PushConsentData(
  val consent: InfoList2
) : Mutation.Data {
  companion object {
    var toStringPrefix: String = ""

    var nullMessage: String = ""

    init {

      // initStrings(false) runs once when the companion loads, filling the prefix that toString
      // uses.
      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

      nullMessage = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PushConsentData) return false

    return true &&
        consent == other.consent
  }

  override fun hashCode(): Int {
    // The hash is just the consent's own hash, since there is one field.
    var result =  consent.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(consent).append(')').toString()
}
