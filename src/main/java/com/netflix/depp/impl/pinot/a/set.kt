/*
 * Composes a boxshot treatment for a ServerElementEntityData.CompositeMetrics entity when a color
 * can be read from its data. It hands gradient stops, the color, a click callback and a tagged
 * modifier to com.netflix.depp.impl.b.set; the callback reports a Click UiEvent to the host.
 */
package com.netflix.depp.impl.pinot.a

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.diff

@Composable
internal fun CompositeMetrics(
  host: set,
  metrics: ServerElementEntityData.CompositeMetrics,
  modifier: Modifier = Modifier,
) {
  val entityData = metrics.getMetric()
  val color1: String? = entityData.CompositeMetrics()?.set()?.diff()?.getMetric()?.putMetric()
  color1?.let { color2 ->
    val gradientStops = entityData.CompositeMetrics()?.putMetric()
    // The tag joins two metrics fields, so values 42 and 3 give
    // PinotBoxShotEntityTreatment:42_r:3.
    com.netflix.depp.impl.b.set(
      gradientStops?.set()?.set()?.CompositeMetrics().orEmpty(),
      color2,
      { set(host, metrics) },
      modifier.diff(
        "PinotBoxShotEntityTreatment:" +
          metrics.CompositeMetrics().getMetric() +
          "_r:" +
          metrics.set(),
      ),
    )
  }
}

private fun set(
  host: set,
  metrics: ServerElementEntityData.CompositeMetrics,
) {
  host.getMetric().invoke(
    UiEvent(
      componentIdentifier = metrics,
      action = UiEvent.putMetric.Click,
    ),
  )
}
