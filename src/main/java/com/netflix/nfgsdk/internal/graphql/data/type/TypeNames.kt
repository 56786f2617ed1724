package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Other names under which the schema's types are used in this package.
 */
typealias addEnumArrayToJson = PinotCapabilitiesEntityTreatmentBaseInput
typealias values = ArtworkDimension
