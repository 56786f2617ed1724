/*
 * Writes the variables of the markAchievementsAsRead mutation and parses its response. Data reads
 * the required result list. Result reads __typename from each buffered element, then rewinds and
 * re-reads the same object with the adapter of each type whose name matches. Non-null fields that
 * are missing raise missingField, while message may be null. toJson writes __typename followed by
 * the set fragment's fields, flat in the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate

/**
 * Variables and response adapters of markAchievementsAsRead (SystemMetricsLoggerDelegate). Each
 * result is picked by its __typename; a typename none of the three matches keeps only __typename.
 */
object MarkAchievementsAsReadAdapters {
  object Variables {
    /** Writes input as a list of NGPAchievement_MarkAsReadInput objects. */
    fun serialize(writer: JsonWriter, value: SystemMetricsLoggerDelegate, customScalarAdapters: CustomScalarAdapters) {
      // Each input item becomes {"achievementName", "idempotentKey"}, both as non-null strings. An
      // empty input still writes "input": [].
      writer.name("input")
      writer.beginArray()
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

  object Data : Adapter<SystemMetricsLoggerDelegate.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Data {
      var results: List<SystemMetricsLoggerDelegate.NgpAchievement_unlockedMarkAsRead>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which lets Result call rewind and read the same object
          // again.
          0 -> results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks the field, missingField throws rather than returning an empty list.
      return SystemMetricsLoggerDelegate.Data(results ?: missingField(reader, "ngpAchievement_unlockedMarkAsRead"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.Data) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      // Each element is written through the same buffered adapter used for reading.
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  object Result : Adapter<SystemMetricsLoggerDelegate.NgpAchievement_unlockedMarkAsRead> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.NgpAchievement_unlockedMarkAsRead {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read on the first pass. Other names end the loop, and the rewinds
          // below return to the object's start.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A result without __typename fails with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      var success: SystemMetricsLoggerDelegate.OnNGPAchievement_MarkAsReadSuccess? = null
      // This matches when __typename equals the named type. For example,
      // "NGPAchievement_AchievementLockedError" sets only locked, and success and unknown stay
      // null.
      if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding goes back to the start of the buffered object so the fragment adapter sees
        // every field.
        reader.rewind()
        success = Success.fromJson(reader, customScalarAdapters)
      }
      var unknown: SystemMetricsLoggerDelegate.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unknown = UnknownError.fromJson(reader, customScalarAdapters)
      }
      var locked: SystemMetricsLoggerDelegate.OnNGPAchievement_AchievementLockedError? = null
      if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        locked = LockedError.fromJson(reader, customScalarAdapters)
      }
      // An unmatched typename returns with all three fragments null.
      return SystemMetricsLoggerDelegate.NgpAchievement_unlockedMarkAsRead(__typename, success, unknown, locked)
    }

    /**
     * The fields of the set fragment are written straight after __typename, without a nested
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.NgpAchievement_unlockedMarkAsRead) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPAchievement_MarkAsReadSuccess?.let { Success.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_UnknownAchievementError?.let { UnknownError.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_AchievementLockedError?.let { LockedError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object Success : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievement_MarkAsReadSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievement_MarkAsReadSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      // readAt is kept as whatever JSON value AnyAdapter produces: string, number, map or list.
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing achievementName, idempotentKey or readAt throws through missingField.
      return SystemMetricsLoggerDelegate.OnNGPAchievement_MarkAsReadSuccess(
        achievementName ?: missingField(reader, "achievementName"),
        idempotentKey ?: missingField(reader, "idempotentKey"),
        readAt ?: missingField(reader, "readAt")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievement_MarkAsReadSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  object UnknownError : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievement_UnknownAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievement_UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message is nullable, so an absent or null message gives null rather than an error.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // achievementName is required and throws through missingField when absent.
      return SystemMetricsLoggerDelegate.OnNGPAchievement_UnknownAchievementError(achievementName ?: missingField(reader, "achievementName"), message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievement_UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Has the same fields and handling as UnknownError; only the target type differs.
   */
  object LockedError : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievement_AchievementLockedError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievement_AchievementLockedError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message may be null here too.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // achievementName is required, as in UnknownError.
      return SystemMetricsLoggerDelegate.OnNGPAchievement_AchievementLockedError(achievementName ?: missingField(reader, "achievementName"), message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievement_AchievementLockedError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
