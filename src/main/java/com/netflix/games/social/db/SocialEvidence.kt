package com.netflix.games.social.db

/** Why a player is suggested as a friend (the server's evidence types). */
enum class SocialEvidence {
    SAME_ACCOUNT
}
