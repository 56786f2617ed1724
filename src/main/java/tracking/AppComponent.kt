package tracking

import android.content.Context
import app.config3.ProfileParams
import app.trace.PerformanceTracker
import app.trace.TraceSpec
import app.trace.TraceSpecs
import com.netflix.mediaclient.service.NetflixPlatform
import kotlin.random.Random

/**
 * The performance tracker of this run: each kind of metric is traced in the share of runs its sample
 * percentage gives (battery, CPU, frame rate, memory; ProfileParams' first four).
 */
fun AppComponent(context: Context, platform: NetflixPlatform, params: ProfileParams): PerformanceTracker {
    val specs = TraceSpecs()
    val traced = ArrayList<TraceSpec>()
    if (Random.nextInt(100) < params.first) traced.add(specs.getBatterySpec())
    if (Random.nextInt(100) < params.second) traced.add(specs.getCpuSpec())
    if (Random.nextInt(100) < params.third) traced.add(specs.getFrameRateSpec())
    if (Random.nextInt(100) < params.fourth) traced.addAll(specs.getTraceSpecs())
    return PerformanceTracker(context, platform, traced)
}
