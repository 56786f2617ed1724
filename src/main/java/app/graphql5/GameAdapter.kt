/*
 * Apollo adapter that reads and writes an ItemData3, a polymorphic object whose optional parts
 * each depend on its GraphQL typename. Reading first makes one pass to find __typename. It then
 * rewinds the reader to the start of the object, and for each of three type conditions the
 * typename satisfies, it parses the whole object again with that part's adapter. Writing emits the
 * typename and then the fields of every non-null part into the object the caller opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object GameAdapter : Adapter<ItemData3> {
  private val selectionNames: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  @JvmField
  val version: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemData3 {
    var statValue: StatValue? = null
    var typenameRef: TypenameRef? = null
    var typenameHolder: TypenameHolder? = null

    var __typename: String? = null

    // Reads names until one outside selectionNames comes up. Only index 0, the typename, is stored
    // here, because the part adapters read the remaining fields after the rewind.
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing typename throws IllegalStateException, since no part can be chosen without it.
    checkNotNull(__typename) {
        EncodedStringAdapter.decodeString("").toString()
     }
    // Rewinding before each part lets that part's adapter start from the first field of the same
    // object. The reader therefore has to support rewind, as a buffered one does.
    reader.rewind()
    // evaluate tests the typename against the listed possible types, using the operation's
    // variables.
    if (possibleTypes(EncodedStringAdapter.decodeString(""))
        .evaluate(customScalarAdapters.variables(), __typename)) {
      statValue = StringAndIntAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if (possibleTypes(EncodedStringAdapter.decodeString(""))
        .evaluate(customScalarAdapters.variables(), __typename)) {
      typenameRef = RequiredStringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if (possibleTypes(EncodedStringAdapter.decodeString(""))
        .evaluate(customScalarAdapters.variables(), __typename)) {
      typenameHolder = SingleStringAdapter4.fromJson(reader, customScalarAdapters)
    }

    // A part whose type condition failed stays null.
    return ItemData3(
      __typename,
      statValue,
      typenameRef,
      typenameHolder
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemData3,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Each part writes its own fields into the surrounding object, so a null part adds nothing.
    value.firstOptionalField?.let { StringAndIntAdapter.toJson(writer, customScalarAdapters, it) }

    value.secondOptionalField?.let { RequiredStringAdapter.toJson(writer, customScalarAdapters, it) }

    value.thirdOptionalField?.let { SingleStringAdapter4.toJson(writer, customScalarAdapters, it) }

  }

}
