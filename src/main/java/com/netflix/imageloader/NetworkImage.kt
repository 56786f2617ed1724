/*
 * Shows an image fetched by URL, with produceState driving the load so the composable redraws when
 * the result arrives. The state starts at null, which is read as still loading, and later holds a
 * Result; a failed Result selects the broken-image drawing.
 */
package com.netflix.imageloader

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.image.ImageRepositoryProvider
import com.netflix.imageloader.BrokenImagePainter.draw

/**
 * An image loaded from a URL through the composition's ImageRepository: nothing while loading,
 * the broken-image drawing when loading fails.
 */
object NetworkImage {
    @Composable
    fun Image(
        imageUrl: String?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
    ) {
        val repository = ImageRepositoryProvider.imageRepositoryLocal.current
        // Keyed on the URL and the repository, so changing either cancels the running load and
        // starts another.
        val result = produceState<Result<ImageBitmap>?>(null, imageUrl, repository) {
            with(ImageLoadProducer(imageUrl, repository)) { produce() }
        }.value
        val bitmap = result?.getOrNull()
        when {
            bitmap != null -> Image(bitmap, contentDescription, modifier, contentScale = contentScale)
            // A non-null result without a bitmap is a failure, and the drawing fills the
            // modifier's box.
            result != null -> Box(modifier) { Canvas(Modifier.fillMaxSize()) { draw() } }
            else -> Box(modifier)
        }
    }
}
