package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** A request that travels wrapped in MSL. */
interface MSLRequest : NetflixDataRequest
