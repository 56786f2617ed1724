/*
 * Holds a billboard treatment fragment with optional text, logging data and buttons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both the buttons list and each of its entries may be null.
 */
data class PinotPlayGameBillboardEntityTreatment(
    val displayString: String?,
    val loggingData: LoggingData?,
    val buttons: List<Button?>?,
) : Fragment.Data {
    data class Button(
        val __typename: String,
        val pinotButton: PinotButton,
    )

    data class LoggingData(
        val impressionToken: String?,
    )
}
