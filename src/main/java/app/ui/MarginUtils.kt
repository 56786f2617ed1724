package app.ui

import android.view.ViewGroup

/**
 * Utilities for reading relative margins.
 */
internal object MarginUtils {
    private var paramMessage = ""

    init {
        initStrings()
    }

    /** Decodes the string constants. */
    private fun initStrings() {
        paramMessage = InsetOutlineProvider.decrypt("")
    }

    /**
     * Get the MarginEnd value of instance of [LayoutParams].
     *
     * @param params An instance of [LayoutParams]
     * @return The value of MarginEnd, 0 if no MarginEnd found
     */
    fun getMarginEnd(params: ViewGroup.LayoutParams): Int {
        return if (params is ViewGroup.MarginLayoutParams) {
            params.marginEnd
        } else {
            0
        }
    }

    /**
     * Get the MarginStart value of instance of [LayoutParams].
     *
     * @param params An instance of [LayoutParams]
     * @return The value of MarginStart, 0 if no MarginStart found
     */
    fun getMarginStart(params: ViewGroup.LayoutParams): Int {
        return if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart
        } else {
            0
        }
    }
}
