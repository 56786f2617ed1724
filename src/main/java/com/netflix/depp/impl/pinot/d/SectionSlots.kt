/*
 * Holds two shared lambdas for lazy list slots: one that composes nothing, and one, usable only
 * inside a LazyItemScope, that composes an empty Box 6 dp tall to leave vertical space between
 * items.
 */
package com.netflix.depp.impl.pinot.d

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SectionSlots {

    val emptyContent: @Composable () -> Unit = {
        // Intentionally empty
    }

    val spacer: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(
                height = 6.dp
            )
        )
    }
}
