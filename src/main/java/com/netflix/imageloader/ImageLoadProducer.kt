/*
 * Runs one image load inside a Compose produceState block and publishes the outcome as a Result.
 * produce() clears the state, then stores the repository's bitmap or the error it threw; a null
 * URL instead yields an IllegalArgumentException failure. The companion derives its messages
 * through an XOR decoder.
 */
package com.netflix.imageloader

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Loads an image through the repository and publishes the outcome
 * to a produceState scope.
 */
class ImageLoadProducer(
    private val imageUrl: String?,
    private val repository: ImageRepository
) {
    suspend fun ProduceStateScope<@JvmSuppressWildcards Result<ImageBitmap>?>.produce() {
        // Reset value before each load attempt.
        value = null

        // A null imageUrl falls through to the elvis branch, so the repository is only asked to
        // load a non-null URL.
        val result = imageUrl?.let { url ->
            try {
                Result.success(repository.loadImage(url))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } ?: Result.failure(IllegalArgumentException(argumentErrorMessage))

        // Expose final result.
        value = result
    }

    companion object {
        private val argumentErrorMessage = decode("")
        private val stateErrorMessage = decode("")

        private var keyTable: CharArray? = null
        /**
         * XORs each input char with the key char at the same index; the key table is built on the
         * first call and cached.
         */
        private fun decode(input: String): String {
            // Build the key table once and cache it.
            if (keyTable == null) {
                val enc = CharArray(32767)
                run {
                    var prev = 3
                    var i = 0
                    while (i < enc.size) {
                        prev = (prev + (prev xor i) + 12) % 63
                        enc[i] = prev.toChar()
                        i++
                    }
                }
                keyTable = enc
            }

            val inp = input.toCharArray()
            val outArr = CharArray(input.length)
            for (i in input.indices) {
                val a = inp[i].code
                val b = keyTable!![i].code
                outArr[i] = (a xor b).toChar()
            }

            return String(outArr)
        }
    }
}
