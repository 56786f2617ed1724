/*
 * Closes the pending exclusive logging action when a render completes. finishRender maps the
 * completion reason to end, cancel or failure, then clears navigationLevel. Until navigationLevel
 * is set again, later calls only log a debug message.
 */
package app.navigation

import com.netflix.cl.ExtLogger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class RenderCompletionReporter {
    var navigationLevel: RenderNavigationLevel? = null

    fun finishRender(renderCompletionReason: RenderCompletionReason) {
        val navigationLevel = this.navigationLevel
        if (navigationLevel == null) {
            Log.debug(tagHolder.logTag, StringDecoder.decode(""))
            return
        }

        // Ordinals 0, 1 and 2 select end, cancel and failed; any other ordinal logs nothing but
        // still clears the level below.
        when (renderCompletionReason.ordinal) {
            0 -> {
                ExtLogger.endExclusiveAction(StringDecoder.decode(""))
            }

            1 -> {
                ExtLogger.cancelExclusiveAction(StringDecoder.decode(""))
            }

            2 -> {
                ExtLogger.failedExclusiveAction(StringDecoder.decode(""), null)
            }

            else -> {}
        }
        this.navigationLevel = null
    }
    companion object {
        val tagHolder: ActionLogTag = ActionLogTag()
    }
}
