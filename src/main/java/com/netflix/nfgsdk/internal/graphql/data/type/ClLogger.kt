/*
 * Holds one optional input field, netflixGames, which is Absent by default; equality and hash
 * depend only on it, and toString prints it under the key base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ClLogger(
  val netflixGames: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is ClLogger) {
      return false
    }
    if(netflixGames != other.netflixGames) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return netflixGames.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSuggestionsSectionTreatmentInput(base=$netflixGames)"
  }
}
