package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.RoomDatabase
import app.zenvadex.db.RequestDao

/** The queue of cloud save requests waiting for the network. */
abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao
}
