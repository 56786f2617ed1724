package app.config

import android.content.Context
import com.netflix.mediaclient.util.AppInfo

/**
 * The time the app was first installed (0 when unknown); on a first launch it equals the update time.
 */
class NowProvider(
    private val context: Context
) : Function0<Long> {

    override fun invoke(): Long = AppInfo.getPackageInfo(context)?.firstInstallTime ?: 0L
}
