package com.netflix.mediaclient.service.deviceauth.esn

/** The device's Widevine plugin is in a bad state. */
class WidevinePluginBadStateException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
