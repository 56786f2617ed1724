/*
 * Declares lifecycle hooks that an activity can forward to a listener. Every method has an empty
 * default body, so an implementer overrides only the hooks it needs.
 */
package app.config3

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityCallbacks {
    fun onStart() {
    }

    fun onResume(activity: NetflixActivity) {
    }

    fun onCreate(activity: NetflixActivity, savedInstanceState: Bundle?) {
    }

    fun onStop() {
    }

    fun onPause(activity: NetflixActivity) {
    }

    fun onSaveState(activity: NetflixActivity, outState: Bundle) {
    }

    fun onDestroy(activity: NetflixActivity) {
    }

    fun onBackPressed(activity: NetflixActivity) {
    }

    /**
     * The annotation lets Java callers see that an override may throw JSONException.
     */
    @Throws(JSONException::class)
    fun onEvaluate(activity: NetflixActivity) {
    }
}
