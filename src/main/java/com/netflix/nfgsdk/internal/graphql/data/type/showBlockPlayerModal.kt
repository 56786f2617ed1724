/*
 * Gathers named GraphQL argument definitions and the root Query object type, each built once when
 * the companion initializes. build returns the Query type. leaderboardName and options are each
 * built twice, as separate fields holding distinct instances with the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class showBlockPlayerModal {
  companion object getMetric {
    /**
     * query is declared after this function, but the body runs only when called, after the
     * companion's initializers have finished, so it returns the built type.
     */
    fun build(): ObjectType = query
    val slotClientId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("slotClientId").build()

    val leaderboardName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    val leaderboardNameAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    val statDefinitionName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("statDefinitionName").build()

    val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    @JvmField
    val options: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val optionsAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val videoIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("videoIds").build()

    val gameIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameIds").build()

    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val customContext: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("customContext").build()

    val url: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("url").build()

    val handle: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    val userIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

    val playerIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

    val input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Query is built with no interfaces, unlike the action types that list theirs.
     */
    val query: ObjectType = ObjectType.Builder("Query").build()
  }
}
