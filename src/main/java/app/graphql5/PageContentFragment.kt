/*
 * Holds a page's fragment data (title, count, slug, optional subtitle and item list, and a media
 * value) with hand-written equality, hashing and text form. The hash mixes the same six fields
 * that equals compares, and toString uses labels the companion decodes at class initialization.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment
import app.hash.HashCombiner

data class PageContentFragment(val title: String, val count: Int, val slug: String, val subtitle: String?, val items: List<DisplayName?>?, val media: RefData) : Fragment.Data {


  /**
   * Fields are compared in declaration order and the first mismatch returns false; the nullable
   * ones compare equal when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageContentFragment) return false
    if (title != other.title) return false
    if (count != other.count) return false
    if (slug != other.slug) return false
    if (subtitle != other.subtitle) return false
    if (items != other.items) return false
    if (media != other.media) return false
    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode() * 31
    result = HashCombiner.combine(count, result, 31)
    result = HashCombiner.combine(slug, result, 31)
    // Each nullable field adds 0 when null before the multiply, so with subtitle and items both
    // null a value r left by the slug step becomes 31r and then 961r, and the result is
    // media.hashCode() plus 961r.
    result = (result + (subtitle?.hashCode() ?: 0)) * 31
    result = (result + (items?.hashCode() ?: 0)) * 31
    return media.hashCode() + result
  }

  /**
   * A null subtitle or item list is printed as the text null.
   */
  override fun toString(): String = "$toStringPrefix$title$labelAfterTitle$count$labelAfterCount$slug$labelAfterSlug$subtitle$labelAfterSubtitle$items$labelAfterItems$media)"

  companion object {
    internal lateinit var mediaNullMessage: String; internal lateinit var toStringPrefix: String; internal lateinit var titleNullMessage: String; internal lateinit var labelAfterCount: String; internal lateinit var labelAfterTitle: String
    internal lateinit var labelAfterItems: String; internal lateinit var labelAfterSubtitle: String; internal lateinit var slugNullMessage: String; internal lateinit var labelAfterSlug: String

    init {
      initStrings(false)
    }

    // Decodes this class's string constants
    @JvmStatic
    fun initStrings(lazyLoaded: Boolean) {
      if (lazyLoaded) {
        initStrings(false)
      }
      labelAfterCount = StringDecoder.decode(""); toStringPrefix = StringDecoder.decode(""); labelAfterTitle = StringDecoder.decode("")
      mediaNullMessage = StringDecoder.decode(""); titleNullMessage = StringDecoder.decode(""); labelAfterSubtitle = StringDecoder.decode("")
      labelAfterItems = StringDecoder.decode(""); labelAfterSlug = StringDecoder.decode(""); slugNullMessage = StringDecoder.decode("")
    }

  }
}
