package com.netflix.mediaclient.ui.moderation.models

import java.util.Date

/** What the access check tells the player of a moderation action on their profile. */
sealed class ModerationMessage {
    class Ban : ModerationMessage()

    /** Suspended until the given time, when the server gave one. */
    class Suspend(val until: Date?) : ModerationMessage()

    /** A warning, with the enforcement the player acknowledges. */
    class Warning(val enforcementId: String?) : ModerationMessage()
}
