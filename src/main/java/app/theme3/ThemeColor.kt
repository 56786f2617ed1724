/*
 * Splits a theme color token into an opaque color and a separate alpha, both resolved once in the
 * constructor. The companion keeps its own XOR table and decodeString, which differ from
 * CpuMetricsCollector2's only in the added constant. It also holds two names that are set at class
 * load.
 */
package app.theme3

import androidx.compose.ui.graphics.Color
import app.theme.ColorResolver
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

class ThemeColor(theme: Theme, color: Token.Color) {
    val color: Color
    val alpha: Float

    init {
        val resolved = ColorResolver.resolveColor(theme, color)
        // Example: a resolved color with alpha 0.4 yields the same color at full opacity plus an
        // alpha of 0.4, which RippleThemeImpl passes into its ripple alphas.
        this.color = resolved.copy(alpha = 1.0f)
        this.alpha = resolved.alpha
    }

    companion object {
        // declared before the init block so the table built there is kept
        @JvmField
        var xorKeyTable: CharArray? = null

        private var themeArgName: String = ""
        private var colorArgName: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            // When force is true, both names are written twice, the first time through the
            // recursive call.
            if (force) {
                initStrings()
            }
            themeArgName = decodeString("")
            colorArgName = decodeString("")
        }

        @JvmStatic
        fun decodeString(e: String): String {
            // Built once on the first call; inputs must not be longer than its 32767 entries.
            if (ThemeColor.xorKeyTable == null) {
                ThemeColor.xorKeyTable = CharArray(32767)
                var checksum = 3
                for (idx in 0 until 32767) {
                    checksum = (checksum + (checksum xor idx) + 99) % 63
                    ThemeColor.xorKeyTable!![idx] = checksum.toChar()
                }
            }
            val res = CharArray(e.length)
            val incoming = e.toCharArray()
            for (idx in e.indices) {
                res[idx] = res[idx] + (incoming[idx].code xor ThemeColor.xorKeyTable!![idx].code)
            }

            return String(res)
        }
    }
}
