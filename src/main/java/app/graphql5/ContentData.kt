/*
 * Fragment data value carrying an untyped payload, a required name, optional summary, caption and
 * link text, and an optional PageTrackingRequest action. Equality and hashing cover all six fields
 * in declaration order, and toString lists them between decoded separators.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class ContentData(
  val payload: Any?,
  val name: String,
  val summary: String?,
  val caption: String?,
  val link: String?,
  val action: PageTrackingRequest?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentData) return false

    if (payload != other.payload) return false
    if (name != other.name) return false
    if (summary != other.summary) return false
    if (caption != other.caption) return false
    if (link != other.link) return false
    if (action != other.action) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields add 0, so a null payload and a payload whose hashCode is 0 start the mix the
    // same way; equals still tells them apart.
    var result = payload?.hashCode() ?: 0
    result = 31 * result + name.hashCode()
    result = 31 * result + (summary?.hashCode() ?: 0)
    result = 31 * result + (caption?.hashCode() ?: 0)
    result = 31 * result + (link?.hashCode() ?: 0)
    result = 31 * result + (action?.hashCode() ?: 0)
    return result
  }

  /**
   * Separators are appended in the order 1, 2, 5, 3, 4 rather than by number, so the fifth
   * separator sits between summary and caption.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(payload).append(toStringSeparator1).append(name).append(toStringSeparator2).append(summary).append(toStringSeparator5).append(caption).append(toStringSeparator3).append(link).append(toStringSeparator4).append(action).append(')').toString()

  companion object {
    private val toStringSeparator1: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator3: String = EncodedStringAdapter.decodeString("")

    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator4: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator2: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator5: String = EncodedStringAdapter.decodeString("")
  }
}
