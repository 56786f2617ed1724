/*
 * When a network becomes available, launches a token check in the token manager's scope while
 * holding its saveToken mutex, so checks started here run one at a time.
 */
package app.profiles

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

public class NetworkAvailableListener(private val service: ProfileServiceImpl) : ConnectivityManager.NetworkCallback() {
    public override fun onAvailable(network: Network) {
        val cache = service.tokenManager
        cache.launch {
            cache.saveToken.withLock {
                cache.checkToken()
            }
        }
    }

}
