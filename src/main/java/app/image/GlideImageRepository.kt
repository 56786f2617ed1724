/*
 * Loads images through Glide for the wrapped Activity, suspending the caller and handing the
 * continuation to a GlideImageListener.
 */
package app.image

import androidx.compose.ui.graphics.ImageBitmap
import com.bumptech.glide.Glide
import com.netflix.imageloader.ImageRepository
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GlideImageRepository(private val context: ActivityImageContext) : ImageRepository {
  /**
   * Exceptions thrown while building or submitting the request resume the coroutine with that
   * exception, so it does not stay suspended.
   */
  override suspend fun loadImage(url: String?): ImageBitmap = suspendCoroutine { continuation ->
    runCatching {
      Glide.with(context.activity)
          .asBitmap()
          .load(url)
          .listener(GlideImageListener(continuation))
          .submit()
    }.onFailure { throwable ->
      continuation.resumeWithException(throwable)
    }
  }
}
