/*
 * Composable extension on putMetric that widens data to ServerElementSectionData and passes it to
 * a CompositeMetrics composable, along with the receiver, the filter and the result of set() from
 * this package's putMetric.
 */
package com.netflix.depp.impl.pinot.d

import androidx.compose.runtime.Composable

import com.netflix.depp.api.putMetric
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
fun putMetric.CompositeSection(
    filter: set,
    data: ServerElementSectionData.CompositeMetrics
) {
    com.netflix.depp.impl.pinot.d.c.CompositeMetrics(
        this,
        filter,
        data as ServerElementSectionData,
        com.netflix.depp.impl.pinot.d.putMetric.set()
    )
}
