package alrenex

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** The profile a slot row belongs to (column a). */
val Slot.slotName: String get() = a

/** The slot's id (column b_4). */
val Slot.scope: String get() = b_4

/** The slot's Base64 payload (column c). */
val Slot.data: String? get() = c

/** The slot's state (column d, a SlotState ordinal). */
var Slot.status: Int
    get() = d
    set(value) { d = value }

/** The snapshot id the server gave the slot's content (column e). */
val Slot.detail: String? get() = e

/** The id of the request the row was last written with (column f). */
val Slot.extraProperties: String? get() = f

/** When the slot's content was written (column g). */
val Slot.timestamp: String? get() = g

/** A local row without content marks a deletion still to be sent. */
fun Slot.isSyncable(): Boolean = c == null

/** The cloud save helpers (AchievementRepository2) under the names their callers use. */
typealias ZenvaDexUtils = AchievementRepository2

typealias ZenvaDexHelper = AchievementRepository2

object ZenvaDexHelperHolder {
    @JvmField val helper = AchievementRepository2

    @JvmField val instance = AchievementRepository2
}
