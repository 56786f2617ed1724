/*
 * Lets composables share one Coil ImageLoader. Wrapping content in diff publishes a
 * CompositeMetrics through a composition local, and AsyncImage reads it back to load with that
 * loader. Outside any provider the local is null, and AsyncImage calls the SubcomposeAsyncImage
 * overload that takes no loader.
 */
package com.netflix.e

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage

/** The image loader that the composed screens draw their pictures with. */
class CompositeMetrics(val imageLoader: ImageLoader) {
    companion object {
        /**
         * Each call creates a new ImageLoader, so sharing one CompositeMetrics keeps a single
         * loader for all images.
         */
        fun CompositeMetrics(context: Context): CompositeMetrics = CompositeMetrics(ImageLoader(context))
    }

    object getMetric_4 {
        fun CompositeMetrics(context: Context): CompositeMetrics = Companion.CompositeMetrics(context)
    }
}

/**
 * Because the local is static, a new value recomposes all content under the provider, not just the
 * readers. The null default marks that no provider is present.
 */
val LocalCompositeMetrics = staticCompositionLocalOf<CompositeMetrics?> { null }

/** Hands [metrics] to the images composed in [content]. */
@Composable
fun diff(metrics: CompositeMetrics, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalCompositeMetrics provides metrics, content = content)
}

object isValid {
    @Composable
    fun diff(metrics: CompositeMetrics, content: @Composable () -> Unit) = com.netflix.e.diff(metrics, content)
}

/** An image loaded from [model] with the loader of the composition; [placeholder] shows while it loads. */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val metrics = LocalCompositeMetrics.current
    if (metrics != null) {
        SubcomposeAsyncImage(model, contentDescription, metrics.imageLoader, modifier,
            loading = { placeholder() }, contentScale = contentScale)
    } else {
        coil.compose.SubcomposeAsyncImage(model, contentDescription, modifier,
            loading = { placeholder() }, contentScale = contentScale)
    }
}
