package apollo.net

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

/** Cancels the queued request when the Apollo call's coroutine is cancelled. */
class RequestCancellation(private val request: NetflixApolloMslVolleyRequest) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        request.cancel()
    }
}
