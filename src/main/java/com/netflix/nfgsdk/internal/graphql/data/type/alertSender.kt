/*
 * Holds four optional fields, all Absent by default, so callers pass only the ones they have as
 * named arguments. Each getter returns one field unchanged: diff gives growthAction, getMetric
 * gives growthInputNode, putMetric gives sessionId and set gives growthActionName.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class alertSender(
  private val growthInputNode: Optional<GrowthInputNode> = Optional.Absent,
  private val growthAction: Optional<GrowthAction> = Optional.Absent,
  private val growthActionName: Optional<String> = Optional.Absent,
  private val sessionId: Optional<String> = Optional.Absent
) {
  fun diff(): Optional<GrowthAction> {
    return growthAction
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is alertSender) return false

    if (growthInputNode != other.growthInputNode) return false
    if (growthAction != other.growthAction) return false
    if (growthActionName != other.growthActionName) return false
    if (sessionId != other.sessionId) return false

    return true
  }

  fun getMetric(): Optional<GrowthInputNode> {
    return growthInputNode
  }

  /**
   * If every field is Absent with hash h, the result is ((h*31+h)*31+h)*31+h. That value is the
   * same for every all-default instance, which matches equals. The Int arithmetic wraps silently
   * on overflow.
   */
  override fun hashCode(): Int {
    var result = growthInputNode.hashCode()
    result = 31 * result + growthAction.hashCode()
    result = 31 * result + growthActionName.hashCode()
    result = 31 * result + sessionId.hashCode()
    return result
  }

  fun putMetric(): Optional<String> {
    return sessionId
  }

  fun set(): Optional<String> {
    return growthActionName
  }

  override fun toString(): String {
    return "GrowthContextInput(growthInputNode=$growthInputNode, growthAction=$growthAction, growthActionName=$growthActionName, sessionId=$sessionId)"
  }
}
