package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import com.netflix.mediaclient.service.user.UserType

// Class for holding parameters of MembershipUpsellGroup in @PreviewParameter.
// Parameters themselves cannot be passed in @PreviewParameter, so we pass this wrapper object instead.
    internal data class MembershipUpsellGroupParameters(
        val userType: UserType?,
        val allowUpsellToRegisteredGuest: Boolean,
        val allowSignUp: Boolean
    )
