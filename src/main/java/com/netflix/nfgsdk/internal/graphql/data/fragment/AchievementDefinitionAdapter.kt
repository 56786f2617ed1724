/*
 * Converts the AchievementDefinition fragment between JSON and its Kotlin value with Apollo's
 * streaming reader and writer. fromJson walks the object's keys once, matching each against
 * RESPONSE_NAMES by index, and builds the value only after the loop ends. toJson writes the same
 * seven keys in the same order. title, lockedDescription and unlockedDescription are required; the
 * other four may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** Adapter of the AchievementDefinition fragment; the icon URLs and createdAt are custom scalars. */
object AchievementDefinitionAdapter : Adapter<AchievementDefinition> {
  /**
   * The position of each name is its branch number in fromJson, because selectName returns the
   * index in this list, so reordering or inserting a name means renumbering the when branches to
   * match.
   */
  val RESPONSE_NAMES: List<String> = listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription",
      "unlockedIconUrl", "createdAt", "lockedSortOrder")

  /**
   * Each local starts as null so that, after the loop, an absent required key can be told apart
   * from one that was read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
    var title: String? = null
    var lockedDescription: String? = null
    var lockedIconUrl: Any? = null
    var unlockedDescription: String? = null
    var unlockedIconUrl: Any? = null
    var createdAt: Any? = null
    var lockedSortOrder: Int? = null
    while (true) {
      // Any result outside 0..6 ends the loop, so keys may arrive in any order, e.g. "createdAt"
      // before "title".
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableAnyAdapter keeps the value as whatever untyped JSON value was there (string,
        // number, map, list or null), so the icon URLs and createdAt are not parsed into typed
        // values.
        2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For a required key that never appeared, missingField raises an error naming it, e.g. an
    // object without "title" fails here instead of producing a half-filled value.
    return AchievementDefinition(
      title ?: missingField(reader, "title"),
      lockedDescription ?: missingField(reader, "lockedDescription"),
      lockedIconUrl,
      unlockedDescription ?: missingField(reader, "unlockedDescription"),
      unlockedIconUrl,
      createdAt,
      lockedSortOrder
    )
  }

  /**
   * Only name/value pairs are written, with no beginObject or endObject, so the caller must
   * already have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("lockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
    writer.name("lockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
    writer.name("unlockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
    writer.name("unlockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
    writer.name("createdAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("lockedSortOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
  }
}
