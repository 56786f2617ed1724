package callbacks

import com.netflix.mediaclient.service.user.UserAgentCallback
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The user-agent callbacks waiting for an answer, and for each owner (an activity) the ones it
 * registered, so they can be dropped when the owner goes away.
 */
object UserAgentCallbackRegistry {
    @JvmField
    val callbacks: MutableMap<UserAgentCallback, Any> = ConcurrentHashMap()

    @JvmField
    val callbacksByOwner: MutableMap<Any, HashMap<UserAgentCallback, Any>> = WeakHashMap()
}
