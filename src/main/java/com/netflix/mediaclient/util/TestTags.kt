/*
 * Four Modifier extensions and four objects all delegate to withTestTag with the tag unchanged, so
 * every name here yields the same modifier chain. The objects take the modifier as an argument
 * instead of as a receiver, and getClockTicksPerSecond.diff tags exactly like the others.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

// The test tag of withTestTag under the names other callers use.

fun Modifier.testTagWithResourceId(tag: String): Modifier = withTestTag(tag)

fun Modifier.setTestTag(tag: String): Modifier = withTestTag(tag)

fun Modifier.testTag(tag: String): Modifier = withTestTag(tag)

fun Modifier.withTag(tag: String): Modifier = withTestTag(tag)

object TestTags {
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}

object ModifierTags {
    fun withTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}

object ConditionalFragmentAdapter {
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}

object getClockTicksPerSecond {
    fun diff(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}
