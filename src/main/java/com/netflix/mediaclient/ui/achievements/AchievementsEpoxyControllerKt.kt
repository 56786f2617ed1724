package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * Whether the achievement is locked and hidden
 */
internal fun Achievement.isHidden(): Boolean {
    val status = status
    return status is AchievementStatus.HiddenStatus && status.isHidden()
}

/** The sublist an achievement of this status is shown in. */
internal fun getSublistType(status: AchievementStatus): SublistTitlesController.SublistType =
    if (status is AchievementStatus.UnlockedStatus) SublistTitlesController.SublistType.UNLOCKED
    else SublistTitlesController.SublistType.LOCKED

val xorKeyTable by lazy {
    CharArray(32767).also { table ->
        var key = 3
        for (i in table.indices) {
            val xor = key xor i
            key = (key + xor + 74) % 63
            table[i] = key.toChar()
        }
    }
}

/**
 * Decodes an obfuscated string by XOR-ing each char with the key table.
 */
fun getString(encoded: String): String {
    val table = xorKeyTable
    val source = encoded.toCharArray()
    val decoded = CharArray(encoded.length)
    for (i in encoded.indices) {
        decoded[i] = (source[i].code xor table[i].code).toChar()
    }
    return String(decoded)
}
