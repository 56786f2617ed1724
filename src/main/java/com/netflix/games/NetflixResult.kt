package com.netflix.games

/**
 * What a request of the SDK gives back: its data on success, or the error that stopped it. An error
 * result holds no data, so it serves as a result of any type.
 */
data class NetflixResult<out T>(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T?): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun withError(status: Int, message: String? = null): NetflixResult<Nothing> = NetflixResult(null, Error(status, message))
    }
}
