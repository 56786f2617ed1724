/*
 * Acknowledges pending social notifications. The entries are grouped by notification state, and
 * the two notified-invite groups are each sent to the collector. Every entry the collector returns
 * is logged and written back to the database with the matching acknowledged state. Incoming
 * invites are handled before outgoing accepted invites, and entries in any other state are
 * ignored.
 */
package com.netflix.games.social.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.mediaclient.Log

class CompositeMetrics(
    private val database: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector
) {

    suspend fun putMetric(entries: List<SocialPlayerEntry>) {
        val composite = entries.groupBy { it.notificationState }

        composite[SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE]?.takeIf { it.isNotEmpty() }
            ?.let { targets ->
                when (val acked = collector.putMetric(targets).data) {
                    // A null reply only skips the incoming group; the outgoing group below is
                    // still processed.
                    null -> return@let
                    else -> {
                        acked.forEach {
                            Log.getMetric("nf_social_operationAcknowledgeNotification", "Updating incoming friend invite to acknowledged: ${it.handle}")
                            // The saved entry is the one the collector returned, not the input
                            // entry, so only returned entries change state.
                            database.updateEntry(
                                it.copy(
                                    notificationState =
                                        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                                )
                            )
                        }
                    }
                }
            }

        composite[SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED]
            ?.takeIf { it.isNotEmpty() }
            ?.let { targets ->
                val acked = collector.set(targets).data ?: return
                acked.forEach {
                    Log.getMetric("nf_social_operationAcknowledgeNotification", "Updating outgoing friend invite to acknowledged: ${it.handle}")
                    database.updateEntry(
                        it.copy(
                            notificationState =
                                SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                        )
                    )
                }
            }
    }

    companion object
}
