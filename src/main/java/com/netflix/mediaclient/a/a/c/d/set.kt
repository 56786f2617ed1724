package com.netflix.mediaclient.a.a.c.d

/** Priority of a request on the request queue; its name travels in the request's priority header. */
enum class set {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
