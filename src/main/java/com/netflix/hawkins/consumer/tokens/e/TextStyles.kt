/*
 * Converts a text token into a Compose TextStyle by mapping its family, size, weight and line
 * height, then merging a paragraph style with the same line height.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import com.netflix.hawkins.consumer.tokens.putMetric.TextStyle as TextToken

fun TextToken.textStyle(): TextStyle {
  val baseTextStyle = with(this) {
    // Used as an expression, so the when must stay exhaustive: a new font family value needs its
    // own branch here.
    return@with when (family) {
      TextToken.FontFamily.NETFLIX_SANS -> {
        // Weight goes to FontWeight as a raw integer, which must lie in 1..1000 (700 selects the
        // Bold faces); centred, untrimmed line height splits extra leading evenly above and below.
        TextStyle(
          fontSize = sizeSp.sp,
          fontWeight = FontWeight(weight),
          fontFamily = FontFamily.netflixSansFamily(),
          platformStyle = PlatformTextStyle(false),
          lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
          lineHeight = lineHeightSp.sp
        )
      }
    }
  }

  // Non-unspecified paragraph values override the base ones; they match here, so a 16 sp line
  // height stays 16 sp.
  return baseTextStyle.merge(
    ParagraphStyle(
      lineHeight = lineHeightSp.sp,
      lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
      )
    )
  )
}
