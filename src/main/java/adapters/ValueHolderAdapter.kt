package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.ItemDetailsAdapter
import app.graphql4.StatOutcomeNode

object ValueHolderAdapter : Adapter<StatOutcomeNode> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcomeNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val mixed = ItemDetailsAdapter.fromJson(reader, customScalarAdapters)
    return StatOutcomeNode(
        __typename = typename,
        statOutcome = mixed
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StatOutcomeNode) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ItemDetailsAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
  }
}
