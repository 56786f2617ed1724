/*
 * Helpers for cloud-save code, kept in one companion object. They normalize slot timestamps, wrap
 * UUID, CRC32 and Base64 utilities, and build Slot rows in CONFLICT, REMOTE or LOCAL_IN_FLIGHT
 * state. They also read slots back through the db putMetric object with state fallbacks and turn a
 * pair of read slots into a Conflict. The last group maps a Throwable, a player guard and a blob
 * name to a CompositeMetrics state, and isNetworkOrInternal tests two of those states.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** Shared cloud-save helpers. */
internal class isValid {
  companion object CompositeMetrics {

    /**
     * Yields a timestamp string in one of three ways: keep a valid ISO-8601 value, pass a numeric
     * value to CpuMetricsCollector.putMetric, or fall back to the default from the internal
     * CompositeMetrics.putMetric().
     */
    private fun normalizeTimestamp(value: String?): String {
      // Null skips parsing and goes straight to the default.
      if (value == null) return com.netflix.games.internal.CompositeMetrics.putMetric()
      return try {
        // Already an ISO-8601 instant.
        Instant.parse(value)
        // Instant.parse only validates here; the caller gets its own string back, not a
        // reformatted one.
        value
      } catch (e: DateTimeParseException) {
        // A non-ISO value such as "12345" parses as a Long; text such as "abc" gives null and
        // takes the default branch.
        val millis = value.toLongOrNull()
        if (millis != null) {
          CpuMetricsCollector.putMetric(millis)
        } else {
          com.netflix.games.internal.CompositeMetrics.putMetric()
        }
      }
    }

    /**
     * Readers use this so a local slot's metrics field holds one of the forms produced by
     * normalizeTimestamp.
     */
    private fun withNormalizedTimestamp(slot: Slot): Slot =
      slot.putMetric(metrics = normalizeTimestamp(slot.metrics))

    // ── Coroutines ──

    suspend fun runUncancellable(block: suspend () -> Unit) {
      // NonCancellable lets block finish on the Main dispatcher even when the caller's coroutine
      // is already cancelled; the caller still suspends until block returns.
      withContext(NonCancellable) { withContext(Dispatchers.Main) { block() } }
    }

    // ── Blobs / ids / base64 ──

    fun crc32(value: String): String =
      CRC32()
        .apply { update(value.toByteArray(Charsets.UTF_8)) }
        .value
        .toString()

    /**
     * Random (version 4) UUID in its 36-character hyphenated form.
     */
    fun newId(): String = UUID.randomUUID().toString()

    /**
     * Null becomes an empty string, so decoding that result gives an empty array, not null.
     */
    fun encodeBase64(bytes: ByteArray?): String =
      if (bytes == null) "" else Base64.getEncoder().encodeToString(bytes)

    /**
     * Only null maps to null; text that is not valid Base64 makes the JDK decoder throw
     * IllegalArgumentException.
     */
    fun decodeBase64(value: String?): ByteArray? =
      value?.let { Base64.getDecoder().decode(it) }

    // ── Errors ──

    fun errorCode(error: com.netflix.games.Error?): String = error?.code?.toString() ?: "0"

    /**
     * Both a null error and an error with a null code give "OK", matching the "0" from errorCode.
     */
    fun errorName(error: com.netflix.games.Error?): String =
      error?.code?.let { ErrorCodes.getErrorString(it) } ?: "OK"

    // ── Slot helpers ──

    /** Copies [s] as a CONFLICT slot under [key], defaulting a missing timestamp. */
    fun conflictSlot(
      key: String,
      s: Slot,
    ): Slot =
      Slot(
        key = key,
        name = s.set(),
        id = s.CompositeMetrics(),
        state = com.netflix.nfgsdk.internal.cloudsave.db.toString.CONFLICT.ordinal,
        blobHash = s.putMetric(),
        result = null,
        metrics = s.metrics ?: com.netflix.games.internal.CompositeMetrics.putMetric(),
      )

    /** Builds a REMOTE slot under [key] from [f], defaulting a missing timestamp. */
    fun remoteSlot(
      key: String,
      f: com.netflix.nfgsdk.internal.cloudsave.e.putMetric,
    ): Slot =
      Slot(
        key = key,
        name = f.putMetric(),
        id = f.set(),
        state = com.netflix.nfgsdk.internal.cloudsave.db.toString.REMOTE.ordinal,
        blobHash = f.getMetric(),
        result = null,
        metrics = f.setIsValid() ?: com.netflix.games.internal.CompositeMetrics.putMetric(),
      )

    /** Builds a LOCAL_IN_FLIGHT slot; without [updatedAt] a default timestamp is used. */
    fun newSlot(
      key: String,
      name: String,
      result: String,
      updatedAt: Long? = null,
      id: String? = null,
      blobHash: String? = null,
    ): Slot =
      Slot(
        key = key,
        name = name,
        id = id,
        state = com.netflix.nfgsdk.internal.cloudsave.db.toString.LOCAL_IN_FLIGHT.ordinal,
        blobHash = blobHash,
        result = result,
        metrics = updatedAt?.let { CpuMetricsCollector.putMetric(it) }
          ?: com.netflix.games.internal.CompositeMetrics.putMetric(),
      )

    /**
     * Calls diff(key) only when key is non-null, and always afterwards calls
     * CompositeMetrics(key), so a null key reaches only the second call.
     */
    @Throws(DatabaseException::class)
    suspend fun persist(
      key: String?,
      record: com.netflix.nfgsdk.internal.cloudsave.db.putMetric
    ) {
      key?.let { record.diff(it) }
      record.CompositeMetrics(key)
    }

    /**
     * Reads the CONFLICT slot for [name] (falling back to a slot in one of the
     * listed states) with its timestamp normalized, together with the REMOTE slot.
     */
    @Throws(DatabaseException::class)
    suspend fun readSlots(
      key: String,
      name: String,
      sessions: com.netflix.nfgsdk.internal.cloudsave.db.putMetric,
    ): com.netflix.nfgsdk.internal.cloudsave.db.getMetrics {
      // The second lookup runs only when no CONFLICT slot is found, and it uses the state value
      // from toString.putMetric.CompositeMetrics().
      val local = sessions.set(
        key, name, com.netflix.nfgsdk.internal.cloudsave.db.toString.CONFLICT.ordinal,
      )
        ?: sessions.diff(
          key,
          name,
          com.netflix.nfgsdk.internal.cloudsave.db.toString.putMetric.CompositeMetrics(),
        )
      // Only the local slot's timestamp is normalized; the REMOTE slot is passed on as read.
      return com.netflix.nfgsdk.internal.cloudsave.db.getMetrics(
        local?.let { withNormalizedTimestamp(it) },
        sessions.set(key, name, com.netflix.nfgsdk.internal.cloudsave.db.toString.REMOTE.ordinal),
      )
    }

    /**
     * The first slot of result becomes the requester and metric becomes the holder; each uses its
     * metrics value and its CompositeMetrics() value.
     */
    fun toConflict(
      result: com.netflix.nfgsdk.internal.cloudsave.db.getMetrics
    ): Conflict {
      // The !! throws NullPointerException when no local slot was read.
      val requester: BlobContainer = Base64BlobContainer(
        result.CompositeMetrics()!!.metrics,
        result.CompositeMetrics()!!.CompositeMetrics(),
      )
      val holder: BlobContainer = Base64BlobContainer(
        result.metric?.metrics,
        result.metric!!.CompositeMetrics(),
      )
      return Conflict(requester, holder)
    }

    /** Builds a result for [key] and [path] in the given [state]. */
    fun record(
      key: String,
      path: String,
      state: com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics,
      errorCode: String?,
      errorName: String?,
      errorMessage: String?,
    ): com.netflix.nfgsdk.internal.cloudsave.e.putMetric =
      com.netflix.nfgsdk.internal.cloudsave.e.putMetric(
        state,
        key,
        null,
        null,
        errorName,
        path,
        errorCode,
        errorMessage,
      )

    /**
     * Looks up the value for [name]: the CONFLICT slot's if that slot exists, else a
     * non-blank LOCAL_OFFLINE_WAITING_UPLOAD one, else the REMOTE one.
     */
    @Throws(DatabaseException::class)
    suspend fun lookupName(
      key: String,
      name: String,
      sessions: com.netflix.nfgsdk.internal.cloudsave.db.putMetric,
    ): String? {
      // When a CONFLICT slot exists, its putMetric() value is returned even if null or blank; the
      // later states are not checked.
      sessions.set(
        key,
        name,
        com.netflix.nfgsdk.internal.cloudsave.db.toString.CONFLICT.ordinal,
      )?.let { return it.putMetric() }
      // An empty or whitespace-only offline value counts as absent, so REMOTE is tried; REMOTE's
      // result, including null, is final.
      return sessions.CompositeMetrics(
          key, name,
          com.netflix.nfgsdk.internal.cloudsave.db.toString.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
        )?.takeIf { it.isNotBlank() }
        ?: sessions.CompositeMetrics(
          key, name, com.netflix.nfgsdk.internal.cloudsave.db.toString.REMOTE.ordinal,
        )
    }

    /**
     * The guard check comes first: with guard "a", originalGuard "b" and a null blobName, the
     * result is INTERRUPTED_BY_PLAYER_SWITCH, not BLOB_NAME_INVALID.
     */
    fun resolveState(
      current: com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics,
      blobName: String?,
      guard: String,
      originalGuard: String?,
    ): com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics = when {
      // A null originalGuard never equals the non-null guard, so it also counts as a player
      // switch.
      guard != originalGuard ->
        com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.INTERRUPTED_BY_PLAYER_SWITCH

      blobName == null ->
        com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.BLOB_NAME_INVALID

      else -> current
    }

    /**
     * All SQLite and DatabaseException failures map to DISK_ACCESS and every ApolloException maps
     * to NETWORK. Any other Throwable, including a coroutine CancellationException, gives
     * INTERNAL.
     */
    fun classify(throwable: Throwable): com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics = when (throwable) {
      is SQLiteFullException,
      is SQLiteException,
      is DatabaseException,
        ->
        com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.DISK_ACCESS

      is ApolloNetworkException, is ApolloException ->
        com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.NETWORK

      else -> com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.INTERNAL
    }

    /**
     * True for the two states classify produces for Apollo and unrecognized errors; DISK_ACCESS
     * and every other state give false.
     */
    fun isNetworkOrInternal(
      state: com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics
    ): Boolean =
      state == com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.NETWORK ||
              state == com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics.INTERNAL
  }
}
