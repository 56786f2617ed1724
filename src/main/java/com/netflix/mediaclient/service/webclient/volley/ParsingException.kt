package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** Parsing the response gave no result. */
class ParsingException : VolleyError()
