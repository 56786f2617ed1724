/*
 * Pairs a type name with its ContainerData, printed by a labelled toString closed with ')'.
 */
package app.graphql5

data class TypedEntity(
  val typename: String,
  val entity: ContainerData
) {
  override fun toString(): String = buildString {
    append(k0_2.uE(""))
    append(typename)
    append(k0_2.uE(""))
    append(entity)
    append(')')
  }
}
