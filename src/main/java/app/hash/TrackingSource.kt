package app.hash

import com.netflix.cl.model.TrackingInfo

/** Something on a server-driven page that reports what the user saw or chose. */
interface TrackingSource {
    val trackingInfo: TrackingInfo?
}
