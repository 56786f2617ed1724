/*
 * Builds GdpViewModel instances with a fixed repository and game id for ViewModelProvider. Its
 * companion turns encoded literals into strings by XORing each character with a key table that is
 * built lazily.
 */
package com.netflix.mediaclient.ui.gdp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo

/**
 * GdpViewModelFactory handles the action to create an instance of [GdpViewModel]
 */
class GdpViewModelFactory(private val discoveryRepo: DiscoveryRepo, private val gameId: Int) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any requested class that GdpViewModel cannot be assigned to, throwing before the
        // unchecked cast.
        if (!modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            throw IllegalArgumentException(errorMessage)
        }

        return GdpViewModel(discoveryRepo, gameId) as T
    }

    companion object {
        fun decodeString(s: String): String = decode(s)
        @JvmField
        var decodeTable: CharArray? = null

        private val errorMessage = decode("")

        /**
         * XOR-decodes an encoded string literal against a key table that is built on first use.
         */
        @JvmStatic
        fun decode(s: String): String {
            // The table is built on the first decode call and then reused; each key stays within 0
            // to 62 because the sum is non-negative before % 63.
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 73) % 63
                    table[index] = key.toChar()
                }
            }
            val table = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Character i is XORed with table entry i, so inputs longer than 32767 characters
            // throw, and decoding a result again returns the input.
            for (index in s.indices) {
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
