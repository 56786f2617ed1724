package app.zenvadex.sync

/** The operation a queued cloud save request carries, by its stored ordinal. */
enum class SlotOperation { WRITE, DELETE, READ, KEEP_LOCAL, KEEP_REMOTE }
