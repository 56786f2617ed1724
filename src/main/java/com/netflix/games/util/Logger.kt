package com.netflix.games.util

import android.util.Log

/**
 * The SDK's logger. Each level writes to the Android log at that level; the lambda forms build the
 * message only when called.
 */
interface Logger {
    fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun verbose(tag: String, msg: () -> String) = verbose(tag, msg())

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: () -> String) = debug(tag, msg())

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: () -> String) = info(tag, msg())

    fun warning(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun warning(tag: String, msg: () -> String) = warning(tag, msg())

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun error(tag: String, msg: () -> String) = error(tag, msg())
}
