package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Equality and hashing depend on senderId alone, its only constructor property.
 */
data class Operation(
  val senderId: String,
) {
  // Printed under the schema input name, not the class name
  override fun toString(): String = "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
