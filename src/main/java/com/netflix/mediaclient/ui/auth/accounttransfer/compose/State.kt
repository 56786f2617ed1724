/*
 * Holds three flags that start as not in progress, not confirmed, and member having progress.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

internal data class State(
    val isInProgress: Boolean = false,
    val isConfirmed: Boolean = false,
    val memberHasProgress: Boolean = true
)
