package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SaveSlotOutcome {
    companion object {
        /**
         * A union of seven member types. A __typename missing from this list matches none of them.
         */
        val type = UnionType(
            "NGPProgress_SaveSlotOutcome", NetflixAccessButtonRequest.type,
            NetflixUiEnd.type(), PlayerAccessCheck.type,
            PlayerAccessGuestTransferEnd.type, PlayerAccessCheckError.type,
            LegacyNetflixAccessTokenGetEnd.type, PlayerAccessGuestTransfer.type
        )
    }
}
