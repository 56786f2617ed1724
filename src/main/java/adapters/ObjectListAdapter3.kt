/*
 * Serializes the public users query's data, which is a single nullable list of PublicUserResult.
 * Each element is read and written by ConditionalFragmentsAdapter. fromJson returns
 * PublicUsersData, a Query.Data subtype, and toJson casts the value back to it.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.PublicUserResult
import app.graphql4.PublicUsersData

// Data adapter of the public users query (LeaderboardQuery2): the list of public user outcomes
object ObjectListAdapter3 : Adapter<Query.Data> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUsersData {
    var ngpPublicUsers: List<PublicUserResult>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) reads each element from a buffered copy of its object, and list() reads the
        // JSON array. nullable() turns a JSON null into a null list; an absent field also leaves
        // it null.
        0 -> ngpPublicUsers = ConditionalFragmentsAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PublicUsersData(ngpPublicUsers)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Query.Data) {
    writer.name(decrypt(""))
    // The cast throws ClassCastException for any Query.Data other than PublicUsersData.
    ConditionalFragmentsAdapter.obj(true).list().nullable()
      .toJson(writer, customScalarAdapters, (value as PublicUsersData).ngpPublicUsers)
  }
}
