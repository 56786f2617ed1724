/*
 * Builds the ObjectType for PinotExtraSmallSectionTreatment once, with the single interface taken
 * from ErrorType.set.putMetric(). type() returns that shared instance, so callers should look it
 * up by the schema name in the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class ExtraSmallSectionTreatmentType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric())).build()

    fun type(): ObjectType {
      return type
    }
  }
}
