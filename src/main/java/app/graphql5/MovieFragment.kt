/*
 * Fragment data with title, slug and four optional parts; toString prints each after a label in
 * declaration order, with null printed as null and the untyped payload through its own toString.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class MovieFragment(
  val title: String,
  val slug: String,
  val subtitle: String?,
  val payload: Any?,
  val image: TrackingWrapper?,
  val stats: Connection2?
) : Fragment.Data {
  override fun toString(): String = buildString {
    append(k0_2.uE(""))
    append(title)
    append(k0_2.uE(""))
    append(slug)
    append(k0_2.uE(""))
    append(subtitle)
    append(k0_2.uE(""))
    append(payload)
    append(k0_2.uE(""))
    append(image)
    append(k0_2.uE(""))
    append(stats)
    append(')')
  }
}
