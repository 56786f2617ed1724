package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics

/**
 * Result of a cloud save slot mutation.
 */
internal data class putMetric(
    val responseStatus: CompositeMetrics,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
    val traceId: String?
)
