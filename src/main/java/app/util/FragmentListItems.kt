/*
 * Implementers supply the Content composable, and the default addItem registers one lazy-list item
 * that renders it. addItem returns the shared XorStringDecoder object, which is a ListItemResult.
 */
package app.util

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.FlagCallbackPair

/**
 * Renders fragment-based list items and adds them to a lazy list.
 */
interface FragmentItemRenderer<U : Fragment.Data, T : FragmentListItem> {
    @Composable
    fun Content(
        context: ItemContext,
        flags: FlagCallbackPair,
        listItem: T,
        modifier: Modifier
    )

    fun addItem(
        context: ItemContext,
        flags: FlagCallbackPair,
        listItem: T,
        scope: LazyListScope,
        modifier: Modifier
    ): ListItemResult {
        // The item itself is the key, so its equals and hashCode decide identity across
        // recompositions. The runtime class name groups items of the same kind for composition
        // reuse.
        scope.item(
            key = listItem,
            contentType = listItem::class.simpleName
        ) {
            Content(context, flags, listItem, modifier)
        }
        return XorStringDecoder
    }
}
