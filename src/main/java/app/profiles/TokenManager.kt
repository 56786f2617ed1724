/*
 * Keeps one pending language entry for the current profile, both in memory and in preferences
 * under a prefix string plus the profile guid, and re-fetches it until it succeeds, fails auth or
 * runs out of attempts. Construction loads the stored entry into loadToken. checkToken then picks
 * a fetcher and hands the entry to retry. On success, exhaustion or a profile change, retry clears
 * the entry through removeToken. Callers such as the network listener hold saveToken around
 * checkToken.
 */
package app.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppContextHolder
import com.netflix.mediaclient.util.StringUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

class TokenManager(
 private val storage: AppContextHolder,
 private val userAgent: UserAgent,
 val profileFetcher: FetcherHolder,
 val languageFetcher: LanguageSource,
 override val coroutineContext: CoroutineContext = Dispatchers.IO,
 private val maxRetries: Int = 5,
 private val profileSource: Long = 30000
): CoroutineScope {

    /**
     * In-memory copy of the pending entry. retry compares against it with != on every round, so
     * replacing or clearing it stops a running retry loop.
     */
    val loadToken: AtomicReference<LanguageProfileKey?> = AtomicReference<LanguageProfileKey?>(null)
    /**
     * Not locked anywhere in this class; callers take it around checkToken.
     */
    val saveToken: Mutex = Mutex()


    init {
        // Reads preferences at construction, so an entry is loaded only if the current profile
        // guid is already known.
        loadToken.set(readToken())
    }

    // An empty stored language is renewed through the profile fetcher, any other through the language fetcher.
    suspend fun checkToken() {
        Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
        // Reads the entry once. A null entry or a null language both end with only a debug log.
        val localToken = loadToken.get()
        val token = localToken?.languageSetTo
        if (token == null) {
            Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
        } else if (token.length == 0) {
            retry(localToken) { profileFetcher.fetch() }
        } else {
            retry(localToken) { languageFetcher.fetch(it.languageSetTo) }
        }
    }

    fun readToken(): LanguageProfileKey? {
        val currentProfileGuid = userAgent.currentProfileGuid
        if (currentProfileGuid == null) return null

        // An empty key is skipped with a warning, and a throwing read is logged; both cases yield
        // null.
        val key = FetchStatus.QcU("") + currentProfileGuid
        val stored: String? = if (key.isEmpty()) {
            Log.warn(FetchStatus.QcU(""), FetchStatus.QcU(""))
            null
        } else {
            try {
                storage.preferences.getString(key, null)
            } catch (e: Throwable) {
                Log.error(FetchStatus.QcU(""), FetchStatus.QcU(""), e)
                null
            }
        }
        if (stored == null) return null
        // The stored string becomes languageSetTo, paired with the guid it was read for.
        return LanguageProfileKey(stored, currentProfileGuid)
    }

    /**
     * Writes the language under the profile's key and commits even when the key was empty or the
     * write threw. loadToken is left unchanged.
     */
    fun storeToken(store: LanguageProfileKey) {
        val key = FetchStatus.QcU("") + store.profileGuid
        val value = store.languageSetTo
        if (key.isEmpty()) {
            Log.warn(FetchStatus.QcU(""), FetchStatus.QcU(""))
        } else {
            try {
                storage.editor.putString(key, value)
            } catch (e: Throwable) {
                Log.error(FetchStatus.QcU(""), FetchStatus.QcU(""), e)
            }
        }
        storage.commit()
    }

    // Retries while the entry is still the pending one of the current profile, waiting longer after each attempt.
    suspend fun retry(retriedItem: LanguageProfileKey?, fetch: suspend (LanguageProfileKey) -> FetchStatus) {
        if (retriedItem == null) {
            Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
            return
        }
        // Attempt counter starting at 1. After maxRetries failed attempts (5 by default), the
        // entry is removed.
        var codeInt = 1

        while (true) {
            if (codeInt > maxRetries) {
                removeToken(retriedItem.profileGuid)
                val message = FetchStatus.QcU("") + maxRetries + FetchStatus.QcU("")
                Log.info(FetchStatus.QcU(""), message)
                return
            }
            // Returns without removing anything when the entry was replaced or cleared meanwhile,
            // so a newer entry stays intact.
            if (retriedItem != loadToken.get()) {
                Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
                return
            }
            // A profile switch makes the entry stale, so it is removed.
            if (retriedItem.profileGuid != userAgent.currentProfileGuid) {
                Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
                removeToken(retriedItem.profileGuid)
                return
            }
            val currentStatus = fetch(retriedItem)
            when (currentStatus) {
                FetchStatus.OK -> {
                    Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
                    removeToken(retriedItem.profileGuid)
                    return
                }
                // An auth failure keeps the entry in memory and storage for a later check.
                FetchStatus.AUTH_FAILED -> {
                    Log.debug(FetchStatus.QcU(""), FetchStatus.QcU(""))
                    return
                }
                else -> {
                    // Linear backoff. With the default 30000 ms, the waits after attempts 1 to 5
                    // are 30, 60, 90, 120 and 150 seconds. Then the counter reaches 6 and the
                    // entry is removed.
                    val value = profileSource * codeInt
                    delay(value)
                    codeInt++
                }
            }
        }
    }

    /**
     * Clears the in-memory entry, then deletes the stored value for the given guid and commits.
     */
    fun removeToken(profileGuid: String) {
        loadToken.set(null)
        val tokenKey = FetchStatus.QcU("") + profileGuid
        storage.remove(tokenKey)
        storage.commit()
    }
}
