/*
 * Composes a standard boxshot treatment for a ServerElementEntityData.getMetric entity. It reads a
 * color and gradient stops from the entity's data and hands them, with a click callback and a
 * tagged modifier, to com.netflix.depp.impl.b.set. The callback goes through the private set
 * helper, which sends the host a Click UiEvent identifying the entity.
 */
package com.netflix.depp.impl.pinot.a

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.diff

@Composable
internal fun diff(
  host: set,
  metric: ServerElementEntityData.getMetric,
  modifier: Modifier = Modifier,
) {
  val entityData = metric.putMetric()
  val color1: String? = entityData.getMetric()?.CompositeMetrics()?.diff()?.diff()?.putMetric()
  // If any call in the chain above returns null, color1 is null and nothing is composed.
  color1?.let { color2 ->
    val gradientStops = entityData.CompositeMetrics()?.putMetric()
    com.netflix.depp.impl.b.set(
      gradientStops?.set()?.set()?.CompositeMetrics().orEmpty(),
      color2,
      { set(host, metric) },
      modifier.diff(
        "PinotStandardBoxshotEntityTreatment:" +
          metric.CompositeMetrics().getMetric() +
          "_r:" +
          metric.getMetric(),
      ),
    )
  }
}

private fun set(
  host: set,
  metric: ServerElementEntityData.getMetric,
) {
  host.getMetric().invoke(
    UiEvent(
      componentIdentifier = metric,
      action = UiEvent.putMetric.Click,
    ),
  )
}
