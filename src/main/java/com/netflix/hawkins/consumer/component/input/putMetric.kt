/*
 * Sealed type with two variants: one holds two ints, the second nullable, and the other holds a
 * single int that defaults to 3.
 */
package com.netflix.hawkins.consumer.component.input

public sealed class putMetric {
  public class getMetric(
    public val diff: Int,
    public val CompositeMetrics: Int?,
  ) : putMetric()

  /**
   * Example:
   * ```
   * putMetric.diff(3)
   * ```
   *
   * @param getMetric defaults to 3.
   */
  public class diff(
    public val getMetric: Int = 3,
  ) : putMetric()

  public override fun toString(): String =
    this::class.java.simpleName
}
