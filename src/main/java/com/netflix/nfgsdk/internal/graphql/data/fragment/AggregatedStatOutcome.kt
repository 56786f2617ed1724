/*
 * Holds the parsed result of an aggregated stat lookup as an Apollo fragment, with one nullable
 * slot per result shape: a success carrying a stat name and an integer value, or one of two error
 * shapes that carry only their type name. Callers check which slot is non-null to pick the case,
 * and the constructor does not stop several slots, or none, from being set. Equality, hashing and
 * text output cover every constructor field, so outcomes compare by value, nested shapes included.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class AggregatedStatOutcome(
  val typename: String,
  val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?
) : Fragment.Data {
  /**
   * Shortcut to the success slot, which is null whenever the result came back as an error shape or
   * no slot was set.
   */
  fun set() = onNGPStat_StatValueSuccess

  /**
   * Two outcomes are equal only when typename and all three slots match, each slot compared
   * through its own equals, so a null slot matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AggregatedStatOutcome) return false
    if (typename != other.typename) return false
    if (onNGPStat_StatValueSuccess != other.onNGPStat_StatValueSuccess) return false
    if (onNGPStat_UnknownStatDefinitionError != other.onNGPStat_UnknownStatDefinitionError) return false
    if (onNGPStat_StatValueNotFoundError != other.onNGPStat_StatValueNotFoundError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // A null slot adds 0 before the next multiply by 31, and Int arithmetic wraps silently, so
    // large running values overflow without error.
    result = 31 * result + (onNGPStat_StatValueSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPStat_UnknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (onNGPStat_StatValueNotFoundError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AggregatedStatOutcome(__typename=$typename, onNGPStat_StatValueSuccess=$onNGPStat_StatValueSuccess, onNGPStat_UnknownStatDefinitionError=$onNGPStat_UnknownStatDefinitionError, onNGPStat_StatValueNotFoundError=$onNGPStat_StatValueNotFoundError)"
  }

  class OnNGPStat_StatValueSuccess(
    val statDefinitionName: String,
    val aggregatedStatValueAsInt: Int
  ) {
    /**
     * getMetric returns the stat name and CompositeMetrics returns the integer value, both
     * unchanged.
     */
    fun getMetric() = statDefinitionName
    fun CompositeMetrics() = aggregatedStatValueAsInt

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStat_StatValueSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      if (aggregatedStatValueAsInt != other.aggregatedStatValueAsInt) return false

      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      // Int.hashCode is the value itself, so a name hashing to 97 with value 5 gives 97 * 31 + 5 =
      // 3012.
      result = 31 * result + aggregatedStatValueAsInt.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPStat_StatValueSuccess(statDefinitionName=$statDefinitionName, aggregatedStatValueAsInt=$aggregatedStatValueAsInt)"
    }
  }

  class OnNGPStat_UnknownStatDefinitionError(
    val typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStat_UnknownStatDefinitionError) return false
      if (typename != other.typename) return false

      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode()
    }

    override fun toString(): String {
      return "OnNGPStat_UnknownStatDefinitionError(__typename=$typename)"
    }
  }

  class OnNGPStat_StatValueNotFoundError(
    val typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStat_StatValueNotFoundError) return false
      if (typename != other.typename) return false

      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode()
    }

    override fun toString(): String {
      return "OnNGPStat_StatValueNotFoundError(__typename=$typename)"
    }
  }
}
