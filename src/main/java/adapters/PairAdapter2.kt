/*
 * Converts AccessTokenLimits by pairing an optional renewed token, decoded by NameAdapter2, with
 * required limits, decoded by ItemWithFragmentsAdapter2. The fields may appear in any order.
 */
package adapters

import app.graphql4.AccessTokenLimits
import app.graphql4.AuthToken
import app.graphql4.NgpLimitsResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PairAdapter2 : Adapter<AccessTokenLimits> {
  private val FIELD_NAMES = listOf(decrypt(""), decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessTokenLimits {
    var renewedAccessToken: AuthToken? = null
    var limits: NgpLimitsResult? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(false) reads the token directly from the stream. The limits below use obj(true)
        // instead, so their adapter receives a buffered copy it can read more than once.
        0 -> renewedAccessToken = NameAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> limits = ItemWithFragmentsAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> {
          // limits has no nullable() wrapper and is asserted here, so a response lacking it throws
          // NullPointerException. A missing token is allowed.
          return AccessTokenLimits(renewedAccessToken, limits!!)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessTokenLimits) {
    writer.name(decrypt(""))
    NameAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
    writer.name(decrypt(""))
    ItemWithFragmentsAdapter2.obj(true).toJson(writer, customScalarAdapters, value.limits)
  }
}
