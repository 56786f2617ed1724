/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "PinotSectionLoggingData".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsApi {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSectionLoggingData").build()
  }
}
