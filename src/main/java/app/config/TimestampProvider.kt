package app.config

import android.content.Context
import com.netflix.mediaclient.util.AppInfo

/**
 * The time the app was last installed or updated (0 when unknown).
 */
class TimestampProvider(
    private val context: Context
) : Function0<Long> {

    override fun invoke(): Long = AppInfo.getPackageInfo(context)?.lastUpdateTime ?: 0L
}
