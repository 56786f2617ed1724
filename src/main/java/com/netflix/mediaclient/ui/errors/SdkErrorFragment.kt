/*
 * Builds an error screen in code from a status code and an optional message stored in the fragment
 * arguments. contentFor turns the status into a title, a message and a single button, and the
 * button's action goes to the hosting activity through Listener. The screen reads its arguments
 * with requireArguments, so it must be created through newInstance. Update statuses send the user
 * to the store, network statuses retry, a few named statuses close, and all others retry.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.lifecycle.ErrorType2
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

/**
 * The error screen: what went wrong, and one way on (update, retry or close) chosen by the status.
 */
class SdkErrorFragment : Fragment() {

    /** What the hosting activity does for each way on. */
    interface Listener {
        fun onFinish()
        fun onGoPlayStoreAndRetry()
        fun onKillApp(reason: String)
        fun onRetry()
    }

    /** The ways on the screen offers. */
    enum class Action { UPDATE, RETRY, CLOSE }

    /** What the screen shows for a status: title, message and the one button. */
    data class Content(val title: Int, val message: Int, val cta: Int, val action: Action)

    /**
     * A number that fromValue does not recognise falls back to INTERNAL_ERROR, which contentFor's
     * else branch turns into the generic retry screen. The value is read again each time it is
     * used.
     */
    private val statusCode: StatusCode
        get() = StatusCode.fromValue(requireArguments().getInt(ARG_STATUS_CODE)) ?: StatusCode.INTERNAL_ERROR

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = contentFor(statusCode)
        // A message passed in wins. Otherwise the status's stock message is formatted with the
        // numeric code; for example, a null message with a network status gives the no-network
        // text filled in with its code.
        val message = requireArguments().getString(ARG_MESSAGE)
            ?: getString(content.message, statusCode.value.toString())
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // These values are raw pixels, not dp, since setPadding takes pixels.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = getString(content.title); textSize = 20f })
            addView(TextView(context).apply { text = message })
            addView(TextView(context).apply { text = getString(R.string.error_code, statusCode.value.toString()) })
            addView(Button(context).apply {
                text = getString(content.cta)
                setOnClickListener { onAction(content.action) }
            })
        }
    }

    private fun onAction(action: Action) {
        // If the host activity does not implement Listener, the tap does nothing.
        val listener = activity as? Listener ?: return
        when (action) {
            Action.UPDATE -> listener.onGoPlayStoreAndRetry()
            Action.RETRY -> listener.onRetry()
            Action.CLOSE -> listener.onFinish()
        }
    }

    companion object {
        private const val ARG_STATUS_CODE = "status_code"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(error: ErrorType2): SdkErrorFragment = SdkErrorFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_STATUS_CODE, error.statusCode.value)
                putString(ARG_MESSAGE, error.message)
            }
        }

        /** Which status shows which error: updates go to the store, lost connections retry, the rest close. */
        @JvmStatic
        fun contentFor(code: StatusCode): Content = when (code) {
            // APP_UPDATE_REQUIRED, for example, shows the update texts with Action.UPDATE, which
            // onAction turns into onGoPlayStoreAndRetry.
            StatusCode.APP_UPDATE_REQUIRED, StatusCode.GAME_UPDATE_REQUIRED, StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED ->
                Content(R.string.error_game_update_title, R.string.error_game_update_message, R.string.error_game_update_cta, Action.UPDATE)
            StatusCode.NETWORK_ERROR, StatusCode.NETWORK_UNREACHABLE, StatusCode.NET_GENERAL_NETWORK_ERROR,
            StatusCode.NO_CONNECTIVITY, StatusCode.CONNECTION_FAILED ->
                Content(R.string.error_no_network_title, R.string.error_no_network_message, R.string.error_cta_retry, Action.RETRY)
            StatusCode.NOT_ELIGIBLE_GAMES ->
                Content(R.string.error_not_eligible_games_title, R.string.error_not_eligible_games_message, R.string.label_ok, Action.CLOSE)
            StatusCode.MATURITY_RATING_ERROR ->
                Content(R.string.error_maturity_rating_title, R.string.error_maturity_rating_message, R.string.label_ok, Action.CLOSE)
            // Statuses not listed here, INTERNAL_ERROR among them, fall to the generic
            // login-failure title with a retry button.
            StatusCode.LOGIN_THROTTLED ->
                Content(R.string.error_login_throttling_title, R.string.error_login_throttling_message, R.string.label_ok, Action.CLOSE)
            else ->
                Content(R.string.error_login_failure_unknown_title, R.string.error_try_again_later, R.string.error_cta_retry, Action.RETRY)
        }
    }
}
