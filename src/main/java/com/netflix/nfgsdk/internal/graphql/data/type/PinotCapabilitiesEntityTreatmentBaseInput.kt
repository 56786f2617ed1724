/*
 * Optional canHandleEntityKinds list that is absent by default, which differs from sending an
 * empty list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEntityTreatmentBaseInput (
	val canHandleEntityKinds: Optional<List<isAttachmentEnabled>> = Optional.absent()
) {
}
