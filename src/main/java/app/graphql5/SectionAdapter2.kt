/*
 * Reads and writes AppIconEntity as an Apollo adapter. fromJson first scans for the typename,
 * rewinds the reader, and lets ContentEntityAdapter parse the same object again into the fragment
 * only if possibleTypes accepts that typename; otherwise the fragment stays null. toJson writes
 * the typename and then, when a fragment is present, has ContentEntityAdapter write its fields
 * into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SectionAdapter2 : Adapter<AppIconEntity> {
  val ADAPTER_VERSION: Int = 8;

  private val FIELD_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""));

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIconEntity {
    var typename: String? = null;
    var fragment: FourFieldData? = null;
    reader@ while(true) {
      // Any selectName result other than 0 ends the loop, so only the typename field is read in
      // this pass.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> { typename = StringAdapter.fromJson(reader, customScalarAdapters); }
        else -> { break@reader; }

      }
    }
    // A missing typename throws IllegalStateException with the decoded message, because
    // AppIconEntity needs a non-null typename.
    checkNotNull(typename) {
      EncodedStringAdapter.decodeString("")
    };
    // Read the fragment fields again from the start when the typename matches
    reader.rewind();
    // The type condition is evaluated with the operation's variables, so whether the fragment is
    // read can depend on them as well as on the typename.
    if(possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), typename)) {
      fragment = ContentEntityAdapter.fromJson(reader, customScalarAdapters);
    }
    return AppIconEntity(typename, fragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppIconEntity) {
    writer.name(EncodedStringAdapter.decodeString(""));
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
    // With no fragment the write stops after the typename, leaving that single field in the
    // object.
    if(value.pinotAppIconEntityTreatmentFragment == null) {
      return;
    }
    ContentEntityAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatmentFragment);
    return;
  }
}
