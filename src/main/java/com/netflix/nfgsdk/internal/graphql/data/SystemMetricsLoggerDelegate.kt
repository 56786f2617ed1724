/*
 * Defines a GraphQL mutation that marks achievements as read, taking a list of ProfileSettings as
 * its single input variable. Apollo's runtime reads the document, id and name from the companion
 * and calls serializeVariables to write input through the Variables adapter. It decodes the reply
 * into Data with the adapter from adapter(). Each result element carries a __typename plus three
 * nullable holders, one per inline fragment in the document, so callers check which holder is
 * filled. Equality and hashing follow input, so two mutations built from equal lists compare
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings

class SystemMetricsLoggerDelegate(
  input: List<ProfileSettings>,
) : Mutation<SystemMetricsLoggerDelegate.Data> {
  /**
   * Stored as given; the Variables serializer reads it from this instance, and equals and hashCode
   * compare it.
   */
  val input: List<ProfileSettings> = input

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.c.MarkAchievementsAsReadAdapters.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes the whole mutation instead of the list, so the serializer reads input from this
    // instance.
    com.netflix.nfgsdk.internal.graphql.data.c.MarkAchievementsAsReadAdapters.Variables.serialize(writer, this, customScalarAdapters)
  }

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = LoggingSchema.mutation
    ).selections(com.netflix.nfgsdk.internal.graphql.data.e.MarkAchievementsAsReadSelections.__root).build()
    return _field
  }

  /**
   * Output is labelled MarkAchievementsAsReadMutation, not with the class name, which matters when
   * searching logs for this type.
   */
  override fun toString(): String = "MarkAchievementsAsReadMutation(" +
    "input=${input}" +
  ")"

  /**
   * Two mutations are equal only when their input lists hold equal elements in the same order,
   * which matches the list-based hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetricsLoggerDelegate) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  class Data(
    val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false
      return true
    }

    override fun hashCode(): Int = ngpAchievement_unlockedMarkAsRead.hashCode()

    override fun toString(): String = "Data(" +
      "ngpAchievement_unlockedMarkAsRead=${ngpAchievement_unlockedMarkAsRead}" +
    ")"

    companion object {
      const val FIELD_COUNT: Int = 8

    }
  }

  /**
   * Callers tell a success from the two error kinds by __typename or by which of the three
   * nullable holders is non-null.
   */
  class NgpAchievement_unlockedMarkAsRead(
    val __typename: String,
    val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
    val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpAchievement_unlockedMarkAsRead) return false
      if (__typename != other.__typename) return false
      if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError)
          return false
      if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError)
          return false
      return true
    }

    /**
     * Combines the fields in declaration order with the usual multiplier of 31, using 0 for a null
     * holder. For example, with __typename hash h and all holders null, the result is 31*31*31*h,
     * or 29791*h. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "NgpAchievement_unlockedMarkAsRead(" +
      "__typename=${__typename}, " +
      "onNGPAchievement_MarkAsReadSuccess=${onNGPAchievement_MarkAsReadSuccess}, " +
      "onNGPAchievement_UnknownAchievementError=${onNGPAchievement_UnknownAchievementError}, " +
      "onNGPAchievement_AchievementLockedError=${onNGPAchievement_AchievementLockedError}" +
    ")"

    companion object {
      const val FIELD_COUNT: Int = 8

    }
  }

  /**
   * readAt is typed Any, so callers must check or cast its runtime type; equals and hashCode rely
   * on that object's own implementations.
   */
  class OnNGPAchievement_MarkAsReadSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val readAt: Any,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_MarkAsReadSuccess) return false
      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (readAt != other.readAt) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = achievementName.hashCode()
      __result = 31 * __result + idempotentKey.hashCode()
      __result = 31 * __result + readAt.hashCode()
      return __result
    }

    override fun toString(): String = "OnNGPAchievement_MarkAsReadSuccess(" +
      "achievementName=${achievementName}, " +
      "idempotentKey=${idempotentKey}, " +
      "readAt=${readAt}" +
    ")"

    companion object {
      const val FIELD_COUNT: Int = 8

    }
  }

  class OnNGPAchievement_UnknownAchievementError(
    val achievementName: String,
    val message: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_UnknownAchievementError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = achievementName.hashCode()
      // A null message adds 0, so a name hash n gives 31*n.
      __result = 31 * __result + (message?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "OnNGPAchievement_UnknownAchievementError(" +
      "achievementName=${achievementName}, " +
      "message=${message}" +
    ")"
  }

  /**
   * Has the same fields as the unknown-achievement error but is a separate type, so equals never
   * matches across the two, even when name and message are identical.
   */
  class OnNGPAchievement_AchievementLockedError(
    val achievementName: String,
    val message: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_AchievementLockedError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = achievementName.hashCode()
      __result = 31 * __result + (message?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "OnNGPAchievement_AchievementLockedError(" +
      "achievementName=${achievementName}, " +
      "message=${message}" +
    ")"
  }

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation markAchievementsAsRead(${'$'}input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: ${'$'}input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"

    const val OPERATION_ID: String =
        "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"

    const val OPERATION_NAME: String = "markAchievementsAsRead"
  }
}
