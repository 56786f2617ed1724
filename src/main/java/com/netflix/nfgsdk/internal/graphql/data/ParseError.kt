/*
 * Defines a GraphQL mutation that sends a list of SampleEvent values as the variable $input and
 * models the typed response. Apollo takes the request text from document(), writes the variables
 * through UnlockAchievementsAdapters.Variables, and parses the reply with adapter() into Data.
 * Data holds one NgpAchievementUnlock per returned list element. Each element carries __typename
 * plus three nullable fields, one for each inline fragment in the document, so callers must
 * null-check them. Every class here compares by value over all its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.UnlockAchievementsAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.UnlockAchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent

/**
 * The unlockAchievements mutation.
 */
class ParseError(
    val input: List<SampleEvent>
) : Mutation<ParseError.Data> {

    /**
     * The adapter is wrapped with obj(), which reads Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = UnlockAchievementsAdapters.Data.obj()

    /**
     * Delegates to the companion so the same text can be read without building an instance.
     */
    override fun document(): String = queryDocument()

    /**
     * A constant identifier that is the same for every instance, whatever input holds.
     */
    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

    override fun name(): String = "unlockAchievements"

    override fun rootField(): CompiledField {
        // The root is named "data" and typed as the schema's mutation type. Its selections come
        // from UnlockAchievementsSelections.__root, which gives Apollo the field tree it walks
        // when reading or writing this response outside the JSON parser.
        return CompiledField.Builder(
            name = "data",
            type = LoggingSchema.mutation
        )
            .selections(UnlockAchievementsSelections.__root)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Writes this instance's input under the name used in the document. The withDefaults flag
        // is not passed on.
        UnlockAchievementsAdapters.Variables.serialize(writer, this, customScalarAdapters)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ParseError) return false

        // List equality is element-wise and order-sensitive, so inputs [a, b] and [b, a] make
        // unequal mutations.
        if (input != other.input) return false

        return true
    }

    /**
     * Hashes only input, which keeps it consistent with equals: equal lists give equal hashes.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        // The text names the operation rather than the class, so logs show the mutation name.
        return "UnlockAchievementsMutation(input=$input)"
    }

    /**
     * The query string that represents the request body
     */
    companion object {
        fun queryDocument(): String {
            // The \$ escapes stop Kotlin string templates, so the literal $input reaches the
            // server. __typename is selected alongside the three fragments so the response parser
            // can tell which type each list element is.
            return "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { " +
                "ngpAchievement_unlock(input: \$input) { " +
                "__typename " +
                "... on NGPAchievement_UnlockSuccess { " +
                "achievementName " +
                "idempotentKey " +
                "unlockedAt " +
                "} " +
                "... on NGPAchievement_UnknownAchievementError { " +
                "achievementName " +
                "message " +
                "} " +
                "... on NGPAchievement_ArchivedAchievementError { " +
                "achievementName " +
                "message " +
                "} " +
                "} " +
                "}"
        }
    }

    /**
     * Represents the data response from the query
     */
    class Data(
        val ngpAchievementUnlock: List<NgpAchievementUnlock>
    ) : Mutation.Data {

        companion object {
            const val VERSION = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            // Compared element by element in response order.
            if (ngpAchievementUnlock != other.ngpAchievementUnlock) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpAchievementUnlock.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpAchievement_unlock=$ngpAchievementUnlock)"
        }

    }

    /**
     * One element of the unlock result list. The three fragment fields are nullable because each
     * applies only when __typename matches its type condition.
     */
    class NgpAchievementUnlock(
        val __typename: String,
        val onNGPAchievementUnlockSuccess: OnNGPAchievementUnlockSuccess?,
        val onNGPAchievementUnknownAchievementError: OnNGPAchievementUnknownAchievementError?,
        val onNGPAchievementArchivedAchievementError: OnNGPAchievementArchivedAchievementError?
    ) {

        companion object {
            const val VERSION = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is NgpAchievementUnlock) return false

            // __typename is compared first. Two elements with the same type but different fragment
            // contents still differ in the checks below.
            if (__typename != other.__typename) return false
            if (onNGPAchievementUnlockSuccess != other.onNGPAchievementUnlockSuccess) return false
            if (onNGPAchievementUnknownAchievementError != other.onNGPAchievementUnknownAchievementError) return false
            if (onNGPAchievementArchivedAchievementError != other.onNGPAchievementArchivedAchievementError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null fragment adds 0. For example, an element with only the success fragment set
            // hashes to ((31·h(__typename) + h(success))·31 + 0)·31 + 0.
            result = 31 * result + (onNGPAchievementUnlockSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievementUnknownAchievementError?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievementArchivedAchievementError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpAchievement_unlock(__typename=$__typename, onNGPAchievement_UnlockSuccess=$onNGPAchievementUnlockSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievementUnknownAchievementError, onNGPAchievement_ArchivedAchievementError=$onNGPAchievementArchivedAchievementError)"
        }

    }

    /**
     * Fields selected by the success fragment. All three are non-null, so a response missing any
     * of them cannot produce this object.
     */
    class OnNGPAchievementUnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any
    ) {

        companion object {
            const val VERSION = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNGPAchievementUnlockSuccess) return false

            if (achievementName != other.achievementName) return false
            if (idempotentKey != other.idempotentKey) return false
            if (unlockedAt != other.unlockedAt) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + idempotentKey.hashCode()
            result = 31 * result + unlockedAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPAchievement_UnlockSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, unlockedAt=$unlockedAt)"
        }

    }

    /**
     * Fields of the unknown-achievement fragment. Only message may be absent.
     */
    class OnNGPAchievementUnknownAchievementError(
        val achievementName: String,
        val message: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNGPAchievementUnknownAchievementError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            // A null message contributes 0, so the hash then equals 31 times the hash of
            // achievementName.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
        }

    }

    /**
     * Same shape as the unknown-achievement class but a distinct type. Because equals checks the
     * class, an archived error never equals an unknown error with the same name and message.
     */
    class OnNGPAchievementArchivedAchievementError(
        val achievementName: String,
        val message: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnNGPAchievementArchivedAchievementError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The label uses the GraphQL type name, with its underscore, rather than the Kotlin
            // class name.
            return "OnNGPAchievement_ArchivedAchievementError(achievementName=$achievementName, message=$message)"
        }

    }
}
