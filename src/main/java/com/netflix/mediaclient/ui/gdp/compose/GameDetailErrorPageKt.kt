/*
 * Provides an empty full-screen error page composable and a string decoder that XORs each
 * character with a lazily built key table. When this file's class loads, the errorPageStringsInit
 * initializer runs initErrorPageStrings, which sets both trace tags through decodeString and
 * builds the shared decodeKeyTable on first use.
 */
@file:JvmName("GameDetailErrorPageKt")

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
fun GameDetailErrorPage(
    modifier: Modifier = Modifier
) {
    // Caller modifiers come first and fillMaxSize is appended. The column has no children, so only
    // effects from the modifier, such as a background, appear.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
    }
}

@Preview
@Composable
fun GameDetailErrorPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        GameDetailErrorPage(
            Modifier.background(Color.Black)
        )
    }
}

//
// 用异或密钥表解码字符串
//
fun decodeString(input: String): String {
    // The table is built once and then reused. Input longer than 0x7FFF characters runs past it
    // and throws.
    val cArr = decodeKeyTable ?: createDecodeKeyTable()
    val result = CharArray(input.length)
    val chars = input.toCharArray()
    for (i in input.indices) {
        result[i] = (chars[i].code xor cArr[i].code).toChar()
    }
    return String(result)
}

@JvmField
var decodeKeyTable: CharArray? = null

private fun createDecodeKeyTable(): CharArray {
    val newTable = CharArray(0x7FFF)
    decodeKeyTable = newTable

    var seed = 3
    for (i in 0..0x7FFE) {
        // Every operand is non-negative, so each entry falls in 0..62 and the XOR changes only the
        // low six bits of a character.
        seed = ((i xor seed) + 35 + seed) % 63
        newTable[i] = seed.toChar()
    }

    return newTable
}

//
// 初始化 TraceTag
//
fun initErrorPageStrings(@Suppress("UNUSED_PARAMETER") isUnused: Boolean) {
    // A true argument only runs the false path first, so the tags are assigned twice.
    if (isUnused) {
        initErrorPageStrings(false)
    }

    errorPagePreviewTraceTag = decodeString("")
    errorPageTraceTag = decodeString("")
}

//
// TAG 字符串
//
private lateinit var errorPagePreviewTraceTag: String
private lateinit var errorPageTraceTag: String

private val errorPageStringsInit = initErrorPageStrings(false)
