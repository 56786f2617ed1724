/*
 * Holds a static composition local for the ImageRepository and a composable that provides a given
 * repository to its content.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

object ImageRepositoryProvider {

    /**
     * Reads made outside any provide call fall back to a new StringCipher, whose loadImage throws
     * NotImplementedError.
     */
    @JvmField
    val imageRepositoryLocal: ProvidableCompositionLocal<ImageRepository> = staticCompositionLocalOf {
        StringCipher()
    }

    @JvmStatic
    @Composable
    fun provide(
        imageRepository: ImageRepository,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(
            imageRepositoryLocal provides imageRepository,
            content = content
        )

    }
}
