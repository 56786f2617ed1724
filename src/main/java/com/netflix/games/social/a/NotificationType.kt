/*
 * Two kinds of social notification: an incoming invite and an accepted outgoing invite.
 */
package com.netflix.games.social.a

enum class NotificationType {
    INCOMING_INVITE,
    OUTGOING_INVITE_ACCEPTED
}
