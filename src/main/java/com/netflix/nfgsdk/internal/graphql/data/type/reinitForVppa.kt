package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The kind of artwork an ArtworkParams input asks for. Only the values the image requests use are named here; any other raw value falls back on
 * UNKNOWN__.
 */
enum class reinitForVppa(val rawValue: String) {
  APP_ICON("APP_ICON"),
  GAME_BILLBOARD("GAME_BILLBOARD"),
  SDP("SDP"),
  BILLBOARD("BILLBOARD"),
  BOXSHOT("BOXSHOT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ArtworkType", listOf("APP_ICON", "GAME_BILLBOARD", "SDP", "BILLBOARD", "BOXSHOT"))

    fun safeValueOf(rawValue: String): reinitForVppa = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
