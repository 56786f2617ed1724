/*
 * Rejects a player's invite by handing the entry unchanged to the database manager.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Rejects player invite.
 */
suspend inline fun rejectPlayerInvite(dbManager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    dbManager.rejectPlayerInvite(entry)
}
