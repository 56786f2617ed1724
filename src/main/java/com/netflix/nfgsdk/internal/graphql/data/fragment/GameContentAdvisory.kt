/*
 * Holds a game's content advisory with every field nullable, so a rating detail missing from the
 * response stays null instead of failing construction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment to query associated content advisory info from game
 */
data class GameContentAdvisory(
    val contentAdvisory: ContentAdvisory?
) : Fragment.Data {

  data class ContentAdvisory(
      val certificationValue: String?,
      val certificationRatingId: Int?,
      val boardId: Int?,
      val boardName: String?,
      val i18nRating: String?,
      val maturityLevel: Int?,
      val reasons: List<Reason?>?,
      val maturityDescription: String?,
      val shortDescription: String?
  ) {
    companion object {
      const val STABLE = 8
    }
  }

  /**
   * One advisory reason, pairing an optional icon id with optional text. The reasons list may
   * itself contain null entries.
   */
  data class Reason(
      val iconId: Int?,
      val text: String?,
  )

}
