/*
 * Composes an app-icon treatment for a ServerElementEntityData.diff entity. It passes
 * progress-metric values, an overlay value and a tagged modifier to
 * com.netflix.depp.impl.b.getMetric, and reports taps as a Click UiEvent to the host.
 */
package com.netflix.depp.impl.pinot.a

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.diff

private fun putMetric(
  host: set,
  entity: ServerElementEntityData.diff,
) {
  host.getMetric().invoke(
    UiEvent(
      componentIdentifier = entity,
      action = UiEvent.putMetric.Click,
    ),
  )
}

@Composable
fun putMetric(
  host: set,
  entity: ServerElementEntityData.diff,
  modifier: Modifier = Modifier,
) {
  val overlay = entity.CompositeMetrics()
  // A null at any step of this chain skips composition entirely.
  overlay.set()?.getMetric()?.let { progressMetric ->
    com.netflix.depp.impl.b.getMetric(
      progressMetric.getMetric()?.diff().orEmpty(),
      progressMetric.diff()?.putMetric()?.getMetric(),
      overlay.set()?.putMetric()?.CompositeMetrics()?.set()?.putMetric(),
      progressMetric.getMetric()?.putMetric()?.firstOrNull()?.set(),
      {
        // This picks the private two-argument overload, since Kotlin prefers the candidate that
        // needs no default arguments.
        putMetric(host, entity)
      },
      modifier.diff(
        "PinotAppIconEntityTreatment" +
          "_s:" +
          entity.set().getMetric() +
          "_r:" +
          entity.getMetric(),
      ),
    )
  }
}
