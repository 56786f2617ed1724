package com.netflix.games.messaging.c

import com.netflix.games.messaging.notifications.NotificationEvent
import kotlin.Unit

/**
 * Messaging requests provided by the SDK, with typed failure results
 */
interface setIsValid {

    public interface set {

        /**
         * Equality is by type and the hash is a fixed constant, so every reference to this marker
         * compares equal.
         */
        public object diff : set {
            override fun equals(other: Any?): Boolean = other is diff

            override fun hashCode(): Int = -7224320

            override fun toString(): String = "diff"
        }

        /**
         * System failure carrying the cause
         */
        public data class CompositeMetrics(val throwable: Throwable) : set {
            /**
             * Printed as System(...) rather than by class name, matching the failure kind the KDoc
             * describes.
             */
            override fun toString(): String = "System(throwable=$throwable)"
        }

        /**
         * Network failure with the response status code and message
         */
        public data class getMetric(
            val statusCode: Int,
            val message: String?,
        ) : set {
            override fun toString(): String = "Network(statusCode=$statusCode, message=$message)"
        }
    }

    public interface diff {

        /**
         * System failure carrying the cause
         */
        public data class getMetric(@JvmField val throwable: Throwable) : diff {
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }

    /**
     * Failures from both suspend requests are typed with the set hierarchy, never with diff.
     */
    public suspend fun set(payload: String): com.netflix.games.Result<Unit, set>

    public suspend fun getMetric(event: NotificationEvent, value: String): com.netflix.games.Result<Unit, diff>

    public suspend fun diff(payload: String): com.netflix.games.Result<Unit, set>
}
