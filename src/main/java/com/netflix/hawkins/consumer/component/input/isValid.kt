/*
 * Holds the dimensions each Hawkins input variant uses, with one enum constant per variant and
 * twelve Dp fields. Each value is read from a dimension token through getMetric() and converted
 * with .dp once, when the enum class is initialized, so callers read fixed Dp values. The last
 * three fields default to 0.dp for any variant that does not pass them.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.putMetric.putMetric as DimensionToken

/**
 * Dimension tokens used by each Hawkins input variant.
 */
@Suppress("Unused")
public enum class isValid(
  public val putMetric: Dp,
  public val CompositeMetrics: Dp,
  public val set: Dp,
  public val diff: Dp,
  public val getMetric: Dp,
  public val setIsValid: Dp,
  public val getMetrics: Dp,
  public val isValid: Dp,
  public val equals: Dp,
  public val Custom: Dp = 0.dp,
  public val W100: Dp = 0.dp,
  public val CompositeMetricsCollector: Dp = 0.dp,
) {
  /**
   * Plain input variant sets all twelve fields explicitly, so none falls back to the 0.dp default.
   */
  Input(
    putMetric = DimensionToken.checkNotNull.getMetric().dp,
    CompositeMetrics = DimensionToken.copyArrayInto.getMetric().dp,
    set = DimensionToken.start.getMetric().dp,
    diff = DimensionToken.CpuMetrics.getMetric().dp,
    getMetric = DimensionToken.hasNext.getMetric().dp,
    setIsValid = DimensionToken.CpuMetricsCollector.getMetric().dp,
    getMetrics = DimensionToken.ProcFileReader.getMetric().dp,
    isValid = DimensionToken.readFieldAsS.getMetric().dp,
    equals = DimensionToken.reset.getMetric().dp,
    Custom = DimensionToken.rewind.getMetric().dp,
    W100 = DimensionToken.readProcFile.getMetric().dp,
    CompositeMetricsCollector = DimensionToken.CpuMetricsCollectorInitializer.getMetric().dp,
  ),
  /**
   * Phone number variant also sets all twelve fields, each from its own token, so its values can
   * differ from Input field by field.
   */
  InputPhoneNumber(
    putMetric = DimensionToken.Utilities.getMetric().dp,
    CompositeMetrics = DimensionToken.sparseIntArrayEquals.getMetric().dp,
    set = DimensionToken.accept.getMetric().dp,
    diff = DimensionToken.readCoreStats.getMetric().dp,
    getMetric = DimensionToken.getProcessorCountFromProc.getMetric().dp,
    setIsValid = DimensionToken.getPath.getMetric().dp,
    getMetrics = DimensionToken.getTotalCores.getMetric().dp,
    isValid = DimensionToken.getReader.getMetric().dp,
    equals = DimensionToken.CpuFrequencyMetricsCollectorInitializer.getMetric().dp,
    Custom = DimensionToken.getClockTicksPerSecond.getMetric().dp,
    W100 = DimensionToken.CpuFrequencyMetricsCollector.getMetric().dp,
    CompositeMetricsCollector = DimensionToken.CpuFrequencyMetricsCollectorInitializer1.getMetric().dp,
  ),
  /**
   * Text area variant passes only the first nine fields, so Custom, W100 and
   * CompositeMetricsCollector stay at 0.dp; for example, InputTextArea.W100 returns 0.dp whatever
   * the tokens hold.
   */
  InputTextArea(
    putMetric = DimensionToken.next.getMetric().dp,
    CompositeMetrics = DimensionToken.skipLines.getMetric().dp,
    set = DimensionToken.Sysconf.getMetric().dp,
    diff = DimensionToken.skipSpaces.getMetric().dp,
    getMetric = DimensionToken.close.getMetric().dp,
    setIsValid = DimensionToken.readNumber.getMetric().dp,
    getMetrics = DimensionToken.skipPast.getMetric().dp,
    isValid = DimensionToken.ProcFileReaderParseException.getMetric().dp,
    equals = DimensionToken.getScClkTck.getMetric().dp,
  ),
}
