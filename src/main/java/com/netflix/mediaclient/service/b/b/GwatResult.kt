/*
 * Sealed result of a gwat fetch with two cases: Success holds a non-null gwat and nonce and
 * reports OK, while Failure carries a status and message with both token fields null.
 */
package com.netflix.mediaclient.service.b.b

import com.netflix.mediaclient.StatusCode

sealed interface GwatResult {
    data class Failure(
        override val statusCode: StatusCode,
        @JvmField val errorMessage: String?
    ) : GwatResult {
        override val gwat: String? = null
        override val nonce: String? = null
    }

    data class Success(
        override val gwat: String,
        override val nonce: String
    ) : GwatResult {
        override val statusCode = StatusCode.OK
        companion object Companion { const val CODE = 8 }
    }

    val statusCode: StatusCode
    val gwat: String?
    val nonce: String?
}
