/*
 * Converts a billboard treatment object between JSON and PinotPlayGameBillboardEntityTreatment.
 * InterfaceProxy reads the top-level fields and hands the nested objects to LoggingData and
 * Button. Button reads __typename, rewinds, and passes the same object to PinotButtonAdapter. None
 * of the toJson methods opens or closes an object itself; for nested values the obj wrapper does
 * that.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceProxyHelper {
  /**
   * Reads __typename and then passes the same object to PinotButtonAdapter. The reader must be
   * buffered for this, and callers supply one through obj(true).
   */
  object Button : Adapter<PinotPlayGameBillboardEntityTreatment.Button> {
    /**
     * The index in this list is what selectName returns; only __typename is matched here, and the
     * fragment's own fields are read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.Button {
      // Stays null if the object has no __typename; missingField then throws, so the read fails.
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so it is read again from the start
      reader.rewind()
      val tck = PinotButtonAdapter.fromJson(reader, customScalarAdapters)
      return PinotPlayGameBillboardEntityTreatment.Button(
        typename ?: missingField(reader, "__typename"),
        tck
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.Button) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PinotButtonAdapter writes its fields into this same object right after __typename, under no
      // name of its own.
      PinotButtonAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }
  }

  object LoggingData : Adapter<PinotPlayGameBillboardEntityTreatment.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("impressionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.LoggingData {
      var impressionToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // impressionToken is nullable, so an explicit null or a missing key both leave it null,
          // and no missingField check follows.
          0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment.LoggingData(impressionToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.LoggingData) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  object InterfaceProxy : Adapter<PinotPlayGameBillboardEntityTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment {
      var displayString: String? = null
      var loggingData: PinotPlayGameBillboardEntityTreatment.LoggingData? = null
      var buttons: List<PinotPlayGameBillboardEntityTreatment.Button?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough because LoggingData reads its object straight through and never
          // rewinds; nullable() turns a JSON null into a null LoggingData.
          1 -> loggingData = LoggingData.obj().nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: obj(true) buffers each element for Button's
          // rewind, the inner nullable allows null elements, list reads the array, and the outer
          // nullable allows a null array. For example, [null, {...}] gives a two-item list whose
          // first item is null.
          2 -> buttons = Button.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an empty object gives a treatment with all three values null.
      return PinotPlayGameBillboardEntityTreatment(
        displayString,
        loggingData,
        buttons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment) {
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("loggingData")
      LoggingData.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
      writer.name("buttons")
      // Uses the same wrapper chain as fromJson, so a null list is written as null, and each null
      // element is written as null inside the array.
      Button.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.buttons)
    }
  }
}
