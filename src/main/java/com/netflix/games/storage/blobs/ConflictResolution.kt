package com.netflix.games.storage.blobs

/**
 * How to resolve a conflict between the local and the remote blob
 */
enum class ConflictResolution(val value: Int) {
    /**
     * Keep the local blob state
     */
    KEEP_LOCAL(0),

    /**
     * Keep the remote blob state
     */
    KEEP_REMOTE(1);

    companion object {
        /**
         * Maps an integer value to its [ConflictResolution].
         *
         * @param value the integer value of the enum
         * @throws IndexOutOfBoundsException if no entry has this value
         */
        @JvmStatic
        fun fromValue(value: Int) = when(value) {
            // Matches the declared value, not the ordinal, so reordering the entries keeps the
            // mapping. For example, 1 gives KEEP_REMOTE and 2 throws.
            KEEP_LOCAL.value -> KEEP_LOCAL
            KEEP_REMOTE.value -> KEEP_REMOTE
            else -> throw IndexOutOfBoundsException("Invalid value $value for ConflictResolution")
        }
    }
}
