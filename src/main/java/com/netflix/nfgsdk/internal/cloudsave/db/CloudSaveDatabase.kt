package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/** The local cloud save database. */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun a(): SlotDao
}
