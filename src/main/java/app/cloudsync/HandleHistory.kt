/*
 * Restores the list of suggested handles from a JSON string in preferences at construction, so
 * AutoHandleManager can append to it and clear it. If parsing throws, the list stays empty and an
 * ErrorOccurred event is logged with the JSON-parse status code and the stack trace.
 */
package app.cloudsync

import android.content.Context
import app.auth.GameSessionController
import app.auth.ProfileSource
import app.lifecycle.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsHelper

class HandleHistory(
    val context: Context,
    profile: GameSessionController
) {
    val profile: ProfileSource = profile
    /**
     * Replaced whole by the parsed list. AutoHandleManager mutates it in place and writes it back
     * itself.
     */
    var handles: ArrayList<String> = ArrayList()

    init {
        val stored = PrefsHelper.getString(context, AutoHandleManager.xorText(""), null)
        if (stored != null) {
            try {
                // HandleListType supplies the generic type, so Gson builds an ArrayList of String.
                val type = HandleListType().type
                handles = JsonUtils.gson().fromJson<ArrayList<String>>(stored, type)
            } catch (e: Exception) {
                Log.debugFormat(AutoHandleManager.xorText(""), AutoHandleManager.xorText(""), e)
                val errorType = ErrorType.identity
                val code = StatusCodes.JSON_PARSE_FAILED.toString()
                val inProgress = false
                val stack = e.stackTraceToString()
                val type = AutoHandleManager.xorText("")
                val details = ErrorDetails(
                    type,
                    code,
                    inProgress,
                    stack,
                    null
                )
                // The constructor parameter is a GameSessionController, so this cast can read the
                // session id.
                val sessionId = (this.profile as GameSessionController).getSessionId()
                val event = ErrorOccurred(
                    null,
                    errorType,
                    details,
                    sessionId
                )
                Logger.logEvent(event)
            }
        }
    }
}
