package com.netflix.mediaclient.util

import com.netflix.msl.msg.ErrorHeader

/** Reads the internal error code of an MSL error message. */
object AccessStatus {
    /** Whether the error message carries the given internal error code. */
    @JvmStatic fun hasCode(header: ErrorHeader?, code: Int): Boolean = header != null && header.g == code
}
