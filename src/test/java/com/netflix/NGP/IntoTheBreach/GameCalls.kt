package com.netflix.NGP.IntoTheBreach

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Makes a game's call on the started SDK and waits for its callback's answer. The clients hand some answers over
 * on the main thread: its looper keeps running while waiting.
 */
fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
    val result = CompletableFuture<NetflixResult<T>>()
    call(Callback { result.complete(it) })
    for (i in 0 until 400) {
        if (result.isDone) break
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    return result.get(1, TimeUnit.SECONDS)
}
