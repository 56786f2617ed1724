package com.netflix.mediaclient.ui.achievements

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the sublist titles (the container's children, one per [SublistType] in order) over their sublists in the
 * horizontal list of all achievements: a title starts where its sublist starts and, while the sublist is scrolled
 * past, stays at the left edge until the sublist's end pushes it out.
 */
class SublistTitlesController(private val titles: ViewGroup, private val widthProvider: SublistWidthProvider) {
    enum class SublistType { UNLOCKED, LOCKED }

    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(recyclerView.computeHorizontalScrollOffset())
            }
        })
        titles.post { update(recyclerView.computeHorizontalScrollOffset()) }
    }

    private fun update(scrollX: Int) {
        val widths = widthProvider.sublistTypeWidthMap ?: return
        var start = 0
        SublistType.values().forEachIndexed { index, type ->
            val title = titles.getChildAt(index) ?: return
            val width = widths[type] ?: 0
            title.visibility = if (width > 0) View.VISIBLE else View.GONE
            val left = start - scrollX
            title.translationX = maxOf(left, minOf(0, left + width - title.width)).toFloat()
            start += width
        }
    }
}
