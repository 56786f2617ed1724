/*
 * Supplies a fixed two-element default list and looks up SlotDefaults entries by ordinal,
 * returning null when no entry has that ordinal.
 */
package app.alrenex

object SlotModeCatalog {

    fun defaultValues(): List<Int> = arrayOf(
        3,
        1
    ).toList()

    fun fromOrdinal(ordinal: Int): SlotDefaults? = SlotDefaults.values().firstOrNull { it.ordinal == ordinal }
}
