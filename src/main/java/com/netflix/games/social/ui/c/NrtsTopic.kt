/*
 * Lists the seven NRTS topic strings covering player blocking, friendship invites, friendship
 * removal and presence; the subscription handler requests every one in declaration order.
 */
package com.netflix.games.social.ui.c

enum class NrtsTopic(val topic: String) {
    NRTS_TOPIC_BLOCKED("ngp-player-blocked"),
    NRTS_TOPIC_UNBLOCKED("ngp-player-unblocked"),
    NRTS_TOPIC_INVITE_RECEIVED("ngp-player-friendship-invite-received"),
    NRTS_TOPIC_INVITE_ACCEPTED("ngp-player-friendship-invite-accepted"),
    NRTS_TOPIC_INVITE_WITHDRAWN("ngp-player-friendship-invite-withdrawn"),
    NRTS_TOPIC_FRIENDSHIP_REMOVED("ngp-player-friendship-removed"),
    NRTS_TOPIC_PRESENCE_EVENT("ngp-player-presence");
}
