/*
 * Fragment data with an optional title, owner and item list, compared field by field. toString
 * writes the title and the owner after labels from the companion, then hands the partly built
 * text, the list and ')' to ListJoiner.append. The labels are set by initStrings when the class
 * loads.
 */
package app.graphql5

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Fragment

data class TitledItemsFragmentData(
  val title: String?,
  val owner: ImpressionToken?,
  val items: List<ButtonNode?>?
) : Fragment.Data {
  override fun toString(): String = ListJoiner.append(
    StringBuilder(toStringPrefix)
    .append(title).append(ownerLabel)
    .append(owner).append(itemsLabel),
    items,
    ')'
  )


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitledItemsFragmentData) return false
    if (title != other.title) return false
    if (owner != other.owner) return false
    if (items != other.items) return false
    return true
  }

  /**
   * title.hashCode() gives 0 for a null title, and a null owner or items list adds 0, so all-null
   * data hashes to 0.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  companion object {
    private lateinit var ownerLabel: String
    private lateinit var itemsLabel: String
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the strings used by toString.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      ownerLabel = StringDecoder.decode("")
      itemsLabel = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
    }
  }
}
