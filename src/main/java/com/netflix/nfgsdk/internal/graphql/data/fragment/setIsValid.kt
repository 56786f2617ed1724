/*
 * Converts between JSON and getMetrics objects, whose achievement part depends on the __typename
 * in the response. GetMetricsAdapter reads __typename first. Then, for each type that matches, it
 * rewinds the reader and hands the whole object to UnlockedAtAdapter or IsHiddenAdapter. Writing
 * runs the other way, and each nested adapter adds its fields to the same JSON object rather than
 * to a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object setIsValid {
    /**
     * Reading needs a reader that can rewind, because the same object is scanned once for
     * __typename and again by each matching fragment adapter.
     */
    object GetMetricsAdapter : Adapter<getMetrics> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetrics {
            var __typename: String? = null
            var onNGPAchievement_Unlocked: getMetrics.OnNGPAchievementUnlocked? = null
            var onNGPAchievement_Locked: getMetrics.OnNGPAchievementLocked? = null
            // Only __typename is collected here, and the loop stops as soon as selectName reports
            // anything but index 0. Other keys are left for the fragment adapters to read after a
            // rewind.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // check throws IllegalStateException when the object had no __typename, so no fragment
            // is tried without one.
            check(__typename != null) {
                "__typename was not found"
            }
            // This is true when __typename is NGPAchievement_Unlocked under the current false
            // variables and deferred fragments. For a typename of NGPAchievement_Locked, only the
            // second test passes, so onNGPAchievement_Unlocked stays null.
            if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Going back to the start of the object lets the fragment adapter see its fields
                // even though the first pass may already have gone past them.
                reader.rewind()
                onNGPAchievement_Unlocked = UnlockedAtAdapter.fromJson(reader, customScalarAdapters)
            }
            // This test does not depend on the first branch and rewinds again, so neither fragment
            // result affects the other.
            if (possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPAchievement_Locked = IsHiddenAdapter.fromJson(reader, customScalarAdapters)
            }
            return getMetrics(
                __typename,
                onNGPAchievement_Unlocked,
                onNGPAchievement_Locked,
            )
        }
        /**
         * Writes into an object the caller has already begun, since no beginObject or endObject is
         * called here. The fragment fields therefore sit flat beside __typename, which is the same
         * shape fromJson reads.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: getMetrics
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename())
            // A null part writes nothing, so only the parts that are present are emitted.
            value.unlocked()?.let { UnlockedAtAdapter.toJson(writer, customScalarAdapters, it) }
            value.locked()?.let { IsHiddenAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
    /**
     * Reads the unlocked fragment, where unlockedAt is required and markedReadAt may be absent or
     * null.
     */
    object UnlockedAtAdapter : Adapter<getMetrics.OnNGPAchievementUnlocked> {
        val RESPONSE_NAMES: List<String> = listOf("unlockedAt", "markedReadAt")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetrics.OnNGPAchievementUnlocked {
            var unlockedAt: Any? = null
            var markedReadAt: Any? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField throws when no unlockedAt value was read, so a built unlocked object
            // always carries one.
            val __unlockedAt = unlockedAt ?: missingField(reader, "unlockedAt")
            return getMetrics.OnNGPAchievementUnlocked(
                __unlockedAt,
                markedReadAt
            )
        }
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: getMetrics.OnNGPAchievementUnlocked
        ) {
            writer.name("unlockedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt())
            // markedReadAt is written even when it is null, and it then appears as an explicit
            // JSON null.
            writer.name("markedReadAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt())
        }
    }
    object IsHiddenAdapter : Adapter<getMetrics.OnNGPAchievementLocked> {
        val RESPONSE_NAMES: List<String> = listOf("isHidden")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetrics.OnNGPAchievementLocked {
            var isHidden: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing isHidden throws instead of defaulting to false.
            val __isHidden = isHidden ?: missingField(reader, "isHidden")
            return getMetrics.OnNGPAchievementLocked(
                __isHidden
            )
        }
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: getMetrics.OnNGPAchievementLocked
        ) {
            writer.name("isHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden())
        }
    }
}
