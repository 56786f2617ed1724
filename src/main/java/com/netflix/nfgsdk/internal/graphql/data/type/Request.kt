package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The artwork kind an image request's platform params ask for (ImageRequestFactory: STORY_ART for the app icon,
 * STILL for the boxshot). Only the values the requests use are named; any other raw value falls back on UNKNOWN__.
 */
enum class Request(val rawValue: String) {
  STILL("STILL"),
  STORY_ART("STORY_ART"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Request = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
