package com.netflix.mediaclient.service

/**
 * The kinds of debug event the platform reports (isValid); set() is the type written into the event.
 */
enum class equals {
    SdkInit,
    Logout;

    fun set(): String = name
}
