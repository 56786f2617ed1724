/*
 * Sealed set of pin code validation states; each carries a message, and toString names the state's
 * class.
 */
package com.netflix.hawkins.consumer.component.input

/**
 * The validation states of a [HawkinsInputPinCode].
 *
 * [set]
 * [putMetric]
 * [CompositeMetrics]
 * [getMetric]
 */
internal sealed class HawkinsInputPinCodeValidation(val message: String) {

  public class putMetric(
    message: String,
  ) : HawkinsInputPinCodeValidation(message)

  public class CompositeMetrics(
    message: String,
  ) : HawkinsInputPinCodeValidation(message)

  /**
   * Fixed empty message; every other state takes caller text.
   */
  public object set : HawkinsInputPinCodeValidation("")

  public class getMetric(
    message: String,
  ) : HawkinsInputPinCodeValidation(message)

  /**
   * Yields, for example, getMetric, never the message.
   */
  public override fun toString(): String =
    this::class.java.simpleName
}
