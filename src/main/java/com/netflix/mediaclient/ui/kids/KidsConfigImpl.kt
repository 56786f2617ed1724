package com.netflix.mediaclient.ui.kids

import android.content.Context
import android.content.pm.PackageManager
import com.netflix.mediaclient.util.StringDecoder

/** Kids mode as the game's manifest declares it (an application meta-data flag). */
class KidsConfigImpl(private val context: Context) : KidsConfig {
    override val isKidsModeEnabled: Boolean
        get() = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getBoolean(StringDecoder.decode(""), false) ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
