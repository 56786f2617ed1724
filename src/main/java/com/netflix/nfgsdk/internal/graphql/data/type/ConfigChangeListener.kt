/*
 * Declares an object-type descriptor whose only listed interface is ErrorType.set.putMetric(),
 * built once when the Type companion is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class ConfigChangeListener {
  companion object Type {
      private val objectValue: ObjectType = ObjectType.Builder("PinotEclipseSmallSectionTreatment")
          .interfaces(listOf(ErrorType.set.putMetric()))
          .build()

    fun objectType(): ObjectType = objectValue
  }
}
