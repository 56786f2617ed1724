/*
 * Renders a single-item section by passing the section, its flag pair and data to SectionContent,
 * with AchievementFragment.content as the content.
 */
package sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.util.SectionRendererContract
import sectioncontent.SectionContent

@Composable
fun renderSingleItem(
    section: SectionRendererContract,
    flagPair: FlagCallbackPair,
    data: ServerElementSectionData.SingleItemSectionData
) {
    SectionContent(section, flagPair, data, AchievementFragment.content)
}
