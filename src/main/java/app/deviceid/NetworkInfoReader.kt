/*
 * Reads an int preference, 0 when unset, and maps it onto NetworkKind by position; getNetworkKind
 * builds on read.
 */
package app.deviceid

import android.content.Context
import app.startup.StringDecoder
import com.netflix.mediaclient.util.PrefsHelper

/** Reads the [NetworkKind] the debug settings stored (StartupConfigurator writes its index). */
class NetworkInfoReader(val kindIndex: Int) {
    companion object {
        @JvmStatic
        fun read(context: Context): NetworkInfoReader =
            NetworkInfoReader(PrefsHelper.getInt2(context, StringDecoder.decode(""), 0))

        /**
         * An index past the enum or below zero, e.g. 9, gives DEFAULT; 2 gives STAGING.
         */
        @JvmStatic
        fun getNetworkKind(context: Context): NetworkKind =
            NetworkKind.values().getOrElse(read(context).kindIndex) { NetworkKind.DEFAULT }
    }
}
