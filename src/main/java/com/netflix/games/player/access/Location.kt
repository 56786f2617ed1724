/*
 * Maps four screen corners to integer codes 0 to 3, clockwise from top right. fromValue turns a
 * code back into a corner.
 */
package com.netflix.games.player.access

import kotlin.jvm.JvmStatic

enum class Location(val value: Int) {
    TopRight(0),
    BottomRight(1),
    BottomLeft(2),
    TopLeft(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Location {
            // Any code outside 0 to 3 falls back to TopRight, so fromValue(7) and fromValue(-1)
            // both return TopRight.
            return when (value) {
                0 -> TopRight
                1 -> BottomRight
                2 -> BottomLeft
                3 -> TopLeft
                else -> TopRight
            }
        }
    }
}
