/*
 * Picks a background image by the current orientation and has Glide load it into the fragment's
 * root view through SystemMetrics.ViewBackgroundTarget.
 */
package com.netflix.mediaclient.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SystemMetrics

/**
 * Base fragment that loads a background image matching the current orientation into its view.
 */
open class NetflixFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // An Exception raised while starting the load is logged and dropped, so view creation
        // continues without a background.
        try {
            Glide.with(this)
                    .load(SingleLiveEvent.decode(if (resources.configuration
                            .orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ""
                    } else {
                        ""
                    }))
                    .into(SystemMetrics.ViewBackgroundTarget(view));
        } catch (e: Exception) {
            Log.error(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""));
        }
    }

    companion object {
        const val TAG = "NetflixFragment_TAG";
        /**
         * Asset URLs for the blurred box-shot backgrounds in portrait and landscape.
         */
        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg";
        const val BG_LANDSCAPE_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Landscape.jpg";
    }
}
