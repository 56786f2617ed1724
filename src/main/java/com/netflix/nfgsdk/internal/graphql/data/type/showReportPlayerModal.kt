package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * How an artwork is scaled to its dimension (scaleStrategy). The schema's values are not named anywhere in this source, so every raw value falls back
 * on UNKNOWN__.
 */
enum class showReportPlayerModal(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ArtworkScaleStrategy", emptyList())

    fun safeValueOf(rawValue: String): showReportPlayerModal = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
