package com.netflix.mediaclient.service.webclient.volley

import app.deviceid.DefaultOwners
import app.telemetry.ServiceAgent
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** A plain HTTPS request (no MSL); the request agent gives it the agents and the endpoint before queueing it. */
abstract class HttpsVolleyRequest(method: Int) : Request<Any>(method), NetflixDataRequest {
    var deviceAuthAgent: DeviceAuthAgent? = null
    var serviceAgent: ServiceAgent? = null
    var userAgent: UserAgent? = null
    var owners: DefaultOwners? = null

    fun attachOwners(owners: DefaultOwners) {
        this.owners = owners
    }
}
