/*
 * Connects a Glide bitmap request to a suspended caller. The listener holds the caller's
 * continuation, and the Glide callback that fires resumes it, with an ImageBitmap on success or an
 * exception on failure.
 */
package app.image

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the waiting load with the bitmap Glide delivers, or with its failure. */
class GlideImageListener(private val continuation: Continuation<ImageBitmap>) : RequestListener<Bitmap> {
  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
    // Glide may pass a null exception, so a new GlideException is made and the wait still ends in
    // failure.
    continuation.resumeWithException(e ?: GlideException(null))
    // Returning false lets Glide carry on with its usual target handling.
    return false
  }

  override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
    continuation.resume(resource.asImageBitmap())
    return false
  }
}
