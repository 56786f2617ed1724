package com.netflix.nfgsdk.internal.playeridentity

import app.accountstatus.HandleState
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Suggests a handle to a player who has none, and learns when one was saved. */
interface AutoHandleAgent {
    suspend fun fetchSuggestedHandle(): HandleState?
    suspend fun usePrefetchedSuggestedHandle(): HandleState
    fun suggestHandleTooltipShown()
    fun onHandleSaved(result: SetHandleRequest.Result)
}
