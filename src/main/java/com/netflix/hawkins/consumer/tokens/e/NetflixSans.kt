/*
 * Builds a Compose FontFamily from bundled font resources, pairing each of six weights (Thin,
 * Light, Normal, Medium, Bold, Black) with a normal and an italic face.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.netflix.nfgsdk.R

/**
 * Returns a new FontFamily on every call; a weight or style with no exact entry is resolved by
 * Compose's font matching among these twelve faces.
 */
fun FontFamily.Companion.netflixSansFamily() = FontFamily(
  Font(R.font.netflix_sans_black_italic, FontWeight.Black, FontStyle.Italic),
  Font(R.font.netflix_sans_black, FontWeight.Black, FontStyle.Normal),
  Font(R.font.netflix_sans_bold_italic, FontWeight.Bold, FontStyle.Italic),
  Font(R.font.netflix_sans_bold, FontWeight.Bold, FontStyle.Normal),
  Font(R.font.netflix_sans_light_italic, FontWeight.Light, FontStyle.Italic),
  Font(R.font.netflix_sans_light, FontWeight.Light, FontStyle.Normal),
  Font(R.font.netflix_sans_regular_italic, FontWeight.Normal, FontStyle.Italic),
  Font(R.font.netflix_sans_regular, FontWeight.Normal, FontStyle.Normal),
  Font(R.font.netflix_sans_medium_italic, FontWeight.Medium, FontStyle.Italic),
  Font(R.font.netflix_sans_medium, FontWeight.Medium, FontStyle.Normal),
  Font(R.font.netflix_sans_thin_italic, FontWeight.Thin, FontStyle.Italic),
  Font(R.font.netflix_sans_thin, FontWeight.Thin, FontStyle.Normal),
)
