package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** The response could not be read as the request's answer. */
class ParseException(cause: Throwable) : VolleyError(cause)
