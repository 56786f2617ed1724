package com.netflix.mediaclient.servicemgr

/** A request the SDK hands to the request agent: an MSL request or a plain HTTPS one. */
interface NetflixDataRequest
