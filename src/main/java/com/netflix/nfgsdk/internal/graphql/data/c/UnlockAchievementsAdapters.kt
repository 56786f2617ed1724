/*
 * Encodes the unlock-achievements request variables and decodes its response, which is a list of
 * polymorphic outcomes. Data reads the top-level list and hands each element to Result. Result
 * first reads only __typename, then rewinds the reader and reparses the same object once for each
 * matching fragment adapter (Success, UnknownError, ArchivedError). Writing mirrors this: Result
 * emits __typename and then the fields of whichever fragment objects are non-null, flattened into
 * the same JSON object. The fragment adapters depend on Result's rewind, because they start
 * reading at the first key of the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ParseError

/**
 * Variables and response adapters of unlockAchievements (ParseError). Each
 * result is picked by its __typename; a typename none of the three matches keeps only __typename.
 */
object UnlockAchievementsAdapters {
  /**
   * Not an Adapter: it has only serialize, since variables are sent and never read back.
   */
  object Variables {
    /** Writes input as a list of NGPAchievement_UnlockInput objects. */
    fun serialize(writer: JsonWriter, value: ParseError, customScalarAdapters: CustomScalarAdapters) {
      // Only the name is written here; the enclosing variables object is opened by the caller. An
      // empty input list yields "input": [].
      writer.name("input")
      writer.beginArray()
      // Each item becomes one object in which both keys are always present. StringAdapter is used
      // for both, so neither value may be null.
      for (item in value.input) {
        writer.beginObject()
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, item.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, item.idempotentKey)
        writer.endObject()
      }
      writer.endArray()
    }
  }

  object Data : Adapter<ParseError.Data> {
    /**
     * selectName returns the index of the next key within this list, so 0 means
     * ngpAchievement_unlock. Any other result ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.Data {
      var results: List<ParseError.NgpAchievementUnlock>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps Result in a buffered object adapter, which is what lets
          // Result.fromJson call rewind. list() then applies that adapter to every array element.
          0 -> results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, missingField throws rather than returning a Data with a null
      // list.
      return ParseError.Data(results ?: missingField(reader, "ngpAchievement_unlock"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.Data) {
      writer.name("ngpAchievement_unlock")
      // Uses the same buffered list adapter as fromJson, so the written shape matches what
      // fromJson accepts.
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievementUnlock)
    }
  }

  object Result : Adapter<ParseError.NgpAchievementUnlock> {
    /**
     * Only __typename is selected in the first pass. The other keys are skipped there and picked
     * up by the fragment adapters after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.NgpAchievementUnlock {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without __typename fails here, before any fragment is tried.
      check(__typename != null) { "__typename was not found" }
      var success: ParseError.OnNGPAchievementUnlockSuccess? = null
      // The check is true only when __typename is in the listed set. For example, __typename
      // "NGPAchievement_UnlockSuccess" fills success and leaves the other two null.
      if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the buffered reader to the start of this object, so the fragment adapter
        // sees every key, including those the first loop skipped.
        reader.rewind()
        success = Success.fromJson(reader, customScalarAdapters)
      }
      var unknown: ParseError.OnNGPAchievementUnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unknown = UnknownError.fromJson(reader, customScalarAdapters)
      }
      var locked: ParseError.OnNGPAchievementArchivedAchievementError? = null
      if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        locked = ArchivedError.fromJson(reader, customScalarAdapters)
      }
      return ParseError.NgpAchievementUnlock(__typename, success, unknown, locked)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.NgpAchievementUnlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the current object rather than nested, giving output such
      // as {"__typename": ..., "achievementName": ..., "idempotentKey": ..., "unlockedAt": ...}.
      value.onNGPAchievementUnlockSuccess?.let { Success.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievementUnknownAchievementError?.let { UnknownError.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievementArchivedAchievementError?.let { ArchivedError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object Success : Adapter<ParseError.OnNGPAchievementUnlockSuccess> {
    /**
     * The order matters: selectName results 0, 1 and 2 map to these names in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.OnNGPAchievementUnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // unlockedAt is read with AnyAdapter, so the JSON value is kept untyped (string, number,
          // map or list) rather than converted.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; a missing one makes missingField throw, naming that field.
      return ParseError.OnNGPAchievementUnlockSuccess(
        achievementName ?: missingField(reader, "achievementName"),
        idempotentKey ?: missingField(reader, "idempotentKey"),
        unlockedAt ?: missingField(reader, "unlockedAt")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.OnNGPAchievementUnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }
  }

  /**
   * message is nullable, so a null or absent message still yields a value, while a missing
   * achievementName throws.
   */
  object UnknownError : Adapter<ParseError.OnNGPAchievementUnknownAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.OnNGPAchievementUnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError.OnNGPAchievementUnknownAchievementError(achievementName ?: missingField(reader, "achievementName"), message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.OnNGPAchievementUnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Has the same keys and nullability as UnknownError but produces the archived-error type. Result
   * uses it only for NGPAchievement_ArchivedAchievementError.
   */
  object ArchivedError : Adapter<ParseError.OnNGPAchievementArchivedAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.OnNGPAchievementArchivedAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError.OnNGPAchievementArchivedAchievementError(achievementName ?: missingField(reader, "achievementName"), message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.OnNGPAchievementArchivedAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
