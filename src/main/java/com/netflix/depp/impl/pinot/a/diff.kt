/*
 * Routes each ServerElementEntityData value to the treatment composable for its subtype, through
 * the overriding getMetric entry point and the private putMetric dispatcher.
 */
package com.netflix.depp.impl.pinot.a

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.equals
import com.netflix.depp.api.putMetric
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

class diff : equals<ServerElementEntityData> {
  /**
   * The when is used as an expression with no else branch, so it must stay exhaustive: a new
   * ServerElementEntityData subtype needs its own branch here.
   */
  @Composable
  private fun putMetric(
    metric: putMetric,
    host: set,
    data: ServerElementEntityData,
    modifier: Modifier,
  ): Unit = when (data) {
    is ServerElementEntityData.diff ->
      putMetric(
        host = host,
        entity = data,
        modifier = modifier,
      )

    is ServerElementEntityData.CompositeMetrics ->
      CompositeMetrics(
        host = host,
        metrics = data,
        modifier = modifier,
      )

    is ServerElementEntityData.getMetric ->
      diff(
        host = host,
        metric = data,
        modifier = modifier,
      )
  }

  /**
   * This is the entry point from equals; the let only forwards the value, so this behaves like a
   * direct putMetric call.
   */
  @Composable
  override fun getMetric(
    metric: putMetric,
    host: set,
    metrics: ServerElementEntityData,
    modifier: Modifier,
  ) {
    metrics.let {
      putMetric(
        metric = metric,
        host = host,
        data = it,
        modifier = modifier,
      )
    }
  }
}
