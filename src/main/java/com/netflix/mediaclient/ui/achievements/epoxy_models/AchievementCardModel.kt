/*
 * Binds one achievement card's data to a recycled card view inside an Epoxy list. The Holder
 * resolves the card's child views from the layout returned by getDefaultLayout. On the first bind,
 * bind builds the Assets from that holder's context and then reuses them. Each bind then loads the
 * image, resets and reapplies auto-sizing on the title and description before their text is set,
 * shows or hides the status line, picks the stroke colour and applies opacity. unbind releases the
 * image before the base class unbinds the holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.core.widget.TextViewCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {

    @EpoxyAttribute
    var achievementImageUrl: String? = null

    @EpoxyAttribute
    var fallbackImage: Drawable? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: String? = null

    /**
     * The first element is the visible status text and the second is its content description; null
     * hides the status view entirely.
     */
    @EpoxyAttribute
    var statusText: Pair<String, String>? = null

    @EpoxyAttribute
    var background: Drawable? = null

    @EpoxyAttribute
    var sublistType: SublistTitlesController.SublistType? = null

    @EpoxyAttribute
    var highlight: Boolean = false

    @EpoxyAttribute
    var posInSublist: Int = 0

    @EpoxyAttribute
    var renderCompletionListener: RenderCompletionListener? = null

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException, so only bind
     * and code it calls may touch it.
     */
    private lateinit var assets: Assets

    /**
     * Applied as the alpha of the whole item view, so 1 is fully opaque and 0 fully transparent.
     */
    @EpoxyAttribute
    var opacity: Float = 1f

    override fun getDefaultLayout(): Int {
        return R.layout.achievement_card
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Only the first bind of this model instance resolves sizes; later binds reuse the pixel
        // values from that first context.
        if (!::assets.isInitialized) {
            assets = Assets(holder.itemView.context)
        }

        // The same fallback drawable is passed for both drawable parameters of showImage.
        holder.imageView.showImage(
            achievementImageUrl,
            fallbackImage,
            fallbackImage,
            renderCompletionListener
        )

        // Auto-size must be reset before the text assignments below, because applyAutoSizeText
        // empties the text and would wipe anything set earlier.
        applyAutoSizeText(
            holder.titleView,
            assets.titleAutoSizeMinTextSize,
            assets.titleAutoSizeMaxTextSize
        )
        applyAutoSizeText(
            holder.descriptionView,
            assets.descAutoSizeMinTextSize,
            assets.descAutoSizeMaxTextSize
        )

        holder.titleView.text = title
        holder.descriptionView.text = description
        with(holder.statusTextView) {
            // When statusText is null, the safe calls also set the text and content description to
            // null, so no stale status from a previous binding remains.
            visibility = if (statusText == null) View.GONE else View.VISIBLE
            text = statusText?.first
            contentDescription = statusText?.second
        }

        holder.backgroundView.background = background
        // A true highlight selects the glow stroke colour and anything else the normal stroke.
        val resId =
            if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes
        holder.backgroundView.setStrokeColorResource(resId)
        holder.itemView.alpha = opacity
    }

    override fun unbind(holder: Holder) {
        // The image is released before the base class unbinds so a recycled view does not keep
        // showing or loading the old image.
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val card: MaterialCardView by bindRequiredView(R.id.achievement_card, true)
        val backgroundView: ShapeableImageView by bindRequiredView(R.id.background, true)
        val group: View by bindRequiredView(R.id.group, true)
        val imageView: NetflixImageView by bindRequiredView(R.id.image, true)
        val titleView: NetflixTextView by bindRequiredView(R.id.body, true)
        val descriptionView: NetflixTextView by bindRequiredView(R.id.description, true)
        val statusTextView: NetflixTextView by bindRequiredView(R.id.statusText, true)
    }

    // Clears auto-sizing and text, then applies a uniform auto-size range in pixels.
    private fun applyAutoSizeText(view: NetflixTextView, minSize: Int, maxSize: Int) {
        with(view) {
            // Turning auto-size off first drops whatever range a recycled view carried from an
            // earlier binding.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                this,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            text = ""
            // With a step of 1 in pixel units, a range of 12 to 16 lets the view choose 12, 13,
            // 14, 15 or 16 px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                minSize,
                maxSize,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
            // The layout request is posted so it runs after bind returns, once the new title and
            // description text is in place.
            post { this.relayout() }
        }
    }

    private fun NetflixTextView.relayout() {
        requestLayout()
    }

    /**
     * Dimension sizes are resolved to pixels once at construction; stroke colours stay resource
     * ids and are resolved later by setStrokeColorResource.
     */
    class Assets(context: Context) {
        val titleAutoSizeMinTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)

        val titleAutoSizeMaxTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)

        val descAutoSizeMinTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)

        val descAutoSizeMaxTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)

        val strokeColorHighlightRes: Int = R.color.achievement_card_glow_stroke

        val strokeColorNormalRes: Int = R.color.achievement_card_stroke
    }
}
