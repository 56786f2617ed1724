/*
 * Picks a membership upsell type from the user type and allowSignUp, then shows it in a vertically
 * scrollable, horizontally centered column. When the user is a guest and
 * allowUpsellToRegisteredGuest is true, the register prompt goes below it. Both children get the
 * same handler, so their events reach one place.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTagWithResourceId

/**
 * Tag on the whole scrolling column, so tests can check whether the upsell group is shown.
 */
internal const val TEST_TAG_UPSELL = "test_tag_upsell"

@Composable
fun MembershipUpsellGroup(
    handler: DiscoveryMenuFragmentEventHandler,
    allowUpsellToRegisteredGuest: Boolean,
    allowSignUp: Boolean,
    userType: UserType?,
    modifier: Modifier = Modifier
) {
    // The guest check is made before allowSignUp, so a guest with allowSignUp true still gets
    // GUEST_TO_SIGN_IN.
    val upsellType = if (UserType.isGuest(userType)) {
        MembershipUpsellType.GUEST_TO_SIGN_IN
    } else {
        if (allowSignUp) {
            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
        } else {
            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
        }
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .testTagWithResourceId(TEST_TAG_UPSELL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // widthIn comes before fillMaxWidth, so the box fills narrow screens but stops at 500dp on
        // wide ones, where the column centers it.
        MembershipUpsell(
            type = upsellType,
            handler = handler,
            modifier = Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth()
        )

        // Both conditions must hold, so a non-guest never sees the register prompt even when
        // allowUpsellToRegisteredGuest is true.
        if (UserType.isGuest(userType) && allowUpsellToRegisteredGuest) {
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(16.dp))
            MembershipRegisterUpsell(
                handler = handler,
                modifier = Modifier
                    .widthIn(max = 500.dp)
                    .fillMaxWidth()
            )
        }
        // spacer below upsell box
        Spacer(modifier = Modifier.height(16.dp))
    }
}
