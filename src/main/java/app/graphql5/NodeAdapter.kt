/*
 * Reads and writes CompositeData, an object whose typename decides which of five fragment parts
 * are filled. fromJson reads only the typename, then for each part in turn rewinds and, if the
 * typename fits that part's type condition, lets the part's adapter read the whole object. Several
 * parts can be filled when the typename fits several conditions. toJson writes the typename and
 * then each non-null part, in B to F order, into the object the caller has opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

object NodeAdapter : Adapter<CompositeData> {
  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompositeData {
    var typename: kotlin.String? = null
    // The loop runs while selectName returns 0, the index of the single entry in NAMES; any other
    // result ends it, and a later typename key overwrites an earlier one.
    while (reader.selectName(NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    val __typename = typename
    // Every type condition below needs the typename, so an object without one throws
    // IllegalStateException here.
    checkNotNull(__typename) {
      EncodedStringAdapter.decodeString("")
    }
    // Each fragment is read from the start of the object when its type condition matches
    reader.rewind()
    var partB:
        Identifier? = null
    if (possibleTypes(EncodedStringAdapter.decodeString(StringTable.lookup(7801))).evaluate(customScalarAdapters.variables(), __typename))
        {
      partB =
          IdDataAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var partC:
        ItemId? = null
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename))
        {
      partC =
          EncodedStringAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var partD:
        NodeId? = null
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename))
        {
      partD =
          StringValueAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var partE:
        PackageRef? = null
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename))
        {
      partE =
          NamedValueAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var partF:
        PageId? = null
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename))
        {
      partF =
          SingleStringAdapter2.fromJson(reader, customScalarAdapters)
    }
    return CompositeData(typename = __typename,
        partB = partB, partC = partC, partD = partD, partE = partE, partF = partF)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompositeData
  ) {
    writer.name(NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // A null part means its type condition did not match when read, so nothing is written for it;
    // each part writes its fields straight into the same object.
    val _partB = value.partB
    if (_partB != null) {
      IdDataAdapter.toJson(writer, customScalarAdapters, _partB)
    }
    val _partC = value.partC
    if (_partC != null) {
      EncodedStringAdapter.toJson(writer, customScalarAdapters, _partC)
    }
    val _partD = value.partD
    if (_partD != null) {
      StringValueAdapter2.toJson(writer, customScalarAdapters, _partD)
    }
    val _partE = value.partE
    if (_partE != null) {
      NamedValueAdapter.toJson(writer, customScalarAdapters, _partE)
    }
    val _partF = value.partF
    if (_partF != null) {
      SingleStringAdapter2.toJson(writer, customScalarAdapters, _partF)
    }
  }

  private val NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
  )
}
