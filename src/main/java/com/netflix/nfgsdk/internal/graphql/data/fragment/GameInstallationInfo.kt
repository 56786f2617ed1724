/*
 * Describes how a game is installed, pairing its numeric gameId with optional Android install
 * requirements.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameInstallationInfo(
    val gameId: Int,
    val androidInstallation: AndroidInstallation?
) : Fragment.Data {
    /**
     * Every requirement here is nullable except packageName.
     */
    data class AndroidInstallation(
        val minMemoryGb: Int?,
        val minSdkVersion: Int?,
        val packageSizeInMb: Int?,
        val numProcessors: Int?,
        val packageName: String,
        val appStoreUrl: String?
    )
}
