/*
 * Exposes a schema descriptor for the AcquisitionSignupError object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionSignupError {
    companion object {
        val type = ObjectType.Builder("AcquisitionSignupError").build()
    }
}
