package com.netflix.mediaclient.util

/** Argument checks. */
object NestedItem {
    /** The value when it is there; a NullPointerException with the message when it is null. */
    @JvmStatic fun <T> checkNotNull(value: T?, message: String?): T = value ?: throw NullPointerException(message)
}
