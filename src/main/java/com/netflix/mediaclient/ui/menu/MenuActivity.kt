/*
 * Opens the game menu as its own activity and picks its first page from the launching intent.
 * startMenuSettingsActivity stores the optional MenuSettingType and the session key in the intent.
 * onCreate reads the setting back and installs the page under one fixed tag, which is how the
 * activity finds the page later to pass it network changes.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.nfgsdk.R

/**
 * Activity that hosts the game menu: the discovery page when a menu setting is given, the settings menu otherwise.
 */
class MenuActivity : SdkBaseActivity() {
    companion object {
        private const val ARG_KEY_MENU_SETTING = "MenuActivity_ARG_KEY_MENU_SETTING"
        private const val FRAGMENT_TAG = "MenuFragment"

        /** Set newTask when the context is not an Activity. */
        fun startMenuSettingsActivity(
            context: Context,
            menuSetting: MenuSettingType?,
            newTask: Boolean,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, MenuActivity::class.java)
            if (newTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // With no setting the extra is left out, so onCreate reads null and falls back to
            // MenuFragment.
            menuSetting?.let { intent.putExtra(ARG_KEY_MENU_SETTING, it) }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }

    /**
     * Looked up on each access, so it follows a page restored after recreation. It is null while
     * no page is attached or when the page does not implement MenuActivityCallbacks.
     */
    private val callbacks: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? MenuActivityCallbacks

    override fun getUiScreen(): AppView = AppView.netflixGameMenu
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
        // Only on first creation: after a recreation the fragment manager restores the page by
        // itself, and replacing it here would throw the restored page away.
        if (savedInstanceState == null) {
            val menuSetting = intent.getSerializableExtra(ARG_KEY_MENU_SETTING) as? MenuSettingType
            val fragment: Fragment = menuSetting?.let { DiscoveryMenuFragment.newInstance(it) } ?: MenuFragment.newInstance()
            // commitNow attaches the page before onCreate returns, so callbacks can find it by tag
            // at once.
            supportFragmentManager.beginTransaction()
                .replace(R.id.menu_activity_container, fragment, FRAGMENT_TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        callbacks?.onNetworkChange()
    }
}
