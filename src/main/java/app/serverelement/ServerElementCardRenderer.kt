/*
 * Builds a text-and-image card for one first-kind server element from its hero data: title and
 * developer badge come from the game part, the developer line from the sub info, the cover from
 * the third part, and clicks go to the handler as a CLICK UiEvent.
 */
package app.serverelement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.skeleton.TileComponents
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.ModifierTags

/** Renders FirstEntityData as a tile with title, developer, developer badge and cover image; nothing without a first part. */
internal object ServerElementCardRenderer {

    private val keyPrefix = UiEventLambda.decode("")
    private val keySeparator = UiEventLambda.decode("")

    @Composable
    fun render(handler: FlagCallbackPair, element: ServerElementEntityData.FirstEntityData, modifier: Modifier) {
        val data = element.data
        val hero = data.hero
        // Only a missing first part stops rendering; a missing cover, title or badge still yields
        // a card, with the title falling back to an empty string.
        val firstPart = hero?.firstPart ?: return
        val onGame = firstPart.onGame
        val subGameInfo = firstPart.subGameInfo
        val thirdPart = hero?.thirdPart

        TileComponents.TileCard(
            title = onGame?.title ?: "",
            developer = subGameInfo?.ref?.displaySubtitle,
            developerBadge = firstPart.onGame?.tags?.firstOrNull()?.displayName,
            coverImage = thirdPart?.icon?.basicImage?.second,
            onCardClick = {
                handler.transform(UiEvent(element, UiEvent.Action.CLICK))
            },
            modifier = ModifierTags.withTag(modifier, "${keyPrefix}${element.sectionMetadata.id}${keySeparator}${element.rank}"),
        )
    }
}
