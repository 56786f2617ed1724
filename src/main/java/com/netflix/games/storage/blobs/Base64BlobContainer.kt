package com.netflix.games.storage.blobs

import java.util.Base64

/**
 * BlobContainer subclass providing helper to
 * decode [base64String] into [BlobContainer.blob].
 *
 * @param serverSyncTimestamp [BlobContainer.serverSyncTimestamp]
 * @param base64String A base64 encoded String decoded as [BlobContainer.blob].
 */
class Base64BlobContainer(
    serverSyncTimestamp: String? = null,
    val base64String: String?,
) : BlobContainer(
        blob = decodeBlob(base64String),
        serverSyncTimestamp = serverSyncTimestamp,
    ) {
    companion object {
        private lateinit var decoderMessage: String

        init {
            initStrings(false)
        }

        private fun decodeBlob(base64String: String?): ByteArray? = base64String?.let { Base64.getDecoder().decode(base64String) }

        @JvmStatic
        fun initStrings(firstTime: Boolean) {
            if (firstTime) {
                initStrings(false)
            }

            decoderMessage = BlobContainer.decodeString("")
        }
    }
}
