/*
 * Builds the ObjectType for PinotEclipseExtraSmallSectionTreatment once, with the one interface
 * from ErrorType.set.putMetric(), and returns that same instance from every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotEclipseExtraSmallSectionTreatment {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric())).build()

    fun type(): ObjectType {
      return type
    }
  }
}
