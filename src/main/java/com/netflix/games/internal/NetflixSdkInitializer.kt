/*
 * Acts as the androidx.startup Initializer that yields the NetflixGames instance. All four of its
 * methods, including create and dependencies, are native, and their bodies come from the
 * companion's static initializer.
 */
package com.netflix.games.internal

import APKVISION0.apkvisionorg
import APKVISION0.hidden.Hidden0
import android.content.Context
import androidx.startup.Initializer
import com.netflix.games.NetflixGames

class NetflixSdkInitializer : Initializer<NetflixGames> {

    private external fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean>

    private external fun checkDependencies()

    external override fun create(context: Context): NetflixGames

    external override fun dependencies(): List<Class<out Initializer<*>>>

    companion object {
        const val TAG = "nf_NetflixSdkInitializer"

        // The native method bodies are registered when the class is initialized.
        init {
            // This must run before any external method is called; calling a native method with no
            // registered body throws UnsatisfiedLinkError.
            apkvisionorg.registerNativesForClass(76, NetflixSdkInitializer::class.java)
            Hidden0.special_clinit_76_00(NetflixSdkInitializer::class.java)
        }
    }
}
