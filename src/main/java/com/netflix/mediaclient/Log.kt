/*
 * Wraps android.util.Log behind one process-wide on/off switch, so every logging call does nothing
 * and returns 0 once enabled is false. The descriptive entry points funnel into the private log
 * helper, which formats the message, appends any throwable's stack trace and writes at the given
 * priority. The overloaded CompositeMetrics, diff, getMetric, putMetric and set methods instead
 * call the Android level methods directly, each overload at its own fixed level. Separate helpers
 * return a stack trace capped at 4000 characters, describe an Intent for debug output and walk
 * long messages in 4000-character pieces.
 */
package com.netflix.mediaclient

import android.content.Intent
import android.util.Log as AndroidLog
import com.netflix.mediaclient.util.readFieldAsS
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Because this is a Kotlin object, enabled is shared by all callers, and turning it off silences
 * every tag at once.
 */
object Log {

    /**
     * Exposed to Java as a plain static field and starts as true. The no-argument diff() is the
     * only method here that changes it, and it only sets it to false.
     */
    @JvmField var enabled = true
    /**
     * isEnabled, isDebugEnabled and the no-argument putMetric all read this same field, so they
     * always agree.
     */
    @JvmStatic fun isEnabled() = enabled
    val isDebugEnabled get() = enabled

    // The names the callers use. Each logs at the level its name says; a format call formats only
    // when given arguments, and a throwable's stack trace follows the message.
    private fun log(level: Int, tag: String?, msg: String?, t: Throwable? = null, args: Array<out Any?> = emptyArray()) =
        if (!enabled) 0 else AndroidLog.println(level, tag, readFieldAsS.CompositeMetrics(msg, *args) + (t?.let { "\n" + AndroidLog.getStackTraceString(it) } ?: ""))
    /**
     * Each method from here through logException only picks a level and forwards. verbose and
     * trace both use VERBOSE, while a, c and f map to DEBUG, INFO and WARN respectively.
     */
    @JvmStatic fun verbose(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.VERBOSE, tag, msg, null, args)
    @JvmStatic fun trace(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.VERBOSE, tag, msg, null, args)
    /**
     * Delegates to getMetrics, which returns at once for a null message or one of at most 4000
     * characters.
     */
    @JvmStatic fun verboseChunked(tag: String?, msg: String?) = getMetrics(tag, msg)
    @JvmStatic fun debug(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun d(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun a(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun debugFormat(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun debugFormatted(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun debugValue(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun logFormatted(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.DEBUG, tag, msg, null, args)
    @JvmStatic fun info(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.INFO, tag, msg, null, args)
    @JvmStatic fun i(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.INFO, tag, msg, null, args)
    @JvmStatic fun c(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.INFO, tag, msg, null, args)
    @JvmStatic fun message(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.INFO, tag, msg, null, args)
    @JvmStatic fun infoFormat(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.INFO, tag, msg, null, args)
    @JvmStatic fun warn(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.WARN, tag, msg, null, args)
    @JvmStatic fun w(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.WARN, tag, msg, null, args)
    @JvmStatic fun f(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.WARN, tag, msg, null, args)
    @JvmStatic fun warnFormat(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.WARN, tag, msg, null, args)
    @JvmStatic fun error(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, null, args)
    /**
     * When the third argument is a Throwable, both Kotlin and Java prefer this fixed-arity
     * overload over the vararg one. The throwable is therefore logged as a stack trace, not passed
     * along as a format argument.
     */
    @JvmStatic fun error(tag: String?, msg: String?, t: Throwable?) = log(AndroidLog.ERROR, tag, msg, t)
    /**
     * Same as the overload above with throwable and message swapped; the argument order alone
     * decides which overload is called.
     */
    @JvmStatic fun error(tag: String?, t: Throwable?, msg: String?) = log(AndroidLog.ERROR, tag, msg, t)
    @JvmStatic fun e(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, null, args)
    @JvmStatic fun e(tag: String?, msg: String?, t: Throwable?) = log(AndroidLog.ERROR, tag, msg, t)
    /**
     * Accepts both a throwable and format arguments. The formatted message comes first, then a
     * newline and the throwable's trace.
     */
    @JvmStatic fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, t, args)
    @JvmStatic fun errorFormat(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, null, args)
    @JvmStatic fun errorFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, t, args)
    @JvmStatic fun errorFormatted(tag: String?, msg: String?, vararg args: Any?) = log(AndroidLog.ERROR, tag, msg, null, args)
    @JvmStatic fun errorFormatted(tag: String?, msg: String?, t: Throwable?) = log(AndroidLog.ERROR, tag, msg, t)
    @JvmStatic fun errorWithThrowable(tag: String?, msg: String?, t: Throwable?) = log(AndroidLog.ERROR, tag, msg, t)
    @JvmStatic fun logThrowable(tag: String?, msg: String?, t: Throwable?) = log(AndroidLog.ERROR, tag, msg, t)
    @JvmStatic fun logError(tag: String?, t: Throwable?, msg: String?) = log(AndroidLog.ERROR, tag, msg, t)
    @JvmStatic fun logException(tag: String?, t: Throwable?, msg: String?) = log(AndroidLog.ERROR, tag, msg, t)
    /**
     * These three forward to diff(Throwable?), so each returns an empty string for null and
     * otherwise a trace capped at 4000 characters.
     */
    @JvmStatic fun stackTraceOf(t: Throwable?) = diff(t)
    @JvmStatic fun getStackTraceString(t: Throwable?) = diff(t)
    @JvmStatic fun a(t: Throwable?) = diff(t)

    /**
     * Logs the raw message at VERBOSE. Returns the Android call's result, or 0 when logging is
     * disabled.
     */
    @JvmStatic
    fun CompositeMetrics(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.v(tag, msg)
            else -> 0
        }
    }

    /**
     * Formats the message before checking enabled, so the formatting cost is paid even when
     * nothing is written; logs at ERROR.
     */
    @JvmStatic
    fun CompositeMetrics(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.e(tag, s)
            else -> 0
        }
    }

    /**
     * Logs at INFO and hands the throwable to Android, which appends its stack trace.
     */
    @JvmStatic
    fun CompositeMetrics(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.i(tag, msg, t)
            else -> 0
        }
    }

    /**
     * Formats, then logs at ERROR with the throwable. putMetric(tag, Exception) reaches this
     * overload.
     */
    @JvmStatic
    fun CompositeMetrics(tag: String?, t: Throwable, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.e(tag, s, t)
            else -> 0
        }
    }

