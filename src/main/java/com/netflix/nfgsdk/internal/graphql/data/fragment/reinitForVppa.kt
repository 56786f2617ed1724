/*
 * Holds one profile's fields and converts them between JSON and the data class.
 * ProfileFieldsAdapter reads the fields into a slot array indexed like NAMES and then casts each
 * slot to its typed property. handleConfiguration is read as a nested object into a second array
 * indexed like CONFIG_NAMES. toJson writes the eleven scalar fields in NAMES order, followed by
 * handleConfiguration as either null or an object. FIELDS is the matching selection text, so
 * adding a field needs matching edits in NAMES, in both adapter directions and in FIELDS.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject

/**
 * The fields of one profile that the account operations select (ProfileFields): its ids, name, flags,
 * language, avatar, handle, game languages and the handle rules.
 */
data class reinitForVppa(
  val guid: String,
  val ucid: String,
  val name: String?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val isPrimary: Boolean?,
  val primaryLanguage: String?,
  val avatarUrl: String?,
  val fullHandle: String?,
  val gamePreferredLanguage: String?,
  val gameDefaultLanguage: String?,
  val handleConfiguration: HandleConfig?,
) : Fragment.Data {

  /**
   * isHandleRequired is non-null here even when the JSON value is missing or null, because
   * fromJson turns both of those into false.
   */
  data class HandleConfig(
    val minHandleLength: Int?,
    val maxHandleLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  )

  /** Reads and writes the fragment's fields as flat JSON keys of the profile object. */
  object ProfileFieldsAdapter : Adapter<reinitForVppa> {
    /**
     * Positions matter: fromJson and toJson pick adapters and slots by index, and
     * handleConfiguration has to stay at index 11.
     */
    private val NAMES = listOf("guid", "ucid", "name", "isKids", "isPinLocked", "isPrimary", "primaryLanguage", "avatarUrl",
      "fullHandle", "gamePreferredLanguage", "gameDefaultLanguage", "handleConfiguration")
    private val CONFIG_NAMES = listOf("minHandleLength", "maxHandleLength", "handlePattern", "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reinitForVppa {
      // There is one slot per name, so a field missing from the JSON leaves its slot null.
      val v = arrayOfNulls<Any>(NAMES.size)
      readObject(reader, NAMES) {
        v[it] = when (it) {
          // guid and ucid are read with the non-null StringAdapter. Every index not listed in this
          // when, namely name (2) and indexes 6 to 10, falls to NullableStringAdapter in the else
          // branch.
          0, 1 -> StringAdapter.fromJson(reader, customScalarAdapters)
          3, 4, 5 -> NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A null handleConfiguration is consumed with nextNull, so the reader moves past it and
          // the slot stays null.
          11 -> if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
            val c = arrayOfNulls<Any>(CONFIG_NAMES.size)
            readObject(reader, CONFIG_NAMES) { j ->
              c[j] = when (j) {
                // These are minHandleLength and maxHandleLength; index 3, isHandleRequired, falls
                // to the boolean else branch.
                0, 1 -> NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              }
            }
            // Example: {"minHandleLength":3,"handlePattern":null} gives HandleConfig(3, null,
            // null, false), since an absent or null isHandleRequired becomes false.
            HandleConfig(c[0] as Int?, c[1] as Int?, c[2] as String?, c[3] as Boolean? ?: false)
          }
          else -> NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
      }
      // Only guid and ucid are required. If either slot is still null after reading, missingField
      // throws, while the other ten fields may stay null.
      return reinitForVppa(
        v[0] as String? ?: missingField(reader, "guid"), v[1] as String? ?: missingField(reader, "ucid"),
        v[2] as String?, v[3] as Boolean?, v[4] as Boolean?, v[5] as Boolean?, v[6] as String?, v[7] as String?,
        v[8] as String?, v[9] as String?, v[10] as String?, v[11] as HandleConfig?,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reinitForVppa) {
      // These are the eleven values at indexes 0 to 10 of NAMES; handleConfiguration is written
      // separately below because it is an object.
      val values = listOf(value.guid, value.ucid, value.name, value.isKids, value.isPinLocked, value.isPrimary,
        value.primaryLanguage, value.avatarUrl, value.fullHandle, value.gamePreferredLanguage, value.gameDefaultLanguage)
      writer.beginObject()
      values.forEachIndexed { i, v ->
        writer.name(NAMES[i])
        // Booleans go to the boolean adapter. Everything else goes through NullableStringAdapter,
        // including a null isKids or isPrimary, and a null is written as a JSON null.
        when (v) {
          is Boolean -> NullableBooleanAdapter.toJson(writer, customScalarAdapters, v)
          else -> NullableStringAdapter.toJson(writer, customScalarAdapters, v as String?)
        }
      }
      writer.name(NAMES[11])
      val config = value.handleConfiguration
      // A null config is written as a JSON null, mirroring the null check in fromJson.
      if (config == null) writer.nullValue() else {
        writer.beginObject()
        writer.name(CONFIG_NAMES[0]); NullableIntAdapter.toJson(writer, customScalarAdapters, config.minHandleLength)
        writer.name(CONFIG_NAMES[1]); NullableIntAdapter.toJson(writer, customScalarAdapters, config.maxHandleLength)
        writer.name(CONFIG_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, config.handlePattern)
        writer.name(CONFIG_NAMES[3]); NullableBooleanAdapter.toJson(writer, customScalarAdapters, config.isHandleRequired)
        writer.endObject()
      }
      writer.endObject()
    }
  }

  /**
   * FIELDS lists the same names, in the same order, as NAMES and CONFIG_NAMES, so any change to
   * the profile's fields has to be mirrored here too.
   */
  companion object {
    /** The selection the account operations put under each profile. */
    const val FIELDS: String = "guid ucid name isKids isPinLocked isPrimary primaryLanguage avatarUrl fullHandle " +
      "gamePreferredLanguage gameDefaultLanguage handleConfiguration { minHandleLength maxHandleLength handlePattern isHandleRequired }"
  }
}
