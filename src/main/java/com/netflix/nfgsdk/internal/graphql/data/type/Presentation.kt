/*
 * Carries a required stat submission of a definition name, an integer value and an idempotentKey,
 * all non-null, with equality and hashing over the three fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class Presentation(
  public val statDefinitionName: String,
  public val statValue: Int,
  public val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Presentation) return false
    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // An Int hashes to itself, so a statValue of 7 adds 7 after the name hash is multiplied by 31.
    result = 31 * result + statValue.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPStat_SubmitStatValueAsIntInput(statDefinitionName=$statDefinitionName, statValue=$statValue"+
      ", idempotentKey=$idempotentKey)"
}
