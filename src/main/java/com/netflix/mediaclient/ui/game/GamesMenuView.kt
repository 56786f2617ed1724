/*
 * Shows the current profile's avatar and a welcome header as a panel that slides down from above
 * and slides back up. Setting userAgent fills the avatar through Glide and formats the welcome
 * text, but only when the network is available. The panel starts GONE. expand shows it and, if
 * asked, shows the welcome text for a few seconds. collapse hides it again and calls back once the
 * animation finishes.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import databinding.GamesMenuBinding
import locale.ActivityUtils

class GamesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; the init block adds the root as a child.
     */
    private val binding = GamesMenuBinding.inflate(LayoutInflater.from(context))

    private val container: ConstraintLayout = binding.container
    var avatar: ImageView = binding.avatar
    private val welcomeView: TextView = binding.welcomeView
    private var _userAgent: UserAgent? = null
    /**
     * Stores the value even when it is null or has no profile. Any exception during loading is
     * logged and not rethrown.
     */
    var userAgent: UserAgent?
        get() = _userAgent
        set(value) {
            _userAgent = value
            value ?: return
            if (value.isUserLoggedIn) {
                value.currentProfileGuid
            }
            val profile = value.currentProfile ?: return
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Log.debug(GameMenuButtonManager.xzT(""), GameMenuButtonManager.xzT(""))

                } else {
                    val context = context ?: return

                    Glide.with(context)
                        .load(profile.avatarUrl)
                        .into(avatar)

                    // Uses fullHandle unless it is null or blank, and falls back to profileName.
                    val userName = profile.fullHandle
                        .takeUnless { it.isNullOrBlank() }
                        ?: profile.profileName

                    // Formats welcome_header with the name and parses it as HTML. The container's
                    // description copies the result so accessibility reads the same text.
                    welcomeView.text = Html.fromHtml(
                        ActivityUtils.getActivity(context).resources.getString(
                            R.string.welcome_header,
                            userName
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                    container.contentDescription = welcomeView.text

                    requestLayout()
                }
            } catch (e: Exception) {
                Log.warn(GameMenuButtonManager.xzT(""), GameMenuButtonManager.xzT("") + e)
            }
        }

    init {
        id = R.id.netflix_menu_view
        avatar.setClipToOutline(true)
        // Converts 5dp to pixels and drops the fraction; at density 2.0 that gives 10px of
        // elevation.
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
        ).toInt().toFloat()
        visibility = View.GONE
        addView(binding.root)
    }

    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // Starts 100dp above rest and animates to 0. An overshoot tension of 2.0 carries it
        // slightly past 0 before it settles.
        translationY = collapsedTranslationY
        visibility = View.VISIBLE
        avatar.visibility = View.VISIBLE

        if (showWelcomeMessage) {
            welcomeView.visibility = View.VISIBLE
            // Hides the welcome text 3000ms later, whether or not the panel animates. A collapse
            // does not cancel this.
            postDelayed(::hideWelcome, ANIMATE_COLLAPSE_TIME_MS)
        } else {
            welcomeView.visibility = View.GONE
        }

        // Cancelling a running collapse stops its end action, so an expand during a collapse keeps
        // the view visible.
        animate().cancel()
        animate()
            .translationY(0f)
            .setInterpolator(OvershootInterpolator(INTERPOLATOR_ANIMATION_TENSION))
            .setDuration(if (animate) 300 else 0)
            .start()
    }

    fun collapse(onAnimationEnd: () -> Unit) {
        animate().cancel()
        animate()
            .translationY((height * -1).toFloat())
            .setInterpolator(AnticipateInterpolator(INTERPOLATOR_ANIMATION_TENSION))
            .setDuration(300)
            .withEndAction {
                collapseAndNotify(onAnimationEnd)
            }
            .start()
    }

    private fun collapseAndNotify(onAnimationEnd: () -> Unit) {
        // The view is made GONE before the caller's hide runs.
        visibility = View.GONE
        onAnimationEnd()
    }

    private fun hideWelcome() {
        welcomeView.visibility = View.GONE
    }

    /**
     * Initialised after the init block, in declaration order, so init must not read it. On a
     * density-3 screen it is -300px.
     */
    private val collapsedTranslationY = -TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics
    ).toInt().toFloat()

    companion object {
        const val TAG = ""
        // Used only as the delay before the welcome text is hidden.
        const val ANIMATE_COLLAPSE_TIME_MS = 3_000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
    }
}
