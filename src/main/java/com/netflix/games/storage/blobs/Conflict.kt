/*
 * Pairs a remote and a local BlobContainer, with data class equality over both.
 */
package com.netflix.games.storage.blobs

data class Conflict(
    val remote: BlobContainer,
    val local: BlobContainer
) {
}
