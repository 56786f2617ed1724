package app.ui

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Helpers that clip views to cached [ViewOutlineProvider]s.
 */
internal object OutlineUtils {
    private val providerCache = mutableMapOf<String, ViewOutlineProvider>()

    /**
     * Method to generate Cache key used for looking up cached providers.
     *
     * @param paddingTop
     * @param shouldInsetBottom
     * @param shouldInsetTop
     */
    private fun cacheKey(
        paddingTop: Int? = null,
        shouldInsetBottom: Boolean? = null,
        shouldInsetTop: Boolean? = null
    ): String {
        return paddingTop.toString() +
                "" +
                shouldInsetBottom +
                "" +
                shouldInsetTop
    }

    /**
     * Method to add a Pill shape clip to the view.
     *
     * @param view
     */
    fun clipToPill(view: View) {
        val outlineProvider =
            providerCache.getOrPut(
                key = cacheKey(
                    paddingTop        = null,
                    shouldInsetBottom = null,
                    shouldInsetTop    = true)) {
                PillOutlineProvider()
            }
        view.clipToOutline = true
        view.outlineProvider = outlineProvider
    }

    /**
     * Method to add a Rounded square shape clip to the view, using [paddingTop] as the
     * corner radius. A non-positive value clears the view's outline provider.
     *
     * @see [InsetOutlineProvider]
     *
     * @param view
     * @param paddingTop
     */
    fun clipToInset(
        view: View,
        paddingTop: Int) {
        val outlineProvider =
            if (paddingTop > 0) {
                providerCache.getOrPut(
                    cacheKey(
                        paddingTop        = paddingTop,
                        shouldInsetBottom = false,
                        shouldInsetTop    = null)) {
                    InsetOutlineProvider(
                        useTopInset    = false,
                        insetPx        = paddingTop,
                        useBottomInset = false)
                }
            } else {
                null
            }
        if (outlineProvider != null) {
            view.clipToOutline = true
        }
        view.outlineProvider = outlineProvider
    }
}
