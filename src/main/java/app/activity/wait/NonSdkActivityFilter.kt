package app.activity.wait

import android.app.Activity
import com.netflix.mediaclient.ui.SdkBaseActivity

internal object NonSdkActivityFilter {

    /** @return true if the given [activity] is not an [SdkBaseActivity]. */
    fun isNotSdkActivity(activity: Activity): Boolean = activity !is SdkBaseActivity
}
