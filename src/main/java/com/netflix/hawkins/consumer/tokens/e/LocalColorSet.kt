package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.ColorSet

/** The colour set that token colours resolve against in the composition below; dark by default. */
val LocalColorSet = staticCompositionLocalOf { ColorSet.Dark }
