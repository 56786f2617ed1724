package com.netflix.games.storage.blobs

/**
 * Result of deleting a player blob, with the conflict if there was one
 */
data class DeletePlayerBlobResult(
    val conflict: Conflict?
)
