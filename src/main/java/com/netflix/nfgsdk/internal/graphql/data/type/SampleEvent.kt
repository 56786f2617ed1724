/*
 * Carries an achievement name and an idempotent key for an unlock request, with value equality
 * over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for unlocking an achievement
 */
class SampleEvent(
    /**
     * Name that identifies the achievement
     */
    val achievementName: String,
    /**
     * Idempotent key to identify the request
     */
    val idempotentKey: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SampleEvent) return false
        // Both strings must match exactly, so a repeated key with a different name counts as a
        // different input.
        if (achievementName != other.achievementName) return false
        if (idempotentKey != other.idempotentKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes with the usual 31 multiplier, so if each field hashed to 1 the
        // result would be 32.
        var result = achievementName.hashCode()
        result = 31 * result + idempotentKey.hashCode()
        return result
    }

    override fun toString(): String {
        // Uses the schema input name so that logs match the GraphQL input.
        return "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
    }
}
