/*
 * Hosts the game detail page screen. startGdpActivity builds an explicit intent that carries the
 * caller's session key and a game id under gameIdExtraKey. onCreate reads that id back to place a
 * GdpFragment in R.id.container. The companion's init block fills gameIdExtraKey from
 * ScreenSettings before either method can use it, so the writer and reader share one key. The
 * three overrides give the base class this activity's name, its result and its screen.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.ScreenSettings
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class GdpActivity : SdkBaseActivity() {
    companion object {
        // Intent extra key holding the game id
        lateinit var gameIdExtraKey: String
        lateinit var activityParamName: String
        lateinit var sessionKeyParamName: String
        init {
            initStrings()
        }
        // Decodes the parameter names and the intent extra key
        fun initStrings(calledFromCompanion: Boolean = false) {
            if (calledFromCompanion) initStrings(false)
            sessionKeyParamName = GdpViewModelFactory.decodeString("")
            activityParamName = GdpViewModelFactory.decodeString("")
            gameIdExtraKey = ScreenSettings.value("gdp.gameIdExtra")
        }

        private fun getGameId(intent: Intent): Int {
            // A missing extra yields 0, so a launch without a game id still builds the fragment,
            // with game id 0.
            return intent.getIntExtra(gameIdExtraKey, 0)
        }

        fun startGdpActivity(
            activity: NetflixActivity,
            netflixActivitySessionKey: String,
            gameId: Int
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    GdpActivity::class.java
                ).apply {
                    NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                    putExtra(gameIdExtraKey, gameId)
                })
        }
    }

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen() = AppView.gameDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_details_page_activity)
        // This runs only on a first creation, because after recreation the fragment manager
        // restores the existing fragment and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
        	supportFragmentManager.beginTransaction()
        	    .replace(
        	        R.id.container,
        	        GdpFragment.newInstance(getGameId(intent)),
                    GdpViewModelFactory.decodeString("")
        	    )
        	    .commitNow()
        }
    }
}
