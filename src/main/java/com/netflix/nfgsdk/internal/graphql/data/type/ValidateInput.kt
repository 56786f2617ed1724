package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The action kinds a button can handle (canHandleActions). The schema's values are not named anywhere in this source, so every raw value falls back
 * on UNKNOWN__.
 */
enum class ValidateInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PinotActionKind", emptyList())

    fun safeValueOf(rawValue: String): ValidateInput = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
