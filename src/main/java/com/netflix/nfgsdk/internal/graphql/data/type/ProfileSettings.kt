package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for marking an achievement as read
 */
data class ProfileSettings(
  val achievementName: String,
  val idempotentKey: String
) {
  /**
   * Both fields are required; toString prints each value, including idempotentKey, verbatim.
   */
  override fun toString(): String =
      "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
