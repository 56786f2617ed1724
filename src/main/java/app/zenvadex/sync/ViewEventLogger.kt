/*
 * Turns a blob-read result into a DebugLog entry. The entry holds the static prefix and separator,
 * the result status, and the category, action and label given at construction.
 */
package app.zenvadex.sync

import app.achievements.DebugLog
import zenvadex.BlobReadResult
import zenvadex.ReadBlobHandler

internal class ViewEventLogger(private val category: String, private val action: String, private val label: String) :
    ReadBlobHandler {
    override fun handleResult(result: BlobReadResult) {


        // Concatenates prefix, status, category and action, with the separator appended after each
        // of the last three. The label and tagText are passed beside it.
        DebugLog.log(
            StringBuilder(prefixText).append(result.status).append(
                separatorText
            ).append(category).append(separatorText).append(action).append(separatorText), label,
            tagText
        )
    }

    companion object {
        private lateinit var prefixText: String
        private lateinit var separatorText: String
        private lateinit var tagText: String

        @JvmStatic
        fun initStatics(again: Boolean) {
            // When true, a nested false call runs first and the fields are then reassigned.
            if (again) { initStatics(false) }
            separatorText = TextUtil.textOf("")
            prefixText = TextUtil.textOf("")
            tagText = TextUtil.textOf("")
        }
        /**
         * Companion load sets the lateinit strings, so logging never reads them unset.
         */
        init {
            initStatics(false)
        }
    }


}
