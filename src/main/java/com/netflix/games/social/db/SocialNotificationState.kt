package com.netflix.games.social.db

/** Which popup a stored player entry has raised, and whether the server was told it was seen. */
enum class SocialNotificationState(val value: Int) {
    NONE(0),
    NOTIFIED_ON_INCOMING_INVITE(1),
    NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED(2),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(3),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED(4)
}
