/*
 * Builds cloud-save Slot records, sets their state codes, loads the local and remote slot pair
 * from the repository, and turns a pair into a Conflict of base64 blobs. It also maps exceptions
 * and profile or slot checks to a SyncStatus, and provides base64, CRC32 and UUID helpers and
 * logging. State 2 marks a local slot and state 0 a remote one, both in loadSlotPair and in the
 * builders here. The lateinit strings must be assigned by initStrings before the logging functions
 * read them.
 */
package alrenex

import android.content.Context
import app.alrenex.ZenvaDexRepository
import app.alrenex.SlotDefaults
import app.alrenex.SlotPair
import app.fetch.ErrorInfo
import zenvadex.SyncStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import kotlin.math.min
import android.database.sqlite.SQLiteFullException

/**
 * Helpers for cloud-save slots: building slots and responses, mapping statuses,
 * encoding content and logging.
 */
object AchievementRepository2  {
  /**
   * Kotlin runs this block on the object's first access, so the strings are assigned before any
   * function can read them. Without it, logSlotTuple and logError would throw
   * UninitializedPropertyAccessException.
   */
  init {
    initStrings(false)
  }
  private lateinit var slotIdName: String
  private lateinit var contextName: String
  private lateinit var reqSlotIdName: String
  private lateinit var base64InputName: String
  private lateinit var slotTupleName: String
  private lateinit var logTag: String
  private lateinit var logPrefixA: String
  private lateinit var reqUuidName: String
  private lateinit var truncatedPrefixName: String
  private lateinit var exceptionName: String
  private lateinit var callerGuidName: String
  private lateinit var logPrefixB: String
  private lateinit var tagName: String
  private lateinit var statusSeparator: String
  private lateinit var statusName: String
  private lateinit var bytesName: String
  private lateinit var illegalStateMessage: String
  private lateinit var fieldSeparator: String
  private lateinit var requestUuidName: String
  private lateinit var responseName: String
  private lateinit var uuidName: String
  private lateinit var localSlotName: String
  private lateinit var profileGuidName: String
  private lateinit var logSeparatorB: String

  internal fun newSlot(
    profileGuid: String,
    slotId: String,
    reqUuid: String,
    localTimeStamp: Long? = null,
    base64Content: String? = null,
    reqSnapshotId: String? = null
  ): Slot {
    // The new slot gets state 3. A null localTimeStamp falls back to the current time in
    // milliseconds, and either value is stored as a decimal string.
    return Slot(
        profileGuid, slotId, base64Content, 3, reqSnapshotId,
      reqUuid,
      localTimeStamp?.toString() ?: System.currentTimeMillis().toString()
    )
  }

  internal fun newSlotFromLocal(callerGuid: String, localSlot: Slot): Slot {
    localSlot.run {
      // Copies b_4 and c from the local slot under the caller's guid with state 2, which is the
      // state loadSlotPair looks up first. The last three arguments are null.
      return Slot(
          callerGuid, b_4, c, 2, null, null,
          null
      )
    }
  }

  internal fun toConflict(slotTuple: SlotPair): Conflict {
    // Both halves of the pair must be present, since either !! throws NullPointerException on a
    // missing slot. The remote blob is the first Conflict argument and the local blob the second.
    val remoteSlot = slotTuple.second!!
    val remoteBlob = Base64BlobContainer(remoteSlot.g, remoteSlot.c)
    val localBlob = Base64BlobContainer(slotTuple.first?.g, slotTuple.first!!.c)
    return Conflict(remoteBlob, localBlob)
  }

  internal fun slotFromResponse(callerGuid: String, response: ErrorInfo): Slot {
    // Moves the response fields into the slot's positional arguments with state 0, the same state
    // loadSlotPair reads as the remote slot.
    return Slot(
        callerGuid, response.message, response.endpoint, 0, response.cause,
        null,
        response.details
    )
  }

  internal suspend fun loadSlotPair(
    callerGuid: String,
    reqSlotId: String,
    databaseManager: ZenvaDexRepository
  ): SlotPair {
    // A slot with state 2 is preferred. Only when none exists does findSlotsIn search the states
    // in SlotDefaults.localStates(). Either half of the returned pair may still be null.
    var localSlot: Slot? = databaseManager.findSlot(callerGuid, reqSlotId, 2)
    if (localSlot == null) {
      localSlot = databaseManager.findSlotsIn(callerGuid, reqSlotId, SlotDefaults.localStates())
    }
    val remoteSlot = databaseManager.findSlot(callerGuid, reqSlotId, 0)
    return SlotPair(localSlot, remoteSlot)
  }

  internal suspend fun clearSlot(
    callerGuid: String?,
    databaseManager: ZenvaDexRepository
  ) {
    // logSlots runs only for a known guid, but summarize is called every time, even with null.
    if (callerGuid != null) {
      databaseManager.logSlots(callerGuid)
    }
    databaseManager.summarize(callerGuid)
  }

  fun generateUuid(): String {
    return UUID.randomUUID().toString()
  }

  /** A new request uuid, under the name the slot manager uses. */
  fun defaultExtraProperties(): String = generateUuid()

  /**
   * Hashes the string's bytes in the platform default charset and returns the CRC as an unsigned
   * decimal, from 0 to 4294967295. For example, an empty string gives "0".
   */
  fun crc32Of(base64Input: String): String {
    val crc = CRC32()
    crc.update(base64Input.toByteArray())
    return crc.value.toString()
  }

