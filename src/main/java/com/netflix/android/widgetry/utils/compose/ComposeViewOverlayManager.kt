/*
 * Keeps one ComposeView overlay on top of the activity's content root, shows one composable in it
 * at a time, and queues any others. The first show builds and attaches the view. Later calls
 * either swap the content at once or add it to a first-in, first-out queue. showNext takes the
 * next queued item, or calls remove when the queue is empty. Each swap or removal first runs the
 * outgoing content's onDispose and then disposes its composition.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicReference
import logging.LogTagHolder

class ComposeViewOverlayManager(activity: FragmentActivity)  {
    private val activity: ComponentActivity = activity
    /**
     * Holds the attached overlay, or null when none is shown, in which case the next show creates
     * one.
     */
    private val pendingView = AtomicReference<ComposeView>(null)
    private val queue = mutableListOf<OverlayContent>()
    /**
     * Holds the onDispose callback of the content now shown, which runs before that content is
     * replaced or removed.
     */
    private val currentDispose = AtomicReference<(() -> Unit)>(null)

    // Shows the content in the overlay view, creating the view on first use.
    // While an overlay is shown the content either replaces it right away or is queued.
    fun show(replaceNow: Boolean, onDispose: () -> Unit, content: @Composable () -> Unit) {
        pendingView.getAndUpdate {
            if (it != null) {
                if (replaceNow) {
                    currentDispose.get().invoke()
                    it.disposeComposition()
                    it.setContent { content() }
                    currentDispose.set(onDispose)
                }
                else queue.add(OverlayContent(content, onDispose))
                it
            }
            else {
                // The composition is disposed when the activity's lifecycle is destroyed.
                val composeViewStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)
                val viewContent = activity.findViewById<ViewGroup>(android.R.id.content)?.let { group ->
                    ComposeView(activity).apply {
                        group.addView(this)
                        setViewCompositionStrategy(composeViewStrategy)
                        // The view is given the activity as its lifecycle and saved-state owner in
                        // its view tree.
                        setViewTreeLifecycleOwner(activity)
                        setViewTreeSavedStateRegistryOwner(activity)
                    }
                }

                // If the content root is missing, nothing is shown and the reference stays null,
                // so the next show tries to create the view again.
                if(viewContent == null) Log.error(logTag, "")
                else {
                    viewContent.setContent { content() }
                    currentDispose.set(onDispose)
                }
                viewContent
            }
        }
    }

    fun showNext() {
        val next = queue.removeFirstOrNull()
        // When the queue is empty, the overlay is removed instead.
        if(next != null) pendingView.getAndUpdate { overlayView ->
            if(overlayView != null) {
                currentDispose.get().invoke()
                overlayView.disposeComposition()
                val disposeNext = next.onDispose
                val nextContent = next.content
                overlayView.setContent { nextContent() }
                currentDispose.set(disposeNext)
            }
            overlayView
        }
        else remove()
    }

    fun remove() {
        pendingView.getAndUpdate {
            if (it != null) {
                currentDispose.get().invoke()
                it.disposeComposition()
                activity.findViewById<ViewGroup>(android.R.id.content)?.removeView(it)
            }
            // Returning null clears the reference, so the next show builds a new view.
            null
        }
    }

    companion object : LogTagHolder("")
}
