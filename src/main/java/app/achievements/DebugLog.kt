package app.achievements

import com.netflix.mediaclient.Log

/** Appends a value to a prepared message and logs it at debug level under tag. */
object DebugLog {
    @JvmStatic
    fun log(message: StringBuilder, value: Any?, tag: String?) {
        Log.debug(tag, message.append(value).toString())
    }

    @JvmStatic fun appendAndLog(message: StringBuilder, value: Any?, tag: String?) = log(message, value, tag)

    @JvmStatic fun logValue(message: StringBuilder, value: Any?, tag: String?) = log(message, value, tag)

    @JvmStatic fun logAppended(message: StringBuilder, value: Any?, tag: String?) = log(message, value, tag)

    @JvmStatic fun record(message: StringBuilder, value: Any?, tag: String?) = log(message, value, tag)
}
