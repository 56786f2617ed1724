package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import graphql.client.GraphQLRepositoryImpl
import auth.GraphQlFetcher

class AccountRefresher(val serviceManager: UserAgentImpl2) {
    companion object

    fun refreshAccount(callback: RefreshAccountWorkflow.RefreshAccountCallback?, silent: Boolean) {
        val packageName = serviceManager.sessionState.context.packageName
        Log.debug(StringDecoder.decode(""), StringBuilder(packageName).append(StringDecoder.decode("")).toString())

        val graphRepos = serviceManager.getGraphQLRepository()
        val fetcher = GraphQlFetcher(graphRepos as GraphQLRepositoryImpl)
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
