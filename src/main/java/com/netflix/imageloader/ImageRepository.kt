package com.netflix.imageloader

import android.app.Activity
import androidx.compose.ui.graphics.ImageBitmap
import app.image.ImageContextFactory
import app.image.ActivityImageContext
import app.image.GlideImageRepository

/**
 * Repository for loading images.
 */
interface ImageRepository {
    /**
     * Load an image from the given URL.
     * @param imageUrl The URL of the image to load
     * @return The loaded ImageBitmap
     */
    suspend fun loadImage(imageUrl: String?): ImageBitmap

    companion object Factory {
        fun create(activity: Activity): ImageRepository {
            return (ImageContextFactory.create(activity) as ActivityImageContext).let {
                GlideImageRepository(it)
            }
        }
    }
}
