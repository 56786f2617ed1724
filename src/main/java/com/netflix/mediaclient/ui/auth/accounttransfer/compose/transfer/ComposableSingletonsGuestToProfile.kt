package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Preview content lambdas, created once and reused across recompositions.
 */
object `ComposableSingletons$GuestToProfileKt` {

  /**
   * Full guest-to-profile transfer with sample guest and member data.
   */
  internal val `lambda$2043412665`: Function3<Theme, Composer, Int, Unit> =
    composableLambdaInstance(2043412665, false, @Composable { _: Theme ->
      TransferGuestToProfile(
        TransferInfoData(
          GuestData(
            "guestPlayerId",
            "Guest Name",
            "https://samplelib.com/lib/preview/png/sample-red-400x300.png",
          ),
          MemberData(
            "Profile name Profile name Profile name Profile name ",
            "https://samplelib.com/lib/preview/png/sample-clouds2-400x300.png",
            true,
          ),
          TransferType.GUEST_TO_MEMBER,
        ),
        EmptyUiEventHandler(),
      )
    }) as Function3<Theme, Composer, Int, Unit>

  /**
   * Single profile item with the flag set.
   */
  internal val `lambda$-1526577585`: Function3<Theme, Composer, Int, Unit> =
    composableLambdaInstance(-1526577585, false, @Composable { _: Theme ->
      TransferProfileItem("avatarUrl", "profileName", true)
    }) as Function3<Theme, Composer, Int, Unit>

  /**
   * Single profile item with the flag cleared.
   */
  internal val `lambda$1829502938`: Function3<Theme, Composer, Int, Unit> =
    composableLambdaInstance(1829502938, false, @Composable { _: Theme ->
      TransferProfileItem("avatarUrl", "profileName", false)
    }) as Function3<Theme, Composer, Int, Unit>
}
