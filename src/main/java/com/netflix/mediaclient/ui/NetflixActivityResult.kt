package com.netflix.mediaclient.ui

/** What a finished activity hands back to the flow that started it. */
sealed class NetflixActivityResult {
    /** The activity ended the UI flow it was part of. */
    object EndUiFlow : NetflixActivityResult() {
        override fun toString() = "EndUiFlow"
    }

    /** The activity finished without saying how. */
    object EndWithMissingResult : NetflixActivityResult() {
        override fun toString() = "EndWithMissingResult"
    }
}
