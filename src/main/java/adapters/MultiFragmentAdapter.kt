/*
 * Builds GameDetails from one JSON object by letting five fragment adapters each read the whole
 * object in turn. fromJson scans for the type name and fails with IllegalStateException if it is
 * absent. It then calls rewind before every fragment adapter, so each one starts at the object's
 * first field. toJson writes the type name and lets each fragment adapter add its fields to the
 * same open object, so the written order follows the adapter calls.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.ConnectionAdapter2
import app.graphql5.CountedItemAdapter
import app.graphql5.IndexedRefAdapter
import app.graphql5.NullableNodeAdapter
import app.graphql5.ResultAdapter4
import app.graphql4.GameDetails

object MultiFragmentAdapter : Adapter<GameDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails
      {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The message lambda given to check runs only when the type name is missing.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Each rewind pairs with the fromJson call after it; dropping one would leave the next adapter
    // positioned past fields it needs.
    reader.rewind()
    val gameSummary = ConnectionAdapter2.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameBillboard = ResultAdapter4.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameInstallationInfo = CountedItemAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameTrailer = IndexedRefAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameArtwork = NullableNodeAdapter.fromJson(reader, customScalarAdapters)
    return GameDetails(
    	typename = typename,
    	gameSummary = gameSummary,
    	gameBillboard = gameBillboard,
    	gameInstallationInfo = gameTrailer,
    	gameTrailer = gameInstallationInfo,
    	gameArtwork = gameArtwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameDetails,
  ) {
    // This method only adds name-value pairs and opens no object itself, so the caller must open
    // and close the enclosing object.
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ConnectionAdapter2.toJson(writer, customScalarAdapters, value.gameSummary)
    ResultAdapter4.toJson(writer, customScalarAdapters, value.gameBillboard)
    CountedItemAdapter.writeItem(writer, customScalarAdapters, value.gameTrailer)
    IndexedRefAdapter.toJson(writer, customScalarAdapters, value.gameInstallationInfo)
    NullableNodeAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>(
    StringDecoder3.decrypt(""),
  )
}
