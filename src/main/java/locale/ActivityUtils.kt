package locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import com.netflix.mediaclient.util.CompositeMetrics
import java.util.Locale

/** Locale helpers for screens. */
object ActivityUtils {
    /** The activity a context belongs to; throws when it belongs to none. */
    @JvmStatic fun getActivity(context: Context): Activity =
        CompositeMetrics.findActivity(context) ?: throw IllegalArgumentException("No activity for $context")

    @JvmStatic fun isRtl(locale: Locale): Boolean = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

    /** A copy of the configuration set to the locale; without a locale, the configuration as given. */
    @JvmStatic fun withLocale(config: Configuration, locale: Locale?): Configuration =
        if (locale == null) config else Configuration(config).apply { setLocale(locale) }
}
