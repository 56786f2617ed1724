/*
 * Renders a simple section by handing the section, its flag pair and data to SectionContent, with
 * ObjectAdapterD.content as the content.
 */
package sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.util.SectionRendererContract
import sectioncontent.SectionContent

@Composable
fun renderItem(
    section: SectionRendererContract,
    flagPair: FlagCallbackPair,
    data: ServerElementSectionData.SimpleSectionData
) {
    SectionContent(section, flagPair, data, ObjectAdapterD.content)
}
