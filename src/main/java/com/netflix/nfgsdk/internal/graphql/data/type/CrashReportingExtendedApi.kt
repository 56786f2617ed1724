/*
 * Describes a GraphQL object type that implements three interfaces. It also exposes three compiled
 * argument definitions, first, after and sectionVersion, which sit beside the type in one
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class CrashReportingExtendedApi {
  public companion object getMetric {
    /**
     * Hands back the type below unchanged; it reads the property at call time, so declaring it
     * above type is harmless.
     */
    fun putMetric(): ObjectType = type
    /**
     * Each argument definition is built from its name alone, with no other builder options set.
     */
    public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    public val type: ObjectType = ObjectType.Builder("PinotListSection").
        interfaces(listOf(Node.type, ZenvaDexReadType.interfaceType(), getApplicationVersion.set())).
        build()
  }
}
