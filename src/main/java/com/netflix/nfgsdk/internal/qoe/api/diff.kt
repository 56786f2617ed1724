package com.netflix.nfgsdk.internal.qoe.api

/** The QoE component once the platform has made it; it gives the GraphQL calls' tracker. */
class diff(private val graphQLTracker: com.netflix.nfgsdk.internal.qoe.api.e.set?) {
    fun putMetric(): com.netflix.nfgsdk.internal.qoe.api.e.set? = graphQLTracker

    companion object diff_4 {
        @Volatile
        private var instance: diff? = null

        /** The component, or null before the platform has made it. */
        fun putMetric(): diff? = instance

        fun set(component: diff?) {
            instance = component
        }
    }
}
