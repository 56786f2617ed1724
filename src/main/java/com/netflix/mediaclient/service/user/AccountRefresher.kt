/*
 * Starts an account refresh without blocking the caller. It logs the host package name and builds
 * a fetcher from the service manager, then hands both to a RefreshAccountCoroutine launched on the
 * IO dispatcher, which later reports to the callback on the main thread.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.mediaclient.service.user.d.SystemMetricsCollector as GraphQlFetcher

class AccountRefresher(val serviceManager: UserAgentImpl2) {
    companion object

    fun refreshAccount(callback: RefreshAccountWorkflow.RefreshAccountCallback?, silent: Boolean) {
        val packageName = serviceManager.sessionState.context.packageName
        Log.debug(StringDecoder.decode(""), StringBuilder(packageName).append(StringDecoder.decode("")).toString())

        val graphRepos = serviceManager.equals()
        val fetcher = GraphQlFetcher(graphRepos)
        // A new scope is created for each call, so nothing here tracks or cancels the launched
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            RefreshAccountCoroutine(
                fetcher,
                this@AccountRefresher,
                packageName,
                silent,
                callback
            ).run()
        }
    }
}
