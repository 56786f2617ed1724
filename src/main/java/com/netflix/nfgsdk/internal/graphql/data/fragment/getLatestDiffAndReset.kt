package com.netflix.nfgsdk.internal.graphql.data.fragment

/** The consent fragment under the name the sign-up screens use. */
typealias getLatestDiffAndReset = ConsentFields
