/*
 * Writes a DebugLog line when a conflict-resolution callback delivers a DeleteResult. The line
 * uses the same status, category and action layout as the other sync loggers.
 */
package app.zenvadex.sync

import app.achievements.DebugLog
import zenvadex.DeleteResult
import zenvadex.ResolveConflictCallback

internal class ImpressionEventLogger(private val category: String, private val action: String, private val label: String) :
    ResolveConflictCallback {
    override fun handleResult(result: DeleteResult) {

        // The builder chain produces prefix + status + separator + category + separator + action +
        // separator. The label and tagText are passed alongside it.
        DebugLog.log(
            StringBuilder(prefixText).append(result.status).append(separatorText).append(category)
                .append(separatorText).append(action)
                .append(separatorText), label, tagText
        )

    }
    companion object {
        private lateinit var prefixText: String
        private lateinit var separatorText: String
        private lateinit var tagText: String

        @JvmStatic
        fun initStatics(again: Boolean) {
            // Passing true makes the nested call assign the fields first, and then the assignments
            // below run again.
            if (again) { initStatics(false) }

            prefixText = TextUtil.textOf("")
            separatorText = TextUtil.textOf("")
            tagText = TextUtil.textOf("")
        }
        /**
         * Companion initialisation fills the lateinit strings before any instance logs.
         */
        init {
            initStatics(false)
        }
    }

}
