package com.netflix.games.social.ui.components.c

/** The kind of a section of the social lists: which players it shows. */
enum class CompositeMetrics {
    Friend,
    SuggestedFriend,
    IncomingInvite,
    OutgoingInvite,
    Blocked
}
