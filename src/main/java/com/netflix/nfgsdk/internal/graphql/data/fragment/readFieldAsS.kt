/*
 * Holds one nullable string as fragment data, and two instances are equal and hash alike exactly
 * when their strings match, including when both are null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNUSED_PARAMETER", "CanBeVal",
    "PrivatePropertyName", "UnnecessaryVal", "FunctionName", "FunctionParameterNaming",
    "PropertyName","RemoveExplicitTypeArguments", "LiftReturnOrAssignment", "ClassName")
class readFieldAsS(
  val `value`: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is readFieldAsS) return false
    return value == other.value
  }

  override fun hashCode(): Int {
    return value?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "LocValue(value=$value)"
  }

  /**
   * Returns the stored string unchanged, and returns null when no value was set.
   */
  fun CompositeMetrics() = value

}
