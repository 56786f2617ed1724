package alrenex

import app.alrenex.SlotState
import app.alrenex.ZenvaDexRepository
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.UUID

/** The profile a slot row belongs to (column a). */
val Slot.slotName: String get() = a

/** The slot's id (column b_4). */
val Slot.scope: String get() = b_4

/** The slot's Base64 payload (column c). */
val Slot.data: String? get() = c

/** The id of the device or request the row was last written with (column g). */
val Slot.extraProperties: String? get() = g

/** The cloud save helpers, under the several names their callers use (ZenvaDexHelper, ZenvaDexHelperHolder). */
object ZenvaDexUtils {
    /** A local slot row for a queued request, not yet sent. */
    fun newSlot(profileId: String, slotName: String, queueName: String, timestamp: Long, payload: String?): Slot =
        Slot(profileId, slotName, payload, SlotState.LOCAL_NEW.ordinal, null, queueName, null)

    fun generateUuid(): String = UUID.randomUUID().toString()

    fun defaultSlotName(): String = generateUuid()

    fun defaultExtraProperties(): String = generateUuid()

    /** Logs the state of the profile's slots (every profile's when null) once an operation is done. */
    suspend fun clearSlot(profileId: String?, repository: ZenvaDexRepository) = repository.summarize(profileId)
}

/** The helpers under the holder name. */
object ZenvaDexHelperHolder {
    @JvmField val helper = ZenvaDexUtils

    @JvmField val instance = ZenvaDexUtils
}
