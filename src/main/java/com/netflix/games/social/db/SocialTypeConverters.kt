/*
 * Room type converters store social evidence lists as text through toJson and fromJson, and store
 * notification and relationship states as their integer value, so each read converter must stay
 * the inverse of its write converter.
 */
package com.netflix.games.social.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.util.SystemMetricsCollector
import java.lang.reflect.Type

class SocialTypeConverters {
    @TypeConverter
    fun fromSocialEvidenceList(value: String): List<SocialEvidence> {
        // The TypeToken keeps the generic element type, which a plain List class would lose to
        // erasure.
        val listType: Type = object : TypeToken<List<SocialEvidence>>() {}.type
        return SystemMetricsCollector.CompositeMetrics().fromJson(value, listType)
    }

    @TypeConverter
    fun toSocialEvidenceList(list: List<SocialEvidence>): String {
        return SystemMetricsCollector.CompositeMetrics().toJson(list)
    }

    /**
     * An unknown integer falls back to NONE, so a bad stored value never fails a read.
     */
    @TypeConverter
    fun toSocialNotificationState(value: Int): SocialNotificationState =
        SocialNotificationState.entries.firstOrNull { it.value == value }
            ?: SocialNotificationState.NONE

    /**
     * Unlike notification state, an integer missing from valueTypeMap yields null here.
     */
    @TypeConverter
    fun toSocialPlayerState(value: Int): SocialRelationship? =
        SocialRelationship.valueTypeMap[value]

    @TypeConverter
    fun fromSocialNotificationState(value: SocialNotificationState): Int = value.value

    @TypeConverter
    fun fromSocialPlayerState(state: SocialRelationship): Int = state.value
}
