/*
 * Logs the outcome of a save-slot write to DebugLog. The message is built from static text pieces,
 * the result status and the category and action fields.
 */
package app.zenvadex.sync

import app.achievements.DebugLog
import zenvadex.SaveSlotCallback
import zenvadex.WriteResult

internal class ClickEventLogger(
    private val category: String,
    private val action: String,
    private val label: String
) :
    SaveSlotCallback {
    override fun handleResult(result: WriteResult) {
        // The message is prefix, status, separator, category, separator, action, separator, in
        // that order. The label and the tag go as separate arguments.
        DebugLog.log(
            StringBuilder(prefixText).append(result.status).append(
                separatorText
            ).append(category).append(separatorText).append(action).append(separatorText), label,
            tagText
        )
    }

    companion object {
        private lateinit var separatorText: String
        private lateinit var prefixText: String
        private lateinit var tagText: String

        @JvmStatic
        fun initStatics(again: Boolean) {
            if (again) {
                initStatics(false)
            }
            tagText = TextUtil.textOf("")
            prefixText = TextUtil.textOf("")
            separatorText = TextUtil.textOf("")


        }

        /**
         * Runs when the companion is first loaded, so the lateinit fields are set before any
         * handleResult call reads them.
         */
        init {
            initStatics(false)
        }
    }


}
