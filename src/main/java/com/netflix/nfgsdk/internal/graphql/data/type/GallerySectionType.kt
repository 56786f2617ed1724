/*
 * Describes the Apollo ObjectType PinotGallerySection together with three argument definitions,
 * sectionVersion, first and after, each built once when the object initializes. The top-level
 * getters return these shared instances, and Accessors repeats every getter by delegating to them,
 * so both paths yield identical objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

object GallerySectionType {
  /**
   * Only the argument name is given to the builder; no further details are set on any of the three
   * arguments.
   */
  private val sectionVersionArgument: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("sectionVersion").build()

  private val firstArgument: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("first").build()

  private val afterArgument: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("after").build()

  /**
   * The three interfaces come from other type objects' accessors, so touching this object
   * initializes those objects as well.
   */
  private val type: ObjectType = ObjectType.Builder("PinotGallerySection").interfaces(
    listOf(
      Node.getMetric.set(), ZenvaDexReadType.set.putMetric(),
      getApplicationVersion.putMetric.set()
    )
  ).build()

  fun sectionVersionArgument(): CompiledArgumentDefinition = sectionVersionArgument

  fun type(): ObjectType = type

  fun firstArgument(): CompiledArgumentDefinition = firstArgument

  fun afterArgument(): CompiledArgumentDefinition = afterArgument

  /**
   * Mirrors all four top-level getters one for one, so adding an argument means adding it in both
   * places.
   */
  object Accessors {
    fun afterArgument(): CompiledArgumentDefinition = GallerySectionType.afterArgument()

    fun firstArgument(): CompiledArgumentDefinition = GallerySectionType.firstArgument()

    fun sectionVersionArgument(): CompiledArgumentDefinition =
        GallerySectionType.sectionVersionArgument()

    fun type(): ObjectType = GallerySectionType.type()
  }
}
