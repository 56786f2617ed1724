package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The entity kinds an entity treatment input can handle (canHandleEntityKinds). The schema's
 * values are not named anywhere in this source, so every raw value falls back on UNKNOWN__.
 */
enum class isAttachmentEnabled(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PinotEntityKind", emptyList())

    fun safeValueOf(rawValue: String): isAttachmentEnabled = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
