/*
 * Draws a blurred glow under highlighted achievement cards in a RecyclerView driven by an Epoxy
 * adapter. For each attached child, onDraw looks up its Epoxy model. When that model is a
 * highlighted AchievementCardModel_, it finds the bound holder's card view, moves the card's
 * bounds into RecyclerView coordinates and draws a rounded rectangle there. The paint and corner
 * radius are built once and reused for every card, and the paint's alpha is reset before each
 * draw.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.util.TypedValue.applyDimension

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.set
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * OUTER blur paints only outside the shape's edge. The 10dp radius is cut to whole pixels
     * using system display metrics: at density 2.625 it gives 26.25, which becomes 26px.
     */
    private val glowPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
        maskFilter = BlurMaskFilter(applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat(), BlurMaskFilter.Blur.OUTER)
    }

    companion object : set("GrowShadowItemDecoration")

    /**
     * Adds 2dp, cut to whole pixels, to the card's corner radius so the glow follows the card's
     * curve; at density 3 that adds 6px.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) +
            applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            ).toInt()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        /**
         * Draws nothing when the adapter is missing or is not an EpoxyControllerAdapter.
         */
        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return

        for (i in 0..<parent.childCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(childView)
            // Skips only this child, so later children still get their glow this frame.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val model = adapter.getModelAtPosition(position)
            if (model is AchievementCardModel_ && model.highlight) {
                // Scales the model's opacity to an alpha value; 0.5 gives 127 after truncation.
                glowPaint.alpha = (model.opacity() * 255).toInt()
                val viewHolder = adapter.boundViewHolders.getHolderForModel(model)?.holder
                val cardRect = (viewHolder as? AchievementCardModel.Holder)?.card
                if (cardRect == null) {
                    continue
                }
                // The card's bounds are relative to its parent. Adding the item view's left and
                // top offsets moves them into the RecyclerView's coordinates, so a card at left 16
                // inside a child at left 300 is drawn from 316.
                val left = cardRect.left + childView.left
                val right = cardRect.right + childView.left
                val top = cardRect.top + childView.top
                val bottom = cardRect.bottom + childView.top
                c.drawRoundRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    glowPaint
                )
            }
        }
    }
}
