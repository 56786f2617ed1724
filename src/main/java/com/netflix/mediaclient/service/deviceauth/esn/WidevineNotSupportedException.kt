package com.netflix.mediaclient.service.deviceauth.esn

/** The device has no Widevine DRM. */
class WidevineNotSupportedException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
