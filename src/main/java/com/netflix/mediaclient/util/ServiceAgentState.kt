package com.netflix.mediaclient.util

import android.content.Context

/**
 * The checks of the services the SDK needs on the device, as last set, and whether the user has
 * acknowledged the dialog that says one failed. Kept for the process.
 */
class ServiceAgentState private constructor() {
    var flagsSet: Boolean = false
    var primaryCheckPassed: Boolean = false
    var secondaryCheckPassed: Boolean = false
    var tertiaryCheckPassed: Boolean = false
    var acknowledged: Boolean = false

    companion object {
        private val instance = ServiceAgentState()

        @JvmStatic
        fun getInstance(context: Context): ServiceAgentState = instance
    }
}
