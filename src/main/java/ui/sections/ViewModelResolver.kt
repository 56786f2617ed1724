/*
 * Chooses a renderer from the runtime type of a section's data. Profile, entity and item-summary
 * fragments each map to a renderer held on AccessChangeListener, cast to its expected type, and
 * any other data yields null so callers use their fallback.
 */
package ui.sections

import app.graphql5.EntityFragment
import app.graphql5.ItemSummaryData
import app.graphql5.ProfileFragmentData
import app.util.ElementRenderer
import app.util.ElementResolver
import app.util.SectionData
import com.apollographql.apollo3.api.Fragment
import ui.access.AccessResult
import ui.elements.ServerElementRenderer
import ui.profile.ProfileRenderer

class ViewModelResolver : ElementResolver {
    override fun <T : Fragment.Data, U : SectionData> resolveViewModel(element: SectionData): ElementRenderer? {
        val data = element.data
        return when (data) {
            is ProfileFragmentData -> AccessChangeListener.profileRenderer.value as ProfileRenderer
            is EntityFragment -> AccessChangeListener.entityRenderer.value as AccessResult
            is ItemSummaryData -> AccessChangeListener.itemSummaryRenderer.value as ServerElementRenderer
            else -> null
        }
    }
}
