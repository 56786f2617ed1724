/*
 * Reads and writes PinotUIEntity, whose JSON carries __typename plus the fields of one of four
 * entity treatment kinds. read first takes __typename, then for each kind whose name matches it,
 * rewinds the reader and hands the whole object to that kind's adapter. write emits __typename and
 * then lets each non-null sub-value's adapter add its own output. fromJson and toJson only forward
 * to read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object EntityTreatmentAdapters {
  object ComposeViewOverlayManagerAdapter : Adapter<PinotUIEntity> {
    val STABLE = 8

    /**
     * The only key looked for before dispatch; the remaining fields are left for the sub-adapters
     * to read after a rewind.
     */
    val typenameSelection = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotUIEntity {
      return read(reader, adapters)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotUIEntity {
      var __typename: String? = null
      // Takes __typename when selectName finds it; the loop stops as soon as selectName reports
      // anything other than index 0.
      while (reader.selectName(typenameSelection) == 0) {
        __typename = StringAdapter.fromJson(reader, adapters)
      }
      // A missing __typename is fatal, because every branch below dispatches on it.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      var onPinotAppIconEntityTreatment: rewind? = null
      // Each check tests __typename against one concrete type name, so at most one branch fires.
      // For example, "PinotBoxShotEntityTreatment" fills only onPinotBoxShotEntityTreatment and
      // leaves the other three null.
      if (possibleTypes("PinotAppIconEntityTreatment").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      ) {
        // Rewinds so the sub-adapter reads the object from its first field, not from wherever the
        // __typename scan stopped.
        reader.rewind()
        onPinotAppIconEntityTreatment = readNumber.readNumber_ResponseAdapter.fromJson(reader, adapters)
      }
      var onPinotBoxShotEntityTreatment: skipSpaces? = null
      if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        onPinotBoxShotEntityTreatment = skipPast.PinotBoxShotEntityTreatmentAdapter.fromJson(reader, adapters)
      }
      var onPinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment? = null
      if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        onPinotStandardBoxshotEntityTreatment = Request.Root.fromJson(reader, adapters)
      }
      var onPinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment? = null
      if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        onPinotPlayGameBillboardEntityTreatment = InterfaceProxyHelper.InterfaceProxy.fromJson(reader, adapters)
      }

      return PinotUIEntity(
          __typename,
          onPinotAppIconEntityTreatment,
          onPinotBoxShotEntityTreatment,
          onPinotStandardBoxshotEntityTreatment,
          onPinotPlayGameBillboardEntityTreatment
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value:
    PinotUIEntity) {
      write(writer, adapters, value)
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value:
    PinotUIEntity) {
      // Only names and values are written here, so the caller opens and closes the enclosing
      // object. The sub-adapters below write into that same writer after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // delegate to the typed adapter if need be
      if (value.pinotAppIconEntityTreatment != null) {
        readNumber.readNumber_ResponseAdapter.toJson(writer, adapters, value.pinotAppIconEntityTreatment)
      }
      // delegate to the typed adapter if need be
      if (value.pinotBoxShotEntityTreatment != null) {
        skipPast.PinotBoxShotEntityTreatmentAdapter.toJson(writer, adapters, value.pinotBoxShotEntityTreatment)
      }
      // delegate to the typed adapter if need be
      if (value.pinotStandardBoxshotEntityTreatment != null) {
        Request.Root.toJson(writer, adapters, value.pinotStandardBoxshotEntityTreatment)
      }
      // delegate to the typed adapter if need be
      if (value.pinotPlayGameBillboardEntityTreatment != null) {
        InterfaceProxyHelper.InterfaceProxy.toJson(writer, adapters, value.pinotPlayGameBillboardEntityTreatment)
      }
    }
  }
}
