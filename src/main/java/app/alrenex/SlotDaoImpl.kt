package app.alrenex

/** The slot table access under the name the repository uses. */
typealias SlotDaoImpl = SlotDatabaseImpl
