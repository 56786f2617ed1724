/*
 * Declares the data source behind the handle screen: a callback-based profile list, suspend calls
 * to check, suggest and save a handle, and the stored flag for the suggest tooltip.
 */
package com.netflix.mediaclient.ui.identity

import app.accountstatus.HandleState
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Where the handle-creation screen gets its profiles, handle checks and suggestions. */
interface IdentityRepository {
    /**
     * Results come through the listener with the load status, every profile and the current
     * profile, which may be null.
     */
    fun getProfilesList(listener: (status: Status, profiles: List<UserProfile?>, currentProfile: UserProfile?) -> Unit)

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun fetchSuggestedHandle(): HandleState

    suspend fun usePrefetchedSuggestedHandle(): HandleState

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    fun shouldShowSuggestHandleTooltip(): Boolean

    fun suggestHandleTooltipShown()
}
