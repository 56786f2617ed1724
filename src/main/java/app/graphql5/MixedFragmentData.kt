/*
 * Fragment data with an id and three nullable parts; toString writes each after a label, in
 * declaration order, and a null part prints as null.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class MixedFragmentData(
  val id: String,
  val primary: StatValue2?,
  val secondary: TypenameHolder2?,
  val extra: Typename?
) : Fragment.Data {
  override fun toString(): String = buildString {
    append(k0_2.uE(""))
    append(id)
    append(k0_2.uE(""))
    append(primary)
    append(k0_2.uE(""))
    append(secondary)
    append(k0_2.uE(""))
    append(extra)
    append(')')
  }
}
