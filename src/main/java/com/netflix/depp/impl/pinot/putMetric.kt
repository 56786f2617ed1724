package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.set
import com.netflix.hawkins.consumer.component.o.putMetric
import com.netflix.mediaclient.util.diff

/**
 * Shows the fragment's class name, followed by the optional label, when [diff] returns true.
 */
@Composable
fun set(
  host: set,
  data: Fragment.Data,
  label: String? = null,
) {
  // A null label is removed before joining, so no dangling "\n>" follows the class name, e.g.
  // "Data" alone versus "Data\n>row".
  if (diff()) {
    putMetric(
      arrayOf(data.javaClass.simpleName, label).filterNotNull().joinToString(separator = "\n>"),
    )
  }
}
