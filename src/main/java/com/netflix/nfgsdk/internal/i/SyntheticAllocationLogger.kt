/*
 * Turns the allocation list into a JSON map and adds it to the logger context as TestAllocations.
 */
package com.netflix.nfgsdk.internal.i

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.diff.set as Allocation
import org.json.JSONObject

object SyntheticAllocationLogger {
    @JvmStatic
    fun log(allocations: List<Allocation>) {
        // associate keeps the last allocation when two share a key.
        val allocationsMap = allocations.associate { allocation ->
            allocation.CompositeMetrics().toString() to allocation.diff()
        }
        Logger.addContext(
            TestAllocations(JSONObject(allocationsMap))
        )
    }
}
