/*
 * Converts AlertFields.Message to and from JSON. fromJson looks only for the type-name field and
 * requires it, then rewinds so that TitleEntityAdapter parses the whole object again into
 * localized string fields. toJson writes the type name followed by the entity's own fields in the
 * same object. It uses AlertItemAdapter.decodeString for every name and message, and so shares
 * that adapter's key table.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.TitleEntityAdapter

public object AlertSummaryAdapter : Adapter<AlertFields.Message> {
  /**
   * The list has one entry, so index 0 is the only match and any other result stops the loop.
   */
  private val selectionNames: List<String> = listOf(
        AlertItemAdapter.decodeString("")
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertFields.Message {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name makes this throw IllegalStateException before the entity is parsed.
    check(__typename != null) { AlertItemAdapter.decodeString("") }

    // The rewind lets TitleEntityAdapter read fields that appeared before or among those the loop
    // skipped.
    reader.rewind()
    val titleEntity = TitleEntityAdapter.fromJson(reader, customScalarAdapters)

    return AlertFields.Message(
       __typename = __typename,
      titleEntity
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertFields.Message
  ) {
    writer.name(AlertItemAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The entity's fields are written flat into the current object, which mirrors the rewind-based
    // reading in fromJson.
    TitleEntityAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  public const val FIELD_COUNT: Int = 8
}
