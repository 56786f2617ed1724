/*
 * Sends a key/value event to a content provider in the calling app's own package, using one of two
 * path segments chosen by key. pathSegmentFor picks the segment.
 * AchievementRepository_Event_Internal builds the URI from it and inserts the pair. initStrings
 * fills the lateinit strings that both methods read, and the object's init block runs it on first
 * access, so those strings are set before either method runs.
 */
package eventlog

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.netflix.mediaclient.Log

object EventLogger {
  /**
   * All of these are lateinit and must be assigned by initStrings before any method reads them, or
   * the read throws UninitializedPropertyAccessException.
   */
  private lateinit var uriSeparator: String
  private lateinit var uriCheckMessage: String
  private lateinit var contextMessage: String
  private lateinit var keyMessage: String
  private lateinit var uriPrefix: String
  private lateinit var alternatePathSegment: String
  private lateinit var logUriSeparator: String
  private lateinit var keyColumn: String
  private lateinit var errorSeparator: String
  private lateinit var valueColumn: String
  private lateinit var defaultPathSegment: String
  private lateinit var logTag: String
  private lateinit var logSeparator: String
  private lateinit var logPrefix: String

  // Keys of the second group go to the alternate path segment, everything else to the default one.
  fun pathSegmentFor(key: String?): String =
    when (key) {
      // Branches are checked in order, so a key listed in both groups gets the default segment,
      // and a null or unlisted key gets it too.
      AchievementRepository.DEFAULT_PATH_FIRST.key,
      AchievementRepository.DEFAULT_PATH_SECOND.key,
      AchievementRepository.DEFAULT_PATH_THIRD.key -> defaultPathSegment
      AchievementRepository.ALTERNATE_PATH_FIRST.key,
      AchievementRepository.ALTERNATE_PATH_SECOND.key,
      AchievementRepository.ALTERNATE_PATH_THIRD.key -> alternatePathSegment
      else -> defaultPathSegment
    }

  /**
   * The URI is uriPrefix, then the package name, then uriSeparator, then the segment, so keys from
   * the two groups differ only in the last part. A null value is stored as a null column. Any
   * Exception from building, logging or inserting is caught and logged with errorSeparator instead
   * of reaching the caller.
   */
  fun AchievementRepository_Event_Internal(context: Context, key: String, value: String?) {
    try {
      val pathSegment = pathSegmentFor(key)

      val contentProviderUri = "$uriPrefix${context.packageName}$uriSeparator$pathSegment"
      val uri = Uri.parse(contentProviderUri)

      Log.debug(
        logTag,
        "$logPrefix$key$logSeparator$value$logUriSeparator$uri"
      )

      val contentValues = ContentValues().apply {
        put(keyColumn, key)
        put(valueColumn, value)
      }

      context.contentResolver.insert(uri, contentValues)

      Log.debug(
        logTag,
        "$logPrefix$key$logSeparator$value$logUriSeparator$uri"
      )
    } catch (ex: Exception) {
      Log.debug(logTag, "$logPrefix$key$logSeparator$value$errorSeparator$ex")
    }
  }

  // Decodes the string constants used above.
  fun initStrings(re:Boolean) {
    if(re) initStrings(!re)
    errorSeparator = AchievementRepository.decodeString("")
    uriPrefix = AchievementRepository.setting("uri.prefix")
    valueColumn = AchievementRepository.setting("column.value")
    logPrefix = AchievementRepository.decodeString("")
    uriSeparator = AchievementRepository.setting("uri.separator")
    logTag = AchievementRepository.decodeString("")
    uriCheckMessage = AchievementRepository.decodeString("")
    defaultPathSegment = AchievementRepository.setting("path.default")
    contextMessage = AchievementRepository.decodeString("")
    logSeparator = AchievementRepository.decodeString("")
    keyColumn = AchievementRepository.setting("column.key")
    keyMessage = AchievementRepository.decodeString("")
    alternatePathSegment = AchievementRepository.setting("path.alternate")
    logUriSeparator = AchievementRepository.decodeString("")
  }

  init {
    initStrings(false)
  }
}
