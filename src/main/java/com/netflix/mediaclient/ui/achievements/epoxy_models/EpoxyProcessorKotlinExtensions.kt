/*
 * Provides builder-style helpers that create generated Epoxy models, run a configuring lambda on
 * each and add them to a ModelCollector. It also supplies a string decoder that XORs each
 * character with a key table. That table is generated on the first decode and cached in a
 * top-level variable.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs on the new model inside apply, so every attribute is set before the model is
 * added.
 */
inline fun ModelCollector.achievementCard(crossinline modelInitializer: AchievementCardModelBuilder.() -> Unit) {
	 add(AchievementCardModel_().apply { modelInitializer() })
}

inline fun ModelCollector.offline(crossinline modelInitializer: OfflineModelBuilder.() -> Unit) {
	 add(OfflineModel_().apply { modelInitializer() })
}

/**
 * Stays null until the first decodeString call fills it; every later call reuses the same table.
 */
var decodeTable: CharArray? = null

// Decodes a string by XOR-ing each char with a lazily generated key table.
fun decodeString(input: String): String {
    // Each entry is taken modulo 63 from a non-negative sum, so every table value lies in 0 to 62.
    if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var r = 3
        for (i in 0..32766) {
            r = (r + (r xor i) + 41) % 63
            decodeTable!![i] = r.toChar()
        }
    }
    val output = CharArray(input.length)
    val array = input.toCharArray()
    for (i in input.indices) {
        // Character i is XORed with table entry i, so running the output through decodeString
        // again restores the input.
        output[i] = (array[i].toInt() xor decodeTable!![i].toInt()).toChar()
    }
    return String(output)
}
