/*
 * Builds, once in the companion, the ObjectType whose schema name is
 * AB74220_PinotHawkinsFlexLayoutSection, with no interfaces; type() returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class HawkinsFlexLayoutSectionType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()

    fun type(): ObjectType {
      return type
    }
  }
}
