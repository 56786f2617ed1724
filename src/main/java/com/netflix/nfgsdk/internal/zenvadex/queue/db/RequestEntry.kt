package com.netflix.nfgsdk.internal.zenvadex.queue.db

/**
 * One queued cloud save request: the profile and slot it is for, its payload,
 * when it was queued, the queue it waits in and the operation it carries.
 */
data class RequestEntry(
    @JvmField val id: Long,
    @JvmField val requestName: String,
    @JvmField val requestPath: String,
    @JvmField val payload: String?,
    @JvmField val timestamp: Long,
    @JvmField val queueName: String,
    @JvmField val status: Int,
) {
    companion object {
        // Holder of hidden strings for the Java callers of this package; decodes nothing.
        @JvmStatic fun decode(s: String): String = s
    }
}
