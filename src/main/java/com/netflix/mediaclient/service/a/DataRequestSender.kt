/*
 * Agent contract for sending data requests, exposing the request context, default timeout, request
 * queue factory and GraphQL repository.
 */
package com.netflix.mediaclient.service.a

import com.netflix.mediaclient.service.Agent

interface DataRequestSender : Agent, putMetric {
    fun getRequestContext(): com.netflix.mediaclient.service.webclient.diff
    fun getDefaultTimeoutMs(): Int

    fun getRequestQueueFactory(): com.netflix.mediaclient.net.set
    override fun equals(): com.netflix.nfgsdk.internal.graphql.b.set

    companion object
}
