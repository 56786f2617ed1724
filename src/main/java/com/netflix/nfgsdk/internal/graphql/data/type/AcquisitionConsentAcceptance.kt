/*
 * Holds a consent key with an accepted flag as an immutable value that compares by both fields,
 * while toString labels it AcquisitionConsentAcceptance rather than logIncorrectSequence.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class logIncorrectSequence(
  consentKey: String,
  accepted: Boolean
) {
  val consentKey: String = consentKey

  val accepted: Boolean = accepted

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is logIncorrectSequence) return false
    if (consentKey != other.consentKey) return false
    if (accepted != other.accepted) return false
    return true
  }

  /**
   * Key hash times 31 plus flag hash, so two instances equal under equals always hash alike.
   */
  override fun hashCode(): Int = consentKey.hashCode() * 31 + accepted.hashCode()

  override fun toString(): String =
      "AcquisitionConsentAcceptance(consentKey=$consentKey, accepted=$accepted)"
}
