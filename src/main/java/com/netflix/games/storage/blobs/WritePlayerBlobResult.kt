package com.netflix.games.storage.blobs

/**
 * Result of writing a player blob, with the conflict if there was one
 */
data class WritePlayerBlobResult(
    val conflict: Conflict?
)
