/*
 * Renders one third-kind server element as a clickable image tile, taking the artwork from the
 * cover data but the accessibility hint from the author data, tagging the modifier with section id
 * and rank, and sending clicks to the handler as a CLICK UiEvent.
 */
package app.serverelement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.skeleton.PlaceholderComponents
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.ModifierTags

/** Renders ThirdEntityData as an image tile from its cover artwork; nothing when there is no artwork URL. */
internal object ServerElementLinkRenderer {

    private val keyPrefix = UiEventLambda.decode("")
    private val keySeparator = UiEventLambda.decode("")

    @Composable
    fun render(handler: FlagCallbackPair, element: ServerElementEntityData.ThirdEntityData, modifier: Modifier) {
        val data = element.data
        val secondary = data.cover?.secondary
        val imageUrl = secondary?.verticalArtwork?.basicImage?.second ?: return
        val primary = data.author?.primary
        // The tag joins the prefix, section id, separator and rank, so elements sharing a section
        // id and rank would get the same tag.
        val taggedModifier = ModifierTags.withTag(modifier, "${keyPrefix}${element.sectionMetadata.id}${keySeparator}${element.rank}")

        PlaceholderComponents.ImageTile(
            contentDescription = primary?.entity?.fragment?.hint ?: "",
            imageUrl = imageUrl,
            onTileClick = { handler.transform(UiEvent(element, UiEvent.Action.CLICK)) },
            modifier = taggedModifier,
        )
    }
}
