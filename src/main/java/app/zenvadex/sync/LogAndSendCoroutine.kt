/*
 * Logs an action with its kind, queues the request through ZenvaDexSync, then syncs that category
 * and action slot, in that fixed order within one suspend call.
 */
package app.zenvadex.sync

import app.achievements.DebugLog

private val LogAndSendCoroutine = TextUtil.textOf("")
private val CTRL_TOKEN = TextUtil.textOf("")
private val logAndSendCoroutine = TextUtil.textOf("")

/**
 * Logs the request, enqueues it through [ZenvaDexSync], then syncs the
 * (category, action) slot.
 */
internal suspend fun logAndSend(
    action: String,
    kind: SlotOperation,
    detail: String,
    sync: ZenvaDexSync,
    category: String,
    extra: String?,
    payload: Any?
) {
    // The message joins the prefix, action, a space, kind and CTRL_TOKEN.
    DebugLog.log(StringBuilder(LogAndSendCoroutine).append(action).append(' ').append(kind).append(CTRL_TOKEN), detail, logAndSendCoroutine)
    ZenvaDexSync.enqueueRequest(category, kind, action, sync, extra, detail, payload)
    sync.syncSlot(category, action)
}
