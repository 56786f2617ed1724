/*
 * Provides an empty full-screen loading page composable and a preview that draws it in black over
 * a cyan box. The file-level initializer runs initLoadingPageStrings, which sets two trace tags
 * through decodeString and so uses the key table shared with the error page file.
 */
@file:JvmName("GameDetailLoadingPageKt")

package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun GameDetailLoadingPage(
    modifier: Modifier = Modifier
) {
    // Caller modifiers are followed by fillMaxSize. With no children, only those modifiers render.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {

    }
}

@Preview
@Composable
fun GameDetailLoadingPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        GameDetailLoadingPage(
            Modifier.background(Color.Black)
        )
    }
}

fun initLoadingPageStrings(initUnused: Boolean) {
    // True only adds one extra pass with false, and both passes assign the same two tags.
    if (initUnused) {
        initLoadingPageStrings(false)
    }

    loadingPagePreviewTraceTag = decodeString("")
    loadingPageTraceTag = decodeString("")
}

private lateinit var loadingPagePreviewTraceTag: String
private lateinit var loadingPageTraceTag: String
private val loadingPageStringsInit = initLoadingPageStrings(false)
