/*
 * Makes each preview render twice, with member progress set to true and to false.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
  /**
   * The sequence order sets the order in which the variants appear.
   */
  override val values: Sequence<PreviewParams> = sequenceOf(
    PreviewParams(memberHasProgress = true),
    PreviewParams(memberHasProgress = false),
  )
}
