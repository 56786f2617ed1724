/*
 * Fragment data holding one nullable ConnectionWrapper, printed by a labelled toString.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class ItemWrapper(
  val item: ConnectionWrapper?
) : Fragment.Data {
  override fun toString(): String = buildString {
    append(k0_2.uE(""))
    append(item)
    append(')')
  }
}
