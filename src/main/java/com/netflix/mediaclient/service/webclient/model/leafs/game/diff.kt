/*
 * Models a request outcome as a sealed type with two nested cases. Failure holds a status and an
 * optional trace id. Success adds optional tokens, a token expiry in epoch seconds, and nested
 * limit and denial details. Each class writes its own equals, hashCode and toString over all of
 * its fields, so instances compare by value much like data classes.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * With a private constructor, only classes declared inside this body can extend it, so a when over
 * diff needs no else branch.
 */
sealed class diff private constructor() {

    class Failure(
        val status: Status,
        val traceId: String? = null
    ) : diff() {

        /**
         * Two Failures are equal when their status and traceId are equal; a null traceId matches
         * only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Failure) {
                return false
            }
            if (status != other.status) {
                return false
            }
            return traceId == other.traceId
        }

        override fun hashCode(): Int {
            // Hashes the fields in the same order that equals compares them, with a null traceId
            // counting as 0. For example, a status hash of 2 with a null traceId gives 2*31+0 =
            // 62.
            return (status.hashCode() * 31) + (traceId?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Failure(status=" + status + ", traceId=" + traceId + ")"
        }
    }

    class Success(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: LimitError? = null,
        val deniedError: DeniedError? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null
    ) : diff() {

        /**
         * Only action is non-null; the localized message and the moderation message are optional,
         * and both take part in equals and hashCode.
         */
        class DeniedError(
            val action: String,
            val localizedMessage: String?,
            val moderationMessage: ModerationMessage?
        ) {

            override fun toString(): String {
                // The printed label is AccessDeniedError rather than the class name, so log text
                // shows that label.
                return "AccessDeniedError(action=" + action + ", localizedMessage=" + localizedMessage + ", moderationMessage=" + moderationMessage + ")"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DeniedError) {
                    return false
                }
                if (action != other.action) {
                    return false
                }
                if (localizedMessage != other.localizedMessage) {
                    return false
                }
                return moderationMessage == other.moderationMessage
            }

            override fun hashCode(): Int {
                // Example: an action hash of 1 with both optional fields null gives
                // ((1*31)+0)*31+0 = 961.
                return (((action.hashCode() * 31) + (localizedMessage?.hashCode() ?: 0)) * 31) + (moderationMessage?.hashCode() ?: 0)
            }
        }

        /**
         * Both fields are nullable, so two LimitErrors with all fields null are equal.
         */
        class LimitError(
            val reason: String?,
            val localizedMessage: String?
        ) {

            override fun toString(): String {
                return "LimitError(reason=" + reason + ", localizedMessage=" + localizedMessage + ")"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is LimitError) {
                    return false
                }
                if (reason != other.reason) {
                    return false
                }
                return localizedMessage == other.localizedMessage
            }

            override fun hashCode(): Int {
                // When both fields are null the result is (0*31)+0 = 0.
                return ((reason?.hashCode() ?: 0) * 31) + (localizedMessage?.hashCode() ?: 0)
            }
        }

        override fun toString(): String {
            // Prints both token strings as they are, so any logged Success contains them.
            return "Success(status=" + status + ", traceId=" + traceId + ", renewedAccessToken=" + renewedAccessToken + ", ngpToken=" + ngpToken + ", limitError=" + limitError + ", deniedError=" + deniedError + ", ngpTokenExpiryEpochSeconds=" + ngpTokenExpiryEpochSeconds + ")"
        }

        /**
         * Compares the fields in constructor order and returns at the first mismatch. The nested
         * LimitError and DeniedError are compared through their own value-based equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success) {
                return false
            }
            if (status != other.status) {
                return false
            }
            if (traceId != other.traceId) {
                return false
            }
            if (renewedAccessToken != other.renewedAccessToken) {
                return false
            }
            if (ngpToken != other.ngpToken) {
                return false
            }
            if (limitError != other.limitError) {
                return false
            }
            if (deniedError != other.deniedError) {
                return false
            }
            return ngpTokenExpiryEpochSeconds == other.ngpTokenExpiryEpochSeconds
        }

        override fun hashCode(): Int {
            // Folds each field in the same order as equals, so equal Successes hash alike. Each
            // null field adds 0.
            return (((((((((((status.hashCode() * 31) + (traceId?.hashCode() ?: 0)) * 31) + (renewedAccessToken?.hashCode() ?: 0)) * 31) + (ngpToken?.hashCode() ?: 0)) * 31) + (limitError?.hashCode() ?: 0)) * 31) + (deniedError?.hashCode() ?: 0)) * 31) + (ngpTokenExpiryEpochSeconds?.hashCode() ?: 0)
        }
    }
}
