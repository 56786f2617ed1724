/*
 * Converts the PublicUser fragment between JSON and its data classes, using one nested adapter per
 * level. PublicUserAdapter reads id and hands publicIdentity to PublicIdentityAdapter, which in
 * turn hands handle to HandleAdapter. At each level, fields are read in whatever order the JSON
 * gives them, kept in locals, and built into the data class once the loop ends. None of these
 * adapters writes object braces itself; the obj() wrapper at each nesting point adds them, so the
 * top-level adapter needs obj() wherever it is used as well.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Adapter of the PublicUser fragment: id, and the public identity's handle when there is one. */
object PublicUserAdapter : Adapter<PublicUser> {
  /**
   * The index of each name here is the case that selectName returns in fromJson, so reordering
   * this list would swap which field each branch reads.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
    var id: String? = null
    var publicIdentity: PublicUser.PublicIdentity? = null
    while (true) {
      // Any other index, such as the one selectName returns at the end of the object, leaves the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null become a null publicIdentity, and obj() supplies the braces
        // around the nested object.
        1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required: if the response never had it, missingField throws instead of a PublicUser
    // being built.
    return PublicUser(id ?: missingField(reader, "id"), publicIdentity)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }

  object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required in the same way as PublicUser.id, while handle may stay null.
      return PublicUser.PublicIdentity(__typename ?: missingField(reader, "__typename"), handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<PublicUser.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle is read as nullable, so an absent value and a JSON null both give
          // Handle(null).
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
