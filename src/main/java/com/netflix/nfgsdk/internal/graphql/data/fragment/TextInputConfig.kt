/*
 * Apollo fragment data for a text input field: an optional label, validation pattern, masking
 * flag, length bounds and current value, all nullable. Nothing here checks the pattern or that
 * minLength is at most maxLength; fields are carried as received and compared by value, the nested
 * Label through its own equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class TextInputConfig(
  val label: Label?,
  val validationPattern: String?,
  val masked: Boolean?,
  val minLength: Int?,
  val maxLength: Int?,
  val value: String?
) : Fragment.Data {
  companion object {
    private var count: Int = 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextInputConfig) return false
    if (label != other.label) return false
    if (validationPattern != other.validationPattern) return false
    if (masked != other.masked) return false
    if (minLength != other.minLength) return false
    if (maxLength != other.maxLength) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // Each absent field contributes 0, so a config with all six fields null hashes to 0.
    var result = label?.hashCode() ?: 0
    result = 31 * result + (validationPattern?.hashCode() ?: 0)
    result = 31 * result + (masked?.hashCode() ?: 0)
    result = 31 * result + (minLength?.hashCode() ?: 0)
    result = 31 * result + (maxLength?.hashCode() ?: 0)
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TextInputConfig(label=$label, validationPattern=$validationPattern, masked=$masked, minLength=$minLength, maxLength=$maxLength, value=$value)"
  }

  class Label(
    val value: String?
  ) {
    companion object {
      const val DEFAULT = 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label) return false
      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      // value is nullable, and the Any?.hashCode extension returns 0 for null, so a Label with no
      // text hashes to 0 instead of throwing.
      return value.hashCode()
    }

    override fun toString(): String {
      return "Label(value=$value)"
    }
  }
}
