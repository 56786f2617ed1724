/*
 * Each test starts the SDK, sets the signed-in profile with SignedIn, and calls the game's blob
 * store, turning each callback into a result with await. Outcomes are checked on two sides. One is
 * the back end's JSON state, which holds blobs by profile and then slot with Base64 values,
 * together with its count of each operation. The other is the local slot database, opened directly
 * through ZenvaDexRepository and closed after each read. Tests that need the network call online()
 * first, and waiting writes are released by firing the registered network callbacks by hand.
 */
package zenvadex

import com.netflix.mediaclient.ui.UiFlows.online
import com.netflix.NGP.IntoTheBreach.await
import alrenex.ZenvaDexRepository2
import android.net.ConnectivityManager
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import app.alrenex.SlotState
import app.alrenex.ZenvaDexRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.SignedIn
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's cloud slot through NetflixGames' blob store, from the program's start: a write for the signed-in profile
 * goes through the request queue and the local slot database to the back-end stand-in, and is read back; one written
 * offline waits in the local database until the network is back.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSaveTest {

    @Test
    fun withNobodySignedInNoSlotIsWrittenOrRead() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.nobody()
        // With no profile, both calls fail with NO_PROFILE's code, and the zero counts below show
        // that no request was made.
        assertEquals(SyncStatus.NO_PROFILE.code, await { blobs.writePlayerBlob("slot1", BlobContainer("x".toByteArray()), it) }.error!!.code)
        assertEquals(SyncStatus.NO_PROFILE.code, await { blobs.readPlayerBlob("slot1", it) }.error!!.code)
        assertEquals(0, SdkStart.backend().count("SetBlob") + SdkStart.backend().count("GetBlob"))
    }

    @Test
    fun aSlotWrittenForTheSignedInProfileIsReadBack() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p1")
        online()
        val written = await { blobs.writePlayerBlob("slot1", BlobContainer("level 3".toByteArray()), it) }
        assertNull(written.error)
        // The back end keeps the slot as Base64 text under blobs, then the profile, then the slot
        // name.
        val stored = SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p1").getJSONObject("slot1")
        assertEquals("level 3", String(Base64.getDecoder().decode(stored.getString("value"))))
        // A repository opened on the application reads the same local slot database the store
        // writes to; it is closed once the read is done.
        val slots = ZenvaDexRepository(RuntimeEnvironment.getApplication(), null)
        val local = runBlocking { slots.findSlot("p1", "slot1", 0) }
        slots.database.close()
        assertEquals(stored.getString("snapshotId"), local!!.e)

        val read = await { blobs.readPlayerBlob("slot1", it) }
        assertEquals("level 3", String(read.data!!.blobContainer.getBlob()!!))
        // Only the read made a GetBlob request; the write before it made none.
        assertEquals(1, SdkStart.backend().count("GetBlob"))
    }

    @Test
    fun aDeletedSlotIsGoneFromTheListAndTheBackEnd() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p2")
        online()
        await { blobs.writePlayerBlob("kept", BlobContainer("a".toByteArray()), it) }
        await { blobs.writePlayerBlob("dropped", BlobContainer("b".toByteArray()), it) }
        val deleted = await { blobs.deletePlayerBlob("dropped", it) }
        assertNull(deleted.error)
        // A delete that meets no differing copy on the back end reports no conflict.
        assertNull(deleted.data!!.conflict)
        assertEquals(listOf("kept"), await { blobs.getPlayerBlobs(it) }.data)
        assertEquals(listOf("kept"), SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p2").keys().asSequence().toList())
    }

    @Test
    fun aSlotWrittenOfflineIsSentOnceTheNetworkIsBack() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p3")
        // Offline, the write still returns no error: the slot waits locally, and no SetBlob
        // request has been made.
        assertNull(await { blobs.writePlayerBlob("slot1", BlobContainer("offline".toByteArray()), it) }.error)
        assertEquals(0, SdkStart.backend().count("SetBlob"))

        online()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Each callback the SDK registered is told that the active network is available, which
        // starts sending whatever waits locally.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val sent = { SdkStart.backend().state().optJSONObject("blobs")?.optJSONObject("p3")?.optJSONObject("slot1") }
        // Sending happens on other threads, so the test polls up to 100 times, 50 ms apart (about
        // 5 s), before sent()!! fails.
        for (i in 0 until 100) {
            if (sent() != null) break
            Thread.sleep(50)
        }
        val stored = sent()!!
        assertEquals("offline", String(Base64.getDecoder().decode(stored.getString("value"))))
        // Sent once: once the slot is marked sent, the next connection finds nothing waiting.
        val slots = ZenvaDexRepository(RuntimeEnvironment.getApplication(), null)
        // Polls until findSlotsIn finds no slot of p3 in any of SlotState.localStates().
        for (i in 0 until 100) {
            if (runBlocking { slots.findSlotsIn("p3", "slot1", SlotState.localStates()) } == null) break
            Thread.sleep(50)
        }
        slots.database.close()
        // A second availability event with nothing waiting must not send again, so after half a
        // second the SetBlob count must still be 1.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        Thread.sleep(500)
        assertEquals(1, SdkStart.backend().count("SetBlob"))
    }

    @Test
    fun aWaitingDeletionWithoutItsRequestIdIsSentOnceTheNetworkIsBack() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p8")
        online()
        await { blobs.writePlayerBlob("slot1", BlobContainer("x".toByteArray()), it) }
        val slots = ZenvaDexRepository(RuntimeEnvironment.getApplication(), null)
        // Replaces the local slot with one written straight into the database, with most fields
        // null; a network event must then remove slot1 from the back end.
        runBlocking { slots.saveSlot(Slot("p8", "slot1", null, 1, null, null, null)) }
        slots.database.close()

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // opt returns null once the back end no longer holds slot1 for p8.
        val blob = { SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p8").opt("slot1") }
        for (i in 0 until 100) {
            if (blob() == null) break
            Thread.sleep(50)
        }
        assertNull(blob())
    }

    @Test
    fun aQueuedRequestWithNoHandlerFailsAndStaysQueuedWithLoggingOff() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p7")
        val sync = ((blobs as ZenvaDexBlobStore).session as Session).sync
        // The entry is put straight into the queue, bypassing the store's own calls.
        runBlocking { sync.queue.enqueue(RequestEntry(0L, "p7", "slot1", "left", 1L, "before-restart", 0)) }
        // Logging is switched off for the call and restored in finally, so a failed assertion
        // cannot leave it off for later tests.
        Log.enabled = false
        try {
            assertThrows(IllegalStateException::class.java) { runBlocking { sync.syncSlot("p7", "slot1") } }
        } finally {
            Log.enabled = true
        }
        // The failed sync must leave the entry in the queue.
        assertNotNull(runBlocking { sync.queue.find("p7", "slot1") })
    }

    @Test
    fun slotsListedForAProfileNoLongerCurrentReportTheMismatch() {
        val session = (SdkStart.games().blobStoreApi as ZenvaDexBlobStore).session as Session
        SignedIn.profile("p9")
        // The repository is built for p10 while p9 is signed in, so reading its slots runs into
        // the profile mismatch.
        val slots = ZenvaDexRepository2("p10", session.userAgent!!, RuntimeEnvironment.getApplication(), session.dataStore, session.events, "")
        val result = slots.readSlots(SyncStatus.UNKNOWN_ERROR, listOf("slot1"))
        assertEquals(SyncStatus.PROFILE_MISMATCH, result.status)
    }

    @Test
    fun aSlotThatDoesNotExistReadsEmptyAndDeletesWithoutError() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p6")
        // Offline, reading a missing slot fails with NO_DATA's code; once online, the same read
        // succeeds with an empty blob.
        assertEquals(SyncStatus.NO_DATA.code, await { blobs.readPlayerBlob("none", it) }.error!!.code)
        online()
        val read = await { blobs.readPlayerBlob("none", it) }
        assertNull(read.error)
        assertNull(read.data!!.blobContainer.getBlob())
        val deleted = await { blobs.deletePlayerBlob("none", it) }
        assertNull(deleted.error)
        assertNull(deleted.data!!.conflict)
        assertEquals(emptyList<String>(), await { blobs.getPlayerBlobs(it) }.data)
    }

    @Test
    fun aConflictKeptLocalSendsTheLocalSlotOverTheServersCopy() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p4")
        online()
        await { blobs.writePlayerBlob("slot1", BlobContainer("mine".toByteArray()), it) }
        val stored = SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p4").getJSONObject("slot1")
        // Replacing the stored value and its snapshotId makes the back end's copy differ from the
        // one this device last wrote, so the next write meets a conflict.
        stored.put("value", Base64.getEncoder().encodeToString("theirs".toByteArray())).put("snapshotId", "other-device")

        val written = await { blobs.writePlayerBlob("slot1", BlobContainer("mine again".toByteArray()), it) }
        assertEquals("theirs", String(written.data!!.conflict!!.remote.getBlob()!!))
        // KEEP_LOCAL must send the local slot, so the back end ends up with the second write's
        // value.
        assertNull(await { blobs.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL, it) }.error)
        val kept = SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p4").getJSONObject("slot1")
        assertEquals("mine again", String(Base64.getDecoder().decode(kept.getString("value"))))
    }

    @Test
    fun aConflictKeptRemoteDropsTheLocalSlot() {
        val blobs = SdkStart.games().blobStoreApi
        SignedIn.profile("p5")
        online()
        await { blobs.writePlayerBlob("slot1", BlobContainer("mine".toByteArray()), it) }
        // Only the snapshotId changes here, so the remote copy in the conflict still holds the
        // first write's value.
        SdkStart.backend().state().getJSONObject("blobs").getJSONObject("p5").getJSONObject("slot1").put("snapshotId", "other-device")
        assertEquals("mine", String(await { blobs.writePlayerBlob("slot1", BlobContainer("mine again".toByteArray()), it) }.data!!.conflict!!.remote.getBlob()!!))

        assertNull(await { blobs.resolveConflict("slot1", ConflictResolution.KEEP_REMOTE, it) }.error)
        val slots = ZenvaDexRepository(RuntimeEnvironment.getApplication(), null)
        // After KEEP_REMOTE, findSlotsIn over the listed states must find nothing for p5.
        val local = runBlocking { slots.findSlotsIn("p5", "slot1", listOf(1, 2, 3)) }
        slots.database.close()
        assertNull(local)
    }
}
