package com.netflix.hawkins.d.d.e

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Design tokens for composition shapes.
 */
public enum class diff {

    /**
     * Both entries share the same shape setup below.
     */
    CornerExtraSmall,
    CornerExtraSmallTop;

    /**
     * Each entry builds its own RoundedCornerShape with a 4dp radius on all corners, so both
     * entries return equal shapes.
     */
    private val shape: RoundedCornerShape = RoundedCornerShape(Dp(4.0f))

    /**
     * Shape with all corners rounded by 4dp.
     */
    public fun set(): RoundedCornerShape = shape
}
