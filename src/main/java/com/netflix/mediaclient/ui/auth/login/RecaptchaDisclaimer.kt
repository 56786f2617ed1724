package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.netflix.games.a.set.getMetric
import app.ui.UrlSpanUtils
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.readFieldAsS
import com.netflix.nfgsdk.R

/**
 * Recaptcha Legal Disclaimer widget
 * Shows the access to privacy policy and terms of use
 * The disclosure can be shown either in collapsed or expanded state
 * If collapsed, show "I'm not a robot" button, that can be clicked to expand the text.
 */
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Both are Lazy, so these views are not looked up until init has inflated the layout below.
     */
    private val infoText: Lazy<NetflixTextView> = getMetric(R.id.recaptcha_info)
    private val notBotButton: Lazy<NetflixTextButton> = getMetric(R.id.recaptcha_notbot)

    init {
        orientation = VERTICAL
        // The layout must be inflated before any .value access on the lazy views above.
        LayoutInflater.from(context).inflate(R.layout.recaptcha_disclaimer, this)
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            // Starts collapsed, with no fragment manager and a no-op expand callback. Callers
            // replace both by calling setupLearnMore again.
            setupLearnMore(null) { /* Do nothing */ }
            UrlSpanUtils.replaceUrlSpans(
                infoText.value,
                readFieldAsS.CompositeMetrics(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
            )
            // Without this movement method, links in the disclosure text are shown but cannot be
            // tapped.
            infoText.value.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows the collapsed "I'm not a robot" button and attaches its click listener.
     */
    fun setupLearnMore(fragmentManager: FragmentManager?, onExpandListener: () -> Unit) {
        val notBotDisclosureText = context.getString(R.string.tou_recaptcha_notbot_v2)
        val learnMoreText = context.getString(R.string.tou_recaptcha_learnmore)
        val buttonText = "$notBotDisclosureText $learnMoreText"
        notBotButton.value.text = readFieldAsS.CompositeMetrics(buttonText)
        // Collapsed state shows only the button. Calling this again after expanding collapses the
        // widget and re-attaches the listener.
        infoText.value.visibility = View.GONE
        notBotButton.value.visibility = View.VISIBLE

        setupRecaptchaListener(fragmentManager, onExpandListener)
    }

    /**
     * Listen to "I'm not a robot" button events
     */
    fun setupRecaptchaListener(fragmentManager: FragmentManager?, onExpandListener: () -> Unit) {
        notBotButton.value.setOnClickListener {
            showPlayerGate(fragmentManager, onExpandListener, it)
        }
    }

    private fun showPlayerGate(
        fragmentManager: FragmentManager?,
        onExpand: () -> Unit,
        view: View,
    ) {
        // Expansion happens only inside this callback, so the disclosure stays hidden until it
        // runs.
        PlayerGateDialog.showIfConfigured(fragmentManager, PlayerGateLocation.LEARN_MORE_PAGE) {
            infoText.value.visibility = View.VISIBLE
            notBotButton.value.visibility = View.GONE
            onExpand()
            // The listener is dropped once expanded. setupLearnMore attaches it again.
            notBotButton.value.setOnClickListener(null)
        }
    }
}
