/*
 * Hosts the achievements list screen. A companion launcher packs optional recent achievement ids
 * and a session key into an Intent, and onCreate reads the ids back to build the fragment that
 * shows them. The fragment is added under the tag "AchievementsFragment" only on a fresh start,
 * and onNetworkChange finds it by that same tag to pass network changes on.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
        /**
         * Starts the screen. A null recentAchievementIds leaves the extra out, so the fragment
         * receives null. newTask replaces any flags with FLAG_ACTIVITY_NEW_TASK, which Android
         * requires when the context is not an Activity.
         */
        fun startAchievementsActivity(
                context: Context,
                recentAchievementIds: List<String>? = null,
                newTask: Boolean = false,
                netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            if (newTask)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The list is copied into an ArrayList because putStringArrayListExtra only accepts
            // that type.
            recentAchievementIds?.let { intent.putStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS, ArrayList(it)) }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
        /**
         * Reads the ids back from the launching Intent, giving null when the launcher put no list.
         */
        private val Intent.recentAchievementIds: ArrayList<String>?
            get() = getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView {
        return AppView.achievementsList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.achievements_activity)

        // After a restore, the fragment manager brings back the existing fragment, so replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns, so a lookup by the tag can
            // find it straight away.
            supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.achievements_activity_container,
                            AchievementsFragment.newInstance(intent.recentAchievementIds),
                            "AchievementsFragment"
                    )
                    .commitNow()
        }
    }

    /**
     * The as? cast turns the forward into a no-op when no AchievementsFragment carries the tag.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag("AchievementsFragment") as? AchievementsFragment)?.onNetworkChange()
    }
}
