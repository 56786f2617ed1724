/*
 * Notification view that inflates the social layout into itself and exposes avatarUrl, title and
 * body. Each setter stores the value in its backing field and pushes it straight into the matching
 * child view. The child views come from set.getMetric delegates over the layout that init inflates
 * during construction.
 */
package com.netflix.games.social.a

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.a.set
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class SocialNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    private val avatarView: NetflixImageView by set.getMetric(this, R.id.avatar)
    private val bodyView: NetflixTextView by set.getMetric(this, R.id.body)
    private val titleView: NetflixTextView by set.getMetric(this, R.id.title)

    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL is stored but leaves the current image untouched. By contrast, title and
            // body hide their views when set to null.
            value?.let { avatarView.showImage(it) }
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            bodyView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            // Null hides the title with GONE. An empty string still leaves it VISIBLE.
            titleView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }
}
