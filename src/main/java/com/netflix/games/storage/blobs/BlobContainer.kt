/*
 * Holds an optional byte blob and a server sync timestamp, with equality and hashing based on
 * content, so two containers with equal bytes match even when they hold different arrays.
 */
package com.netflix.games.storage.blobs

/**
 * [BlobContainer] is the blob returned to the caller
 */
open class BlobContainer @JvmOverloads constructor(
    private val blob: ByteArray? = null,
    private val serverSyncTimestamp: String? = null
) {
    override fun toString(): String {
        // Decodes the bytes as UTF-8 for display, and a null blob prints as null.
        return "blob=${blob?.toString(Charsets.UTF_8)}," +
                " serverSyncTimestamp=$serverSyncTimestamp"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain
        // BlobContainer.
        if (javaClass != other?.javaClass) return false

        other as BlobContainer

        if (blob != null) {
            if (other.blob == null) return false
            if (!blob.contentEquals(other.blob)) return false
        } else if (other.blob != null) return false
        if (serverSyncTimestamp != other.serverSyncTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blob?.contentHashCode() ?: 0
        result = 31 * result + (serverSyncTimestamp?.hashCode() ?: 0)
        return result
    }


    fun getBlob(): ByteArray? {
        return blob
    }

    fun getServerSyncTimestamp(): String? {
        return serverSyncTimestamp
    }

    companion object {
        /**
         * Returns its argument unchanged.
         */
        fun decodeString(s: String): String = s
    }
}
