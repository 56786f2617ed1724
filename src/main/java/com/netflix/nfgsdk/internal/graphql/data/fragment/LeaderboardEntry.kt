/*
 * Holds one leaderboard row with its position, rank and integer stat value, plus the player who
 * earned it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val statValueAsInt: Int,
    val player: Player,
) : Fragment.Data {
  data class Player(
      val __typename: String,
      val publicUser: PublicUser
  )
}
