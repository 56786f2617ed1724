/*
 * Registers a fixed list of headless command modules against the app context and NetflixPlatform.
 * diff() does nothing unless the context check passes or Build.FINGERPRINT is exactly
 * "robolectric". Otherwise it registers each module in list order and passes Dispatchers.IO rather
 * than this scope's own context.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.mediaclient.service.NetflixPlatform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class putMetric(
    private val context: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + CoroutineName("HeadlessCommandsInitializer"),
) : CoroutineScope {
    
    fun diff() {
        if (!com.netflix.mediaclient.util.putMetric.CompositeMetrics(context) && !TextUtils.equals(
                "robolectric",
                Build.FINGERPRINT
            )
        ) {
            return
        }
        modules.forEach { it.register(context, platform, Dispatchers.IO) }
    }

    companion object diff {
        /**
         * The list is held in the companion, so every instance registers these same five modules.
         */
        private var modules: List<com.netflix.games.internal.a.HeadlessCommand> = listOf(
            com.netflix.games.internal.a.AccessCommands,
            com.netflix.games.internal.a.LoginCommands,
            com.netflix.games.internal.a.AchievementCommands,
            com.netflix.games.internal.a.BlobStoreCommands,
            com.netflix.games.internal.a.SocialCommands,
        )
    }
}
