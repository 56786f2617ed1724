/*
 * Describes the achievement-locked error object type as an Apollo ObjectType with no interfaces,
 * built once at companion initialization; putMetric() and type() return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixTraceEventTypeDataAccess {
    public companion object getMetric {
        fun putMetric(): ObjectType = achievementLockedErrorType
        private const val SCHEMA_TYPE_NAME: String = "NGPAchievement_AchievementLockedError"

        private val achievementLockedErrorType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): ObjectType = achievementLockedErrorType
    }
}
