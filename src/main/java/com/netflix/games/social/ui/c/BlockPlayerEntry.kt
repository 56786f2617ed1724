/*
 * Blocks a player by passing the entry unchanged to the database manager.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Blocks an entry.
 */
suspend inline fun blockPlayer(dbManager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    dbManager.blockPlayer(entry)
}
