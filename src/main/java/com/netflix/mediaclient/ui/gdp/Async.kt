package com.netflix.mediaclient.ui.gdp

sealed class Async<out T>(
    private val value: T?
) {
    /**
     * Uninitialized state for async, immutable, singleton.
     */
    object Uninitialized : Async<Nothing>(
        null
    )

    /**
     * Loading state for async
     *
     * @param value optional value held while loading
     */
    data class Loading<T>(
        val value: T? = null
    ) : Async<T>(
        value
    ) {
        override fun toString(): String {
            return toStringPrefix + value + ")"
        }
        companion object {
            lateinit var toStringPrefix: String
            init {
                initLoadingStrings()
            }
            // Decodes the strings used by toString()
            fun initLoadingStrings(calledFromCompanion: Boolean = false) {
                if (calledFromCompanion) initLoadingStrings(false)
                toStringPrefix = GdpViewModelFactory.decodeString("")
            }
        }
    }

    /**
     * Failure state for async
     *
     * @param error associated with the failure
     * @param value optional value held alongside the failure
     */
    data class Fail<T>(
        val error: Throwable,
        val value: T? = null
    ) : Async<T>(
        value
    ) {
        override fun toString(): String {
            return toStringErrorPrefix + error + toStringValuePrefix + value + ")"
        }
        companion object {
            lateinit var errorParamName: String
            lateinit var toStringErrorPrefix: String
            lateinit var toStringValuePrefix: String
            init {
                initFailStrings()
            }
            // Decodes the parameter name and the strings used by toString()
            fun initFailStrings(calledFromCompanion: Boolean = false) {
                if (calledFromCompanion) initFailStrings(false)
                toStringErrorPrefix = GdpViewModelFactory.decodeString("")
                errorParamName = GdpViewModelFactory.decodeString("")
                toStringValuePrefix = GdpViewModelFactory.decodeString("")
            }
        }
    }

    /**
     * Success for async, immutable, single parameter
     */
    data class Success<out T>(
        val value: T
    ) : Async<T>(
        value
    ) {
        override fun invoke() = value
        override fun toString(): String {
            return toStringPrefix + value + ")"
        }
        companion object {
            lateinit var toStringPrefix: String
            init {
                initSuccessStrings()
            }
            // Decodes the strings used by toString()
            fun initSuccessStrings(calledFromCompanion: Boolean = false) {
                if (calledFromCompanion) initSuccessStrings(false)
                toStringPrefix = GdpViewModelFactory.decodeString("")
            }
        }
    }

    open operator fun invoke(): T? = value
}
