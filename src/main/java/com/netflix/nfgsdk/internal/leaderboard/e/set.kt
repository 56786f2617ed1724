/*
 * Maps typed leaderboard responses to diff results that hold a status code, the guid and, on
 * success, leaderboard data with two flags and a list of entries. The public builders diff and
 * CompositeMetrics both go through resolve, which catches ApolloException. They then pass through
 * fromTypeName, which checks the top-level typename and only then runs the supplied block.
 * CompositeMetrics adds a second check on an event name before the success result is built.
 * putMetric separately maps a thrown error to a status code.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.Presented
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationAcknowledged
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType
import com.netflix.nfgsdk.internal.leaderboard.c.diff

class set {
    companion object CompositeMetrics {
        // first argument as a Long; throws if it is not a number
        fun CompositeMetrics(vararg values: Any?): Long {
            // With no arguments, first() throws NoSuchElementException. A Double such as 3.9
            // becomes 3, because toLong drops the fraction.
            return (values.first() as? Number)?.toLong() ?: throw Exception("not a number")
        }

        // OK result built from the fragment's flags and its entries
        private fun toSuccessResult(metricsLinks: getProcessorCountFromProc?, guid: String?): diff {
            // The two values and two flags come only from the nested set().getMetric() object.
            // When it is null, the flags default to false and the values are null. So a null
            // fragment still yields OK with an empty entry list.
            val metricsLink = metricsLinks?.set()?.getMetric()
            return diff(
                com.netflix.games.c.b.getMetric.OK,
                guid,
                com.netflix.nfgsdk.internal.leaderboard.c.putMetric(
                    metricsLink?.diff(),
                    metricsLink?.putMetric(),
                    metricsLink?.getMetric() ?: false,
                    metricsLink?.set() ?: false,
                    toEntries(metricsLinks?.getMetric())
                )
            )
        }

        /**
         * Only the top-level typename is checked here; the valid one builds the success result
         * directly, with no event-name check.
         */
        fun diff(typeName: String?, metrics: getProcessorCountFromProc?, guid: String?): diff {
            return resolve(typeName, guid) { toSuccessResult(metrics, guid) }
        }

        /**
         * After the top-level typename passes, fromEventTypeName also checks the event name.
         * playerGuid becomes the guid of every result.
         */
        fun CompositeMetrics(typeName: String?, eventName: String?, metrics: getProcessorCountFromProc?, playerGuid: String?): diff {
            return resolve(typeName, playerGuid) { fromEventTypeName(eventName, metrics, playerGuid) }
        }

        private fun fromEventTypeName(eventName: String?, metrics: getProcessorCountFromProc?, guid: String?): diff {
            // Only PushCredentialsRequested's name builds data. The other named events each map to
            // one fixed error code with no payload.
            return when(eventName) {
                PushCredentialsRequested.set.getMetric().getName() -> {
                    toSuccessResult(metrics, guid)
                }

                MeasurementReported.diff.set().getName() -> {
                    diff(
                        com.netflix.games.c.b.getMetric.ERROR_ENTRY_NOT_FOUND,
                        guid
                    )
                }

                PushNotificationAcknowledged.diff.getMetric().getName() -> {
                    diff(
                        com.netflix.games.c.b.getMetric.ERROR_LEADERBOARD_NON_RECURRING,
                        guid
                    )
                }

                PushServiceInitialized.getMetric.CompositeMetrics().getName() -> {
                    diff(
                        com.netflix.games.c.b.getMetric.ERROR_VERSION_NOT_FOUND,
                        guid
                    )
                }

                else -> {
                    // An unknown event name returns ERROR_UNKNOWN and keeps the guid, like the
                    // other branches.
                    Log.putMetric(tag, "Unknown typename: $eventName")
                    diff(
                        com.netflix.games.c.b.getMetric.ERROR_UNKNOWN, guid
                    )
                }
            }
        }

        /**
         * The log text says ApolloException for any Throwable. Only ApolloNetworkException maps to
         * ERROR_NETWORK; every other throwable, including other ApolloException types, maps to
         * ERROR_INTERNAL.
         */
        fun putMetric(t: Throwable): com.netflix.games.c.b.getMetric {
            Log.putMetric(tag, "ApolloException ${t.localizedMessage}")
            return when (t) {
                is ApolloNetworkException -> com.netflix.games.c.b.getMetric.ERROR_NETWORK
                else -> com.netflix.games.c.b.getMetric.ERROR_INTERNAL
            }
        }

        private fun toEntries(entries: List<getProcessorCountFromProc.CompositeMetrics>?): List<com.netflix.games.c.b.set> {
            entries ?: return listOf()

            val ret = mutableListOf<com.netflix.games.c.b.set>()
            // Entries whose inner typename is not Presented's name are dropped without logging,
            // and the remaining entries keep their order. For example, three entries with one
            // other typename give a list of two.
            entries.forEach {
                when(it.getMetric().CompositeMetrics()) {
                    Presented.getMetric.diff().getName() -> {
                        val entry = it.getMetric().getMetric()
                        ret.add(
                            com.netflix.nfgsdk.internal.leaderboard.c.getMetric(
                                entry.set(),
                                entry.diff(),
                                CompositeMetrics(entry.putMetric()),
                                entry.getMetric().putMetric().putMetric(),
                                entry.getMetric().putMetric().diff()?.getMetric()?.diff()
                            )
                        )
                    }
                }
            }
            return ret
        }

        /**
         * block runs only for the valid typename, so the fragment data is never read for any other
         * typename. A null typename reaches the else branch and is logged.
         */
        private fun fromTypeName(typeName: String?, guid: String?, block: () -> diff): diff {
            return if (typeName == getEventMostDerivedType.getMetric.isValid().getName()) {
                block()
            } else if (typeName == PushNotificationReceived.getMetric.CompositeMetrics().getName()) {
                diff(
                    com.netflix.games.c.b.getMetric.ERROR_UNKNOWN_LEADERBOARD, guid
                )
            } else {
                Log.putMetric(tag, "Unknown typename: $typeName")
                diff(
                    com.netflix.games.c.b.getMetric.ERROR_UNKNOWN, guid
                )
            }
        }

        /**
         * Because block is called inside this try, an ApolloException thrown while building the
         * success result also becomes ERROR_INTERNAL with the guid.
         */
        private fun resolve(typeName: String?, guid: String?, block: () -> diff): diff {
            return try {
                val result = fromTypeName(typeName, guid, block)
                // Every result that returns without an exception is logged here, error codes
                // included.
                Log.getMetric("nf_leaderboard_utils", "result $result")
                result
            } catch (e: ApolloException) {
                Log.putMetric("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
                diff(
                    com.netflix.games.c.b.getMetric.ERROR_INTERNAL, guid
                )
            }
        }

        /**
         * This holds the same text as the literal tag that resolve uses.
         */
        private val tag = "nf_leaderboard_utils"
    }
}
