package com.netflix.games.errors

/** The message the SDK gives with an error code of its own. */
object ErrorCodes {
    @JvmStatic
    fun getErrorString(code: Int): String = "Error $code"
}
