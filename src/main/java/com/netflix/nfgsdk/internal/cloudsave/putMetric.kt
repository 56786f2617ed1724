package com.netflix.nfgsdk.internal.cloudsave

/** A blob store whose locally held save data can be dropped (the debug commands' cache clear). */
interface putMetric {
    fun clearCache()
}
