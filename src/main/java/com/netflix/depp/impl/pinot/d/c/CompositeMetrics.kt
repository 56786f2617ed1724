/*
 * Wraps a section's content in a header layout chosen by the section's treatment type name. The
 * name is compared as an exact string against three known treatments, and each one has its own
 * renderer. Any other name, including a null one, falls back to a plain column. The content lambda
 * is passed through unchanged so the chosen renderer decides where it goes.
 */
package com.netflix.depp.impl.pinot.d.c

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Picks the header treatment renderer for a section by its treatment type name and falls back to
 * a plain column for any other or missing treatment.
 */
@Composable
internal fun CompositeMetrics(
    metric: com.netflix.depp.api.putMetric,
    selection: set,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // Matching is exact and case-sensitive, and a null from the safe call never matches a literal,
    // so it goes to the else branch.
    when (data.diff().equals()?.CompositeMetrics()) {
        "PinotMultiHeadlineSectionTreatment" -> {
            diff.putMetric(
                metric = metric,
                selection = selection,
                section = data,
                content = content,
            )
        }

        "PinotBillboardSectionTreatment" -> {
            putMetric.CompositeMetrics(
                metric = metric,
                selection = selection,
                section = data,
                content = content,
            )
        }

        "PinotStandardSectionTreatment" -> {
            getMetric.set(
                metric = metric,
                selection = selection,
                section = data,
                content = content,
            )
        }

        else -> {
            // Example: a section whose treatment name is null or unknown gets this column layout.
            MetricColumn(
                metric = metric,
                selection = selection,
                data = data,
                content = content,
            )
        }
    }
}

/**
 * Fallback layout: an optional full-width header text showing the treatment name above the
 * section content.
 */
@Composable
private fun MetricColumn(
    metric: com.netflix.depp.api.putMetric,
    selection: set,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // The column has no size modifiers, so it wraps its children and stacks them from the
    // top-start corner.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header depends only on this static check. When it is false, only the content is
        // shown.
        if (com.netflix.mediaclient.util.putMetric.diff()) {
            // orEmpty shows a missing treatment name as blank text instead of failing. The padding
            // gives 4dp above the text and 6dp below it.
            com.netflix.hawkins.consumer.component.o.getMetric.putMetric(
                text = data.diff().equals()?.CompositeMetrics().orEmpty(),
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 6.dp)
                    .fillMaxWidth(),
                style = com.netflix.hawkins.consumer.tokens.putMetric.set.Sysconf,
            )
        }
        // Content always follows the header slot, whether or not the header was drawn.
        content()
    }
}
