/*
 * Builds an AchievementEdge from a JSON object in two passes. The first pass reads the type name.
 * The reader is then rewound, and RecordAdapter2 reads the achievement definition from the same
 * object. toJson writes the type name and lets RecordAdapter2 add its fields next to it.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TitledEntryAdapter : Adapter<AchievementEdge> {
  private val fieldNames: List<String> = listOf(StringDecoder.decode(""))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): AchievementEdge {
    var typename: String? = null

    while (true) {
      // Reading stops at the first selectName result other than 0.
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customAdapter)
        else -> break
      }
    }
    // The type name must be present before the second pass; without it, an IllegalStateException
    // with a decoded message is thrown.
    if (typename == null) throw IllegalStateException(StringDecoder.decode("").toString())
    // The fragment is read from the same object again.
    reader.rewind()
    val achievementDefinition = RecordAdapter2.fromJson(reader, customAdapter)
    return AchievementEdge(typename = typename, achievementDefinition = achievementDefinition)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: AchievementEdge,
  ) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customAdapter, value.typename)
    // No name is written first, so RecordAdapter2's fields join the current object rather than
    // forming a nested one.
    RecordAdapter2.toJson(writer, customAdapter, value.achievementDefinition)
  }
}
