/*
 * Gathers two argument definitions, "format" and "locale", together with the interface-type
 * descriptor named "LocalizedFormattedString". Each is created once, when the CompositeMetrics
 * companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Exclusive {
  companion object CompositeMetrics {
    /**
     * Argument definitions built from their names alone, with no further builder settings.
     */
    val formatArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()

    val localeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()

    val localizedType: InterfaceType = InterfaceType.Builder("LocalizedFormattedString").build()
    /**
     * Returns the cached localizedType instance.
     */
    fun diff(): InterfaceType = localizedType
  }
}
