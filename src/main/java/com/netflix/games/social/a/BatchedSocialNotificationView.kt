/*
 * Notification view that inflates the batched social layout into itself and exposes a single text
 * property, body, whose setter stores the value and shows or hides the body text view.
 */
package com.netflix.games.social.a

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.a.set
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class BatchedSocialNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    private val bodyView: NetflixTextView by set.getMetric(this, R.id.body)

    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            // Null hides the view with GONE, so it takes no layout space. Any non-null value, even
            // an empty string, makes it VISIBLE.
            bodyView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }
}
