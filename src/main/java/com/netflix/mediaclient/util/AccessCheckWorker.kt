package com.netflix.mediaclient.util

/** The form parameters of a request's body, by name. */
class AccessCheckWorker : HashMap<String, String>() {
    val items: Map<String, String>
        get() = this
}
