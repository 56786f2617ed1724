/*
 * Builds the Apollo compiled selection tree for the ngpAchievement_unlock field: a required list
 * of required union outcomes, each read through __typename and one fragment per concrete outcome
 * type. The private lists are built bottom-up, and object properties initialize in declaration
 * order, so outcome must stay below onSuccess and onError, which it embeds. __root is the only
 * public entry and binds the operation's "input" variable as the field's argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession

/** Compiled selections of unlockAchievements (ParseError). */
object UnlockAchievementsSelections {
  /**
   * Shared type for __typename and every text field; a field is required only where notNull() is
   * added to it.
   */
  private val string = cancelSession.getMetric()

  /**
   * On success all three fields are required; unlockedAt is a DateTime custom scalar mapped to
   * kotlin.Any, so it carries no typed Kotlin value.
   */
  private val onSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = string.notNull()).build(),
    CompiledField.Builder(name = "idempotentKey", type = string.notNull()).build(),
    CompiledField.Builder(name = "unlockedAt", type = CustomScalarType("DateTime", "kotlin.Any").notNull()).build()
  )

  /**
   * Shared by both error fragments: achievementName is required, message may be null.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = string.notNull()).build(),
    CompiledField.Builder(name = "message", type = string).build()
  )

  private val outcome: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = string.notNull()).build(),
    CompiledFragment.Builder("NGPAchievement_UnlockSuccess", listOf("NGPAchievement_UnlockSuccess")).selections(onSuccess).build(),
    CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError")).selections(onError).build(),
    CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", listOf("NGPAchievement_ArchivedAchievementError")).selections(onError).build()
  )

  /**
   * The list type is notNull().list().notNull(), so neither the list nor any of its elements may
   * be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpAchievement_unlock",
        type = UnionType("NGPAchievement_UnlockOutcome").notNull().list().notNull())
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.input).value(CompiledVariable("input")).build()))
      .selections(outcome).build()
  )
}
