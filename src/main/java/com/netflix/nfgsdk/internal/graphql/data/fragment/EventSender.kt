/*
 * Converts a billboard section treatment, which holds one required id string, to and from JSON
 * through an Apollo adapter. readId scans the object for id and throws through missingField if it
 * never appears. writeId emits only the id pair and relies on the calling wrapper to open and
 * close the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object EventSender {
  /**
   * Adapter for PinotBillboardSectionTreatment, which holds a single required id.
   */
  public object IdAdapter : Adapter<PinotBillboardSectionTreatment> {
    public val ID_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBillboardSectionTreatment = readId(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotBillboardSectionTreatment) {
      writeId(writer, adapters, value)
    }

    public fun readId(reader: JsonReader, adapters: CustomScalarAdapters): PinotBillboardSectionTreatment {
      var id: String? = null

      // The scan ends once selectName returns anything other than 0, and the result is built only
      // after that.
      while (true) {
        when (reader.selectName(ID_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      

      // An object with no id field fails here instead of producing a treatment with a null id.
      return PinotBillboardSectionTreatment(
          id = id ?: missingField(reader, "id")
      )
    }

    public fun writeId(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotBillboardSectionTreatment,
    ) {
      
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    public const val VERSION: Int = 8
  }
}
