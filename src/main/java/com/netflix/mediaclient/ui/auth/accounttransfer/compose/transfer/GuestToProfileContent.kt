/*
 * Lays out the guest-to-profile transfer screen as a centered, vertically scrollable column. The
 * column holds a heading, a description and then TransferGuestToProfile. The heading and
 * description each come from a pair of string resources, chosen by
 * memberData.memberProfileHasProgress. TransferGuestToProfile receives the same data and handler
 * unchanged. The caller's modifier reaches only the outer Box.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.o.putMetric
import com.netflix.hawkins.consumer.tokens.putMetric as HawkinsTokens
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

@Composable
fun GuestToProfileContent(
  data: TransferInfoData,
  handler: UiEventHandler,
  modifier: Modifier = Modifier,
) {
  // The remembered scroll state keeps the scroll position across recompositions, so content taller
  // than the screen can scroll.
  val scrollState = rememberScrollState()

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Padding comes before verticalScroll in the chain, so the 16 dp side inset stays outside the
    // scrolled content. Arrangement.Center only centers the items when they fit within the height.
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .padding(horizontal = 16.dp)
        .align(Alignment.Center)
        .verticalScroll(scrollState),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Matches the 16 dp bottom spacer, so scrolled content never touches the edges.
      Spacer(modifier = Modifier.height(16.dp))
      // A true flag selects guest_mode_transfer_title and a false flag selects the
      // _member_new_progress title. The extra 32 dp adds to the column's 16 dp, giving a 48 dp
      // inset on each side.
      putMetric(
        text = if (data.memberData.memberProfileHasProgress)
          stringResource(R.string.guest_mode_transfer_title) else
          stringResource(R.string.guest_mode_transfer_title_member_new_progress),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 32.dp),
        typography = HawkinsTokens.set.close,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(8.dp))
      // Uses the same flag mapping as the title, with the description strings.
      putMetric(
        text = if (data.memberData.memberProfileHasProgress)
          stringResource(R.string.guest_mode_transfer_description) else
          stringResource(R.string.guest_mode_transfer_description_member_new_progress),
        modifier = Modifier.fillMaxWidth(),
        typography = HawkinsTokens.set.toString,
        textAlign = TextAlign.Center,
      )
      // The 24 dp vertical padding sets the gap after the description and before the bottom
      // spacer.
      TransferGuestToProfile(
        data, handler, Modifier.padding(vertical = 24.dp)
      )
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}
