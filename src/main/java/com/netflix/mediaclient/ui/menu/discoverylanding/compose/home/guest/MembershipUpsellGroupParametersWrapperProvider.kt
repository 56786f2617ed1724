/*
 * Feeds four sample parameter sets to Compose previews of MembershipUpsellGroup: a guest with the
 * register upsell allowed and one without it, a registered guest allowed to sign up, and a member
 * with both flags off.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.mediaclient.service.user.UserType

import kotlin.sequences.sequenceOf

    internal class MembershipUpsellGroupParametersWrapperProvider :
        PreviewParameterProvider<MembershipUpsellGroupParameters> {
        override val values = sequenceOf(
            MembershipUpsellGroupParameters(UserType.GUEST, true, false),
            MembershipUpsellGroupParameters(UserType.GUEST, false, false),
            MembershipUpsellGroupParameters(UserType.REGISTERED_GUEST, true, true),
            MembershipUpsellGroupParameters(UserType.MEMBER, false, false)
        )
    }
