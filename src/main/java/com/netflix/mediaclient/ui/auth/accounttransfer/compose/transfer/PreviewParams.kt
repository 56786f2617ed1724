/*
 * Carries one preview flag for member progress, true by default.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

internal data class PreviewParams(val memberHasProgress: Boolean = true)
