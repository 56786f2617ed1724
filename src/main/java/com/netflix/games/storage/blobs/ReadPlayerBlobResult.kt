package com.netflix.games.storage.blobs

/**
 * Result of reading a player blob, with the conflict if there was one
 */
data class ReadPlayerBlobResult(
    val blobContainer: BlobContainer,
    val conflict: Conflict?
)
