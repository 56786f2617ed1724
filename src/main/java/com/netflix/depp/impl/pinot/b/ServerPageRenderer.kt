/*
 * Renders a server-driven page as a vertical lazy list and works out whether the page has anything
 * to show. The overridden getMetric and renderPage each remember a LazyListState and build a
 * full-width LazyColumn. Each adds at most one item, only when resolveState returns getMetric.set,
 * and then hands the same list state to section.set. resolveState asks the section about each
 * element first and falls back to the page's own flag. putMetric exposes that same decision to
 * callers that already own a LazyListScope. The incoming CompositeMetrics must be a
 * ServerElementPageData, or the casts throw.
 */
package com.netflix.depp.impl.pinot.b

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.CompositeMetrics
import com.netflix.depp.api.equals
import com.netflix.depp.api.getMetric
import com.netflix.depp.api.putMetric
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementPageData

class ServerPageRenderer : equals {

    @Composable
    override fun getMetric(
        section: putMetric,
        filter: set,
        data: CompositeMetrics,
        modifier: Modifier
    ) {
        // Narrows data to ServerElementPageData here, so any other CompositeMetrics subtype fails
        // with a ClassCastException before anything is drawn.
        renderSection(
            section = section,
            filter = filter,
            data = data as ServerElementPageData,
            modifier = modifier
        )
    }

    @Composable
    private fun renderSection(
        section: putMetric,
        filter: set,
        data: ServerElementPageData,
        modifier: Modifier
    ) {
        // Remembered so the scroll position survives recomposition and can be passed on to
        // section.set below.
        val listState = rememberLazyListState()

        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState
        ) {
            addSections(section, filter, data, this)
        }

        // Runs after the list is declared, on every composition of this function, and hands over
        // the same state object that the LazyColumn uses.
        section.set(filter, data as CompositeMetrics, listState)
    }

    override fun putMetric(
        section: putMetric,
        filter: set,
        data: CompositeMetrics,
        scope: LazyListScope,
        modifier: Modifier
    ): getMetric {
        return resolveState(
            section = section,
            filter = filter,
            data = data as ServerElementPageData,
            scope = scope,
            modifier = modifier
        )
    }

    private fun resolveState(
        section: putMetric,
        filter: set,
        data: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier
    ): getMetric {
        return when (data) {
            is ServerElementPageData.PageData -> {
                val elements = data.putMetric()
                // The page has content as soon as one of its sections has.
                val anyElementContent = elements.any { element ->
                    section.getMetric(filter, scope, element as CompositeMetrics) == getMetric.set
                }
                if (anyElementContent) return getMetric.set

                // Otherwise the page's own flag decides, unless the filter is set.
                val footer = data.CompositeMetrics().putMetric()
                // A null at any step of this chain counts as false, so a missing footer always
                // yields getMetric.putMetric.
                if (footer?.putMetric()?.set() == true && !filter.diff()) {
                    getMetric.set
                } else {
                    getMetric.putMetric
                }
            }
        }
    }

    private fun addSections(
        section: putMetric,
        filter: set,
        data: ServerElementPageData,
        scope: LazyListScope,
    ) {
        // The LazyColumn builder lambda is not composable, so this decision is made while the list
        // is being built and only the item body below is composed.
        val state = resolveState(section, filter, data, scope, Modifier)
        if (state == getMetric.set) {
            scope.item {
                renderFooter(
                    data = data,
                    modifier = Modifier
                )
            }
        }
    }

    private fun addItems(
        section: putMetric,
        filter: set,
        data: ServerElementPageData,
        scope: LazyListScope
    ) {
        val state = resolveState(
            section = section,
            filter = filter,
            data = data,
            scope = scope,
            modifier = Modifier
        )
        if (state == getMetric.set) {
            scope.item {
                renderContent(
                    data = data,
                    modifier = Modifier
                )
            }
        }
    }

    @Composable
    private fun renderFooter(
        data: ServerElementPageData,
        modifier: Modifier
    ) {
        com.netflix.depp.impl.set.putMetric.set().set(data as CompositeMetrics, modifier)
    }

    @Composable
    private fun renderContent(
        data: ServerElementPageData,
        modifier: Modifier
    ) {
        com.netflix.depp.impl.set.putMetric.set().set(data as CompositeMetrics, modifier)
    }

    @Composable
    fun renderPage(
        section: putMetric,
        filter: set,
        data: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier
    ) {
        val listState: LazyListState = rememberLazyListState()

        LazyColumn(
            state = listState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = contentPadding
        ) {
            // Goes through addItems, so this entry draws renderContent while getMetric draws
            // renderFooter, and contentPadding applies only here.
            addItems(
                section = section,
                filter = filter,
                data = data,
                scope = this
            )
        }

        section.set(filter, data as CompositeMetrics, listState)
    }
}
