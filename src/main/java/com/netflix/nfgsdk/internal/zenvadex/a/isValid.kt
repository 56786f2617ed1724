package com.netflix.nfgsdk.internal.zenvadex.a

import java.util.UUID

object isValid {
    /** A new request id, for pairing the start and end events of one call. */
    object CompositeMetrics_3 {
        @JvmStatic
        fun putMetric(): String = UUID.randomUUID().toString()
    }
}
