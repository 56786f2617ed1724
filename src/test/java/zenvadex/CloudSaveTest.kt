package zenvadex

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.mediaclient.service.SignedIn
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's cloud slot through NetflixGames' blob store, from the program's start. Writing and reading a slot for a
 * signed-in profile is blocked: the local slot store's and request queue's SQL and file name are hidden strings
 * (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class CloudSaveTest {

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        val done = CompletableFuture<NetflixResult<T>>()
        call(Callback { done.complete(it) })
        for (i in 0 until 100) {
            if (done.isDone) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun withNobodySignedInNoSlotIsWrittenOrRead() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.nobody()
        assertEquals(SyncStatus.NO_PROFILE.code, await { blobs.writePlayerBlob("slot1", BlobContainer("x".toByteArray()), it) }.error!!.code)
        assertEquals(SyncStatus.NO_PROFILE.code, await { blobs.readPlayerBlob("slot1", it) }.error!!.code)
        assertEquals(0, SdkStart.backend().count("SetBlob") + SdkStart.backend().count("GetBlob"))
    }
}
