package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * One cloud save slot row: its seven columns in table order.
 */
data class Slot(
    @JvmField val a: String,
    @JvmField val b_4: String,
    @JvmField val c: String?,
    @JvmField var d: Int,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
)
