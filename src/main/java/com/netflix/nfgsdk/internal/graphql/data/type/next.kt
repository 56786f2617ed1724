/*
 * Holds one Apollo ObjectType descriptor with a single interface, built once in the companion and
 * read through objectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class next{
    companion object {
        private val type = ObjectType.Builder("ab67034_PinotVerticalClipGridSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric()))
            .build();
        val objectType get() = type;
    }
}
