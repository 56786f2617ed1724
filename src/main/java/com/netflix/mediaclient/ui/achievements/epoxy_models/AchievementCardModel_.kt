/*
 * Every setter calls onMutation() before writing its attribute and returns this model, so calls
 * chain while a card is built. equals and hashCode compare those same attributes through one
 * shared list, which keeps the two consistent.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.ViewParent
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

/**
 * The model class the epoxy processor would generate for [AchievementCardModel]: one chained setter per attribute.
 */
class AchievementCardModel_ : AchievementCardModel() {
    /**
     * Each new view holder is a plain Holder; the parent is not used.
     */
    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    /**
     * Overridden only to return this subclass, so a chain of setters can start with id.
     */
    override fun id(key: CharSequence?): AchievementCardModel_ = apply { super.id(key) }

    fun achievementImageUrl(value: String?): AchievementCardModel_ = apply { onMutation(); achievementImageUrl = value }

    fun fallbackImage(value: Drawable?): AchievementCardModel_ = apply { onMutation(); fallbackImage = value }

    fun title(value: String?): AchievementCardModel_ = apply { onMutation(); title = value }

    fun description(value: String?): AchievementCardModel_ = apply { onMutation(); description = value }

    fun statusText(value: Pair<String, String>?): AchievementCardModel_ = apply { onMutation(); statusText = value }

    fun background(value: Drawable?): AchievementCardModel_ = apply { onMutation(); background = value }

    fun highlight(value: Boolean): AchievementCardModel_ = apply { onMutation(); highlight = value }

    fun sublistType(value: SublistTitlesController.SublistType?): AchievementCardModel_ = apply { onMutation(); sublistType = value }

    fun posInSublist(value: Int): AchievementCardModel_ = apply { onMutation(); posInSublist = value }

    fun opacity(value: Float): AchievementCardModel_ = apply { onMutation(); opacity = value }

    /**
     * Getter that pairs with the opacity setter of the same name.
     */
    fun opacity(): Float = opacity

    /**
     * The listener is stored as given but compared only as null or non-null.
     */
    fun renderCompletionListener(value: RenderCompletionListener?): AchievementCardModel_ =
        apply { onMutation(); renderCompletionListener = value }

    // Epoxy rebinds a card only when its model differs from the last one, so every attribute takes part.
    private fun attributes(): List<Any?> = listOf(achievementImageUrl, fallbackImage, title, description, statusText,
        background, sublistType, highlight, posInSublist, opacity, renderCompletionListener == null)

    /**
     * Equal only if the superclass agrees and every attribute matches in order. Because only the
     * listener's presence counts, swapping one listener for another does not change equality.
     */
    override fun equals(other: Any?): Boolean =
        other is AchievementCardModel_ && super.equals(other) && attributes() == other.attributes()

    /**
     * Built from the same list as equals, so equal models hash alike. Example: two cards that
     * differ only in their non-null listeners give the same hash.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
