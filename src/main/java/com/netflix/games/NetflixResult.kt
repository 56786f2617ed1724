package com.netflix.games

/** What a request of the SDK gives back: its data on success, or the error that stopped it. */
data class NetflixResult<T>(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T?): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(status: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(status, message))
    }
}
