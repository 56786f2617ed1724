/*
 * Turns server section data into Compose UI by asking the resolver for a type-specific renderer,
 * falling back to a generic element view when none matches. buildItems adds content to a lazy
 * list, while the composable methods draw a single element or delegate whole lists.
 */
package ui.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.ElementResolver
import app.util.SectionData
import app.util.SectionRendererContract
import app.util.SectionResult
import app.util.XorStringDecoder
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import ui.fallback.FallbackElementView
import ui.list.SectionListView

/**
 * Section renderer that exposes Jetpack Compose rendering helpers.
 */
class SectionRenderer(
    resolver: ViewModelResolver
) : SectionRendererContract {

    private val resolver: ElementResolver = resolver

    fun buildItems(
        origin: FlagCallbackPair,
        scope: LazyListScope,
        section: ServerElementSectionData?
    ): SectionResult {
        // A null section adds no items and returns the shared result object.
        if (section == null) return XorStringDecoder.INSTANCE

        val renderer = resolver.resolveViewModel<Fragment.Data, ServerElementSectionData>(section)
        return if (renderer != null) {
            // A matched renderer receives this renderer, the lazy scope and the default Modifier,
            // and decides which items to add.
            renderer.render(this, origin, section, scope, Modifier)
        } else {
            // Without a match, exactly one item is added, tagged with the companion's placeholder
            // content type, and it draws the section through renderSection.
            scope.item(contentType = placeholderLabel) {
                renderSection(origin, section)
            }
            XorStringDecoder.INSTANCE
        }
    }

    @Composable
    fun renderSection(
        origin: FlagCallbackPair,
        item: SectionData?
    ) {
        renderElement(origin, item, Modifier)
    }

    @Composable
    fun renderList(
        origin: FlagCallbackPair,
        item: SectionData,
        state: LazyListState
    ) {
        SectionListView.render(origin, item, state)
    }

    @Composable
    fun renderElement(
        origin: FlagCallbackPair,
        item: SectionData?,
        modifier: Modifier
    ) {
        // A null item draws nothing.
        item ?: return

        val renderer = resolver.resolveViewModel<Fragment.Data, SectionData>(item)
        if (renderer != null) {
            renderer.render(
                this,
                origin,
                item,
                modifier
            )
        } else {
            // The fallback view gets only the item's raw data, not the item itself.
            FallbackElementView.render(origin, item.data)
        }
    }

    companion object {
        private lateinit var placeholderLabel: String

        init {
            initStrings(false)
        }

        private fun initStrings(decrypt: Boolean) {
            if (decrypt) initStrings(false)
            placeholderLabel = SectionStringDecoder.decryptString("")
        }
    }
}