  /**
   * A null array gives null. Otherwise the result is standard base64 with padding.
   */
  fun encodeBase64(data: ByteArray?): String? {
    data?.let { bytes ->
      return Base64.getEncoder().encodeToString(bytes)
    }
    return null
  }

  fun toSyncStatus(exception: Throwable): SyncStatus {
    // For example, SQLiteFullException gives STORAGE_FULL, and NumberFormatException or
    // CompletionException gives INVALID_DATA. Any other throwable reaches the elvis and becomes
    // UNKNOWN_ERROR.
    return (when (exception) {
      is SQLiteFullException -> SyncStatus.STORAGE_FULL
      is NumberFormatException, is CompletionException -> SyncStatus.INVALID_DATA
      else -> null
    } ?: SyncStatus.UNKNOWN_ERROR)
  }

  fun resolveStatus(
    status: SyncStatus,
    slotId: String?,
    callerGuid: String,
    currentGuid: String?
  ): SyncStatus {
    var result = status
    // The checks run in order, so a profile mismatch wins over a missing slot. A wrong guid with a
    // null slotId gives PROFILE_MISMATCH, and a null currentGuid never equals the non-null
    // callerGuid. When both checks pass, the incoming status is returned unchanged.
    when {
      callerGuid != currentGuid -> {
        result = SyncStatus.PROFILE_MISMATCH
      }
      slotId == null -> {
        result = SyncStatus.SLOT_NOT_FOUND
      }
    }
    return result
  }

  fun newResponse(
    slotId: String,
    requestUuid: String,
    status: SyncStatus,
    remoteTimeStamp: String?,
    errorMsg: String?
  ): ErrorInfo {
    // The third and fourth ErrorInfo fields are left null, and the message, request uuid and
    // remote timestamp fill the later positions.
    return ErrorInfo(
        status, slotId, null, null,
    errorMsg,
      requestUuid, remoteTimeStamp
    )
  }

  fun logSlotTuple(
    tag: String,
    profileGuid: String,
    reqSlotId: String,
    reqUuid: String?,
    status: SyncStatus,
    slotTuple: SlotPair
  ) {
    // Writes one line for the local half and one for the remote half. Each line shows at most the
    // first 10 characters of c, and min keeps substring in bounds for shorter content. A missing
    // slot or content is appended as "null".
    Log.a(
        tag, StringBuilder(logPrefixA).append(profileGuid).append(fieldSeparator)
        .append(reqSlotId).append(fieldSeparator).append(reqUuid).append(fieldSeparator)
            .append(status.name).append(statusSeparator)
            .append(slotTuple.first?.c?.let { it.substring(0, min(it.length, 10)) })
        .toString()
    )
    Log.a(
        tag, StringBuilder(logPrefixB).append(profileGuid).append(fieldSeparator)
        .append(reqSlotId).append(fieldSeparator).append(reqUuid).append(logSeparatorB)
            .append(status.name).append(statusSeparator)
            .append(slotTuple.second?.c?.let { it.substring(0, min(it.length, 10)) })
        .toString()
    )
  }

  fun logError(
    errorMsg: String?,
    status: SyncStatus,
    sessionId: String?,
    exception: Throwable
  ) {
    // The exception goes to the local log and its stack trace is printed before the analytics
    // event is sent.
    Log.c(logTag, exception.toString())
    exception.printStackTrace()
    // The reported CloudSaveException carries errorMsg, or the status name when errorMsg is null,
    // and wraps the original exception as its cause.
    Logger.logEvent(
        ErrorOccurred(
            null, ErrorType.zenvaDex,
            ErrorDetails(
                status.name, status.code.toString(),
                null,
                Log.a(
                    CloudSaveException((errorMsg ?: status.name), exception)
                ),
                null
            ), sessionId
        )
    )
  }

  fun isOffline(context: Context): Boolean {
    return !ActivityUtils.isNetworkAvailable(context)
  }

  fun isSuccess(response: SyncStatus): Boolean {
    return response == SyncStatus.UNKNOWN_ERROR
  }

  fun decodeBase64(base64String: String?): ByteArray? {
    // java.util.Base64 throws IllegalArgumentException on malformed input, and a null string
    // returns null.
    base64String?.let { str ->
      return Base64.getDecoder().decode(str)
    }
    return null
  }


  /*
  Decodes the string constants used by this object.
   */
  fun initStrings(initialize: kotlin.Boolean) {
    // Passing true runs a nested call with false first and then assigns every field again, so the
    // fields end up with the same values either way.
    if(initialize) {
      initStrings(initialize = false)
    }
    slotIdName = decodeString(s = "")
    contextName = decodeString(s = "")
    reqSlotIdName = decodeString(s = "")
    base64InputName = decodeString(s = "")
    slotTupleName = decodeString(s = "")
    logTag = decodeString(s = "")
    logPrefixA = decodeString(s = "")
    reqUuidName = decodeString(s = "")
    truncatedPrefixName = decodeString(s = "")
    exceptionName = decodeString(s = "")
    callerGuidName = decodeString(s = "")
    logPrefixB = decodeString(s = "")
    tagName = decodeString(s = "")
    statusSeparator = decodeString(s = "")
    statusName = decodeString(s = "")
    bytesName = decodeString(s = "")
    illegalStateMessage = decodeString(s = "")
    fieldSeparator = decodeString(s = "")
    requestUuidName = decodeString(s = "")
    responseName = decodeString(s = "")
    uuidName = decodeString(s = "")
    localSlotName = decodeString(s = "")
    profileGuidName = decodeString(s = "")
    logSeparatorB = decodeString(s = "")
  }
}
