/*
 * Supplies five PreviewParams variants for Compose previews: all defaults, no member progress, a
 * MERGE transfer, a populated confirmation dialog, and a visible error. Each value in the sequence
 * is rendered as its own preview, in the order listed.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    override val values: Sequence<PreviewParams> = sequenceOf(
        PreviewParams(),
        PreviewParams(memberHasProgress = false),
        PreviewParams(transferType = TransferType.MERGE),
        PreviewParams(
            confirmationDialogState = ConfirmationDialogState(
                "guestPlayerId",
                "Guest Name",
                "Profile Name",
                true,
                true,
                false,
                false
            )
        ),
        PreviewParams(
            showError = ShowError(true, -4)
        ),
    )
}
