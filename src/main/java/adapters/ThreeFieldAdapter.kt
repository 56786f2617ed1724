/*
 * Decodes and encodes SessionCredentials from three named fields: a required access token, a
 * required profile and an optional authenticated user, each delegated to its own adapter. Field
 * order in the input does not matter, since each name is matched by its index in FIELD_NAMES.
 */
package adapters

import app.graphql4.IdArgument
import app.graphql4.Identifier
import app.graphql4.SessionCredentials
import app.graphql4.TokenHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThreeFieldAdapter : Adapter<SessionCredentials> {
  private val FIELD_NAMES = listOf(decrypt(""), decrypt(""), decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionCredentials {
    var accessToken: TokenHolder? = null
    var ngpProfile: Identifier? = null
    var ngpAuthenticatedUser: IdArgument? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> accessToken = StringValueAdapter.obj(false).fromJson(reader, customScalarAdapters)
        1 -> ngpProfile = SingleStringHolderAdapter.obj(false).fromJson(reader, customScalarAdapters)
        // Only this field goes through nullable(), so it alone may be JSON null.
        2 -> ngpAuthenticatedUser = StringHolderAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // A missing access token or profile throws NullPointerException at these assertions.
          return SessionCredentials(accessToken!!, ngpProfile!!, ngpAuthenticatedUser)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionCredentials) {
    // Each name is written right before its value, and every field uses the same adapter as in
    // fromJson.
    writer.name(decrypt(""))
    StringValueAdapter.obj(false).toJson(writer, customScalarAdapters, value.accessToken)
    writer.name(decrypt(""))
    SingleStringHolderAdapter.obj(false).toJson(writer, customScalarAdapters, value.ngpProfile)
    writer.name(decrypt(""))
    StringHolderAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
  }
}