    /**
     * Logs the raw message at WARN.
     */
    @JvmStatic
    fun diff(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.w(tag, msg)
            else -> 0
        }
    }

    /**
     * Formats even when disabled, then logs at WARN.
     */
    @JvmStatic
    fun diff(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.w(tag, s)
            else -> 0
        }
    }

    /**
     * Logs at DEBUG with the throwable's stack trace.
     */
    @JvmStatic
    fun diff(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.d(tag, msg, t)
            else -> 0
        }
    }

    /**
     * A null throwable yields an empty string; otherwise the trace is cut to its first 4000
     * characters. For example, a 5200-character trace returns characters 0 to 3999, while a
     * 300-character trace comes back whole because coerceAtMost leaves 300.
     */
    @JvmStatic
    fun diff(throwable: Throwable?): String {
        if (throwable == null) return ""
        val stackTrace = android.util.Log.getStackTraceString(throwable)
        return stackTrace.substring(0, stackTrace.length.coerceAtMost(4000))
    }

    /**
     * Turns logging off for the whole process. Only a direct write to enabled turns it back on.
     */
    @JvmStatic
    fun diff() {
        enabled = false
    }

    /**
     * Logs at DEBUG: the message, a newline, then a multi-line Intent description. That
     * description lists the action, the raw and URL-decoded data, the categories, the flags as
     * eight hex digits (flags 1 prints 0x00000001) and the extras, using n/a for any that are
     * null. The description is built only while enabled.
     */
    @JvmStatic
    fun diff(tag: String?, msg: String, intent: Intent) {
        if (enabled) android.util.Log.d(tag, "$msg\n${describeIntent(intent)}")
    }

    /**
     * Logs the raw message at DEBUG.
     */
    @JvmStatic
    fun getMetric(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.d(tag, msg)
            else -> 0
        }
    }

    /**
     * Formats even when disabled, then logs at VERBOSE.
     */
    @JvmStatic
    fun getMetric(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.v(tag, s)
            else -> 0
        }
    }

    /**
     * Logs at WARN with the throwable's stack trace.
     */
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
        when (msg) {
            null -> return
            else -> when (msg.length <= 4000) {
                true -> return
                else -> (0..msg.length / 4000).forEach {
                    with(msg) {
                        val chunk = if ((it + 1) * 4000 >= length)
                            substring(it * 4000)
                        else
                            substring(it * 4000, (it + 1) * 4000)
                    }
                }
            }
        }
    }

    /**
     * Logs the raw message at ERROR.
     */
    @JvmStatic
    fun putMetric(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.e(tag, msg)
            else -> 0
        }
    }

    /**
     * Formats even when disabled, then logs at INFO.
     */
    @JvmStatic
    fun putMetric(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.i(tag, s)
            else -> 0
        }
    }

    /**
     * Logs at VERBOSE with the throwable's stack trace.
     */
    @JvmStatic
    fun putMetric(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.v(tag, msg, t)
            else -> 0
        }
    }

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

    /**
     * The spread of an empty array can only match the vararg CompositeMetrics overload, so this
     * logs at ERROR with e as the throwable. A null e.message appears in the text as null.
     */
    @JvmStatic
    fun putMetric(tag: String?, e: Exception) {
        CompositeMetrics(tag, e, "Exception msg: ${e.message}", *emptyArray<Any?>())
    }

    @JvmStatic
    fun putMetric(): Boolean = enabled

    /**
     * Logs the raw message at INFO.
     */
    @JvmStatic
    fun set(tag: String?, msg: String) = with(enabled) {
        when (this) {
            true -> android.util.Log.i(tag, msg)
            else -> 0
        }
    }

    /**
     * Formats even when disabled, then logs at DEBUG.
     */
    @JvmStatic
    fun set(tag: String?, msg: String, vararg args: Any?) = with(enabled) {
        val s = readFieldAsS.CompositeMetrics(msg, *args)
        when (this) {
            true -> android.util.Log.d(tag, s)
            else -> 0
        }
    }

    /**
     * Logs at ERROR with the throwable's stack trace.
     */
    @JvmStatic
    fun set(tag: String?, t: Throwable, msg: String?) = with(enabled) {
        when (this) {
            true -> android.util.Log.e(tag, msg, t)
            else -> 0
        }
    }
}
