/*
 * Renders an ImageComposables image whose URL and content description both come from
 * StringCipher.decode.
 */
package app.image

import androidx.compose.runtime.Composable
import com.netflix.imageloader.ImageComposables

object PlaceholderContent {
  @Composable
    fun placeholderContent() {
        return ImageComposables.image(
            url = StringCipher.decode(""),
            contentDescription = StringCipher.decode(""),
        )
    }
}
