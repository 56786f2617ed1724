package com.netflix.mediaclient

import android.content.Intent
import com.netflix.mediaclient.util.readFieldAsS
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Overloads that share a name log at different Android levels. For example, the CompositeMetrics
 * overloads use v, e, i and e, so the level depends on which signature is picked.
 */
object Log {

    /**
     * Only diff() writes this flag. Once it is cleared, logging stays off for the life of the
     * process.
     */
    private var enabled = true

    /**
     * This returns android.util.Log's result while enabled and 0 while disabled.
     */
    @JvmStatic
    fun CompositeMetrics(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.v(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun CompositeMetrics(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        // Formatting happens before the enabled check, so its cost is paid even when logging is
        // off.
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.e(tag, s)
            else -> 0
        }
    }

    @JvmStatic
    fun CompositeMetrics(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.i(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun CompositeMetrics(tag: String?, t: Throwable, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.e(tag, s, t)
            else -> 0
        }
    }

    @JvmStatic
    fun diff(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.w(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun diff(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.w(tag, s)
            else -> 0
        }
    }

    @JvmStatic
    fun diff(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.d(tag, msg, t)
            else -> 0
        }
    }

    /**
     * Null gives "". Otherwise the stack trace is capped at 4000 characters: a 10,000-character
     * trace keeps its first 4000, and a shorter one is returned whole.
     */
    @JvmStatic
    fun diff(throwable: Throwable?): String {
        if (throwable == null) return ""
        val stackTrace = android.util.Log.getStackTraceString(throwable)
        return stackTrace.substring(0, stackTrace.length.coerceAtMost(4000))
    }

    /**
     * There is no shown way to turn logging back on after this.
     */
    @JvmStatic
    fun diff() {
        enabled = false
    }

    @JvmStatic
    fun diff(tag: String?, msg: String, intent: Intent) {
        describeIntent(intent)
    }

    @JvmStatic
    fun getMetric(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.d(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun getMetric(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.v(tag, s)
            else -> 0
        }
    }

    @JvmStatic
    fun getMetric(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.w(tag, msg, t)
            else -> 0
        }
    }

    /**
     * Walks a long message in chunks of at most 4000 characters.
     */
    @JvmStatic
    fun getMetrics(tag: String?, msg: String?) {
        // A null message, or one of at most 4000 characters, returns immediately without chunking.
        when (msg) {
            null -> return
            else -> when (msg.length <= 4000) {
                true -> return
                else -> (0..msg.length / 4000).forEach {
                    with(msg) {
                        // The last chunk takes the rest of the string, so substring never reads
                        // past the end.
                        val chunk = if ((it + 1) * 4000 >= length)
                            substring(it * 4000)
                        else
                            substring(it * 4000, (it + 1) * 4000)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun putMetric(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.e(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun putMetric(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.i(tag, s)
            else -> 0
        }
    }

    @JvmStatic
    fun putMetric(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.v(tag, msg, t)
            else -> 0
        }
    }

    /**
     * Missing data, categories or extras show as "n/a". If UTF-8 decoding throws
     * UnsupportedEncodingException, the raw data string is shown instead. Flags print as 8-digit
     * uppercase hex, so 268435456 becomes 0x10000000.
     */
    private fun describeIntent(intent: Intent) = """
            Intent
                action: ${intent.action}
                uri: ${intent.dataString}
                decodedUri: ${
                    intent.dataString?.run {
                        try {
                            URLDecoder.decode(this, "utf-8")
                        } catch (e: UnsupportedEncodingException) {
                            "UnsupportedEncodingException: ${intent.dataString}"
                        }
                    } ?: "n/a"
                }
                categories: ${
                    intent.categories?.run {
                        toString()
                    } ?: "n/a"
                }
                flags: ${"0x%08X".format(intent.flags)}
                extras: ${
                    intent.extras?.run {
                        toString()
                    } ?: "n/a"
                }
        """.trimIndent()

    @JvmStatic
    fun putMetric(tag: String?, e: Exception) {
        // Spreading an empty array selects the vararg overload, which logs at error level, rather
        // than the three-argument one, which logs at info level.
        CompositeMetrics(tag, e, "Exception msg: ${e.message}", *emptyArray<Any?>())
    }

    /**
     * This reports whether logging is still enabled.
     */
    @JvmStatic
    fun putMetric(): Boolean = enabled

    @JvmStatic
    fun set(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.i(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun set(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.d(tag, s)
            else -> 0
        }
    }

    @JvmStatic
    fun set(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.e(tag, msg, t)
            else -> 0
        }
    }
}
