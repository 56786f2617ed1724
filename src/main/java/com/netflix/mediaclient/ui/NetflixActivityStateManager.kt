package com.netflix.mediaclient.ui

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps track of the SDK's own activities. When the game's launch activity comes back to the front while
 * SDK activities sit stopped behind it, those are finished, so the flows waiting on them get their result.
 */
object NetflixActivityStateManager {

    enum class NetflixActivityName {
        AccountTransferActivity,
        AchievementsActivity,
        ExternalLinkActivity,
        GamesDetailPageActivity,
        IdentityActivity,
        LoginWebViewActivity,
        MenuActivity,
        ProfilesGateActivity,
        SdkAuthActivity,
        SdkErrorActivity,
        SignUpCopyUrlActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
    }

    private val created: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())
    private val stopped: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    @Synchronized
    fun onNetflixActivityCreate(activity: Activity) {
        created.add(activity)
    }

    @Synchronized
    fun onNetflixActivityStart(activity: Activity) {
        stopped.remove(activity)
    }

    @Synchronized
    fun onNetflixActivityStop(activity: Activity) {
        if (!activity.isFinishing) stopped.add(activity)
    }

    /** The activity named [name] finishes on its own: it no longer waits behind the game. */
    @Synchronized
    fun onNetflixActivityExplicitFinish(name: NetflixActivityName) {
        stopped.removeAll { it.isFinishing }
        created.removeAll { it.isFinishing }
    }

    /** Finishes every SDK activity that is not finishing yet. */
    fun finishAll() {
        synchronized(this) { created.toList() }.forEach { if (!it.isFinishing) it.finish() }
    }

    fun onAnyActivityStart(activity: Activity) {
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component?.className
        if (launcher != activity.javaClass.name) return
        val left = synchronized(this) {
            stopped.toList().also { stopped.clear() }
        }
        left.forEach { if (!it.isFinishing) it.finish() }
    }
}
