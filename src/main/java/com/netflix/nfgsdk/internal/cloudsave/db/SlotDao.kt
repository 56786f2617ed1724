package com.netflix.nfgsdk.internal.cloudsave.db

/** Access to the slot table; the generated implementation is app.alrenex.SlotDatabaseImpl. */
interface SlotDao
