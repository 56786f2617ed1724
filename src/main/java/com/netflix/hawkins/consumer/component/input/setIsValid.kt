/*
 * Describes which trailing visual an input field shows, and draws it. Each subclass of the sealed
 * class picks one case, and the composable switches on the receiver to draw nothing, an icon or a
 * delegated composable. The three icon cases share one tint, which is read from metrics for the
 * current enabled, error and interaction state.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Subclasses built with a name keep it for diff(), while diff and putMetric pass null.
 */
public sealed class setIsValid private constructor(private val varName: String?) {

  public class set(name: String) : setIsValid(name)

  public class getMetric(name: String) : setIsValid(name)

  public class diff protected constructor() : setIsValid(null)

  public class CompositeMetrics(name: String) : setIsValid(name)

  public class putMetric protected constructor() : setIsValid(null)

  /**
   * The metrics type is written fully qualified because the name CompositeMetrics would otherwise
   * resolve to the nested class.
   */
  @Composable
  public fun CompositeMetrics(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    metrics: com.netflix.hawkins.d.d.CompositeMetrics,
    modifier: Modifier =
      androidx.compose.ui.Modifier,
  ) {
    when(this) {
      is set -> {}
      is getMetric -> Icon(
        painter = painterResource(HawkinsIcon.readCoreStats.diff()),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.getMetrics(enabled, isError, interactionSource).value
      )

      is diff -> com.netflix.hawkins.consumer.component.f.CompositeMetrics.putMetric(
        modifier,
        tags = com.netflix.hawkins.consumer.component.f.getMetric.Standard,
      )

      is CompositeMetrics -> Icon(
        painter = painterResource(HawkinsIcon.isValid.diff()),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.getMetrics(enabled, isError, interactionSource).value
      )

      is putMetric -> Icon(
        painter = painterResource(HawkinsIcon.setIsValid.diff()),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.getMetrics(enabled, isError, interactionSource).value

      )
    }
  }

  /**
   * Returns null for diff and putMetric instances.
   */
  public fun diff(): String? = varName

  /**
   * Gives the subclass name, such as getMetric, not the stored name.
   */
  override fun toString(): String =
    javaClass.simpleName
}
