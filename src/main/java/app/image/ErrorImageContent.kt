/*
 * Renders an ImageComposables image with no URL, passing the error content taken from
 * AchievementRepository.errorContents.
 */
package app.image

import androidx.compose.runtime.Composable
import com.netflix.imageloader.ImageComposables

object ErrorImageContent {
  @Composable
    fun errorContent() {
        val errorContent = AchievementRepository.errorContents.errorContent()

        return ImageComposables.image(
            url = null,
            contentDescription = StringCipher.decode(""),
            errorContent = errorContent,
        )
    }
}
