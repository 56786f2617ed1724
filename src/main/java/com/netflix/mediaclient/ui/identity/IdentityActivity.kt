/*
 * Hosts the handle screen and reads from its launch intent whether a handle is being created or
 * edited and which screen opened it. startIdentityCreationActivity writes those extras along with
 * the session key. The activity then reports the matching screen for logging.
 */
package com.netflix.mediaclient.ui.identity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/** Hosts the handle-creation screen (IdentityFragment). */
class IdentityActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * A missing extra counts as creating, so createPublicHandle is reported.
     */
    override fun getUiScreen(): AppView =
        if (intent.getBooleanExtra(EXTRA_CREATING, true)) AppView.createPublicHandle else AppView.editPublicHandle

    /**
     * The origin travels as its enum position. A missing extra reads as -1, and getOrNull turns it
     * into null instead of throwing.
     */
    override fun getOrigination(): AppView? =
        AppView.values().getOrNull(intent.getIntExtra(EXTRA_ORIGINATION, -1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on a first create. commitNow adds it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), IdentityFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_CREATING = "extra_creating_handle"
        private const val EXTRA_ORIGINATION = "extra_origination"

        /** Opens handle creation ([creating] true) or handle editing, from the screen [origination]. */
        @JvmStatic
        fun startIdentityCreationActivity(context: Context, creating: Boolean, origination: AppView, session: String) {
            Intent(context, IdentityActivity::class.java).run {
                NetflixActivity.addNetflixActivitySessionKey(this, session)
                putExtra(EXTRA_CREATING, creating)
                putExtra(EXTRA_ORIGINATION, origination.ordinal)
                // Starting an activity from a context that is not an activity needs a new task.
                // This line assigns flags, replacing any set before.
                if (context !is android.app.Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }
}
