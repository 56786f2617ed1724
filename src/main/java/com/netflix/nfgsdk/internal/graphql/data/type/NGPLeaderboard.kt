/*
 * Holds the compiled GraphQL object type NGPLeaderboard and the argument definitions used with it,
 * each built once in the companion and exposed by an accessor. Each accessor returns the same
 * stored instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class getEventMostDerivedType {
  companion object getMetric {
    /**
     * isValid() and leaderboard() both return leaderboardType, so the two accessors give the same
     * object.
     */
    fun isValid(): ObjectType = leaderboardType
    /**
     * first and firstCopy are two separate instances that both carry the argument name "first";
     * firstArgument() returns the first one and firstCopyArgument() returns the second.
     */
    private val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    private val firstCopy: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * last, before and after are built with only a name; each has its own accessor below.
     */
    private val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

    private val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

    private val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * maxEntries is exposed through maxEntriesArgument().
     */
    private val maxEntries: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxEntries").build()

    private val leaderboardType: ObjectType = ObjectType.Builder("NGPLeaderboard").build()

    fun lastArgument(): CompiledArgumentDefinition = last

    fun firstCopyArgument(): CompiledArgumentDefinition = firstCopy

    fun afterArgument(): CompiledArgumentDefinition = after

    fun maxEntriesArgument(): CompiledArgumentDefinition = maxEntries

    fun leaderboard(): ObjectType = leaderboardType

    fun firstArgument(): CompiledArgumentDefinition = first

    fun beforeArgument(): CompiledArgumentDefinition = before
  }
}
