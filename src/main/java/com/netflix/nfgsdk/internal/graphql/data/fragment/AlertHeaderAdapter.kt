/*
 * Converts AlertFields.SecondaryAction to and from JSON around one nullable nested object, which
 * ActionTextAdapter reads and writes through obj(true).nullable(). fromJson stops at the first
 * name outside its one-entry list, so the detail stays null if the field is absent. toJson always
 * writes the name and then the value, which may be JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public object AlertHeaderAdapter : Adapter<AlertFields.SecondaryAction> {
  private val selectionNames: List<String> = listOf(
        AlertItemAdapter.decodeString(StringTable.lookup(9726))
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertFields.SecondaryAction {
    var detail: AlertFields.Label1? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        // obj(true) buffers the nested object for an inner adapter that rewinds, and nullable()
        // turns a JSON null into a null detail.
        0 -> detail = ActionTextAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AlertFields.SecondaryAction(
      detail
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertFields.SecondaryAction
  ) {
    writer.name(AlertItemAdapter.decodeString(StringTable.lookup(9726)))
    // The value written here is read back as the constructor's only argument in fromJson.
    ActionTextAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.label)
  }

  public const val FIELD_COUNT: Int = 8
}
