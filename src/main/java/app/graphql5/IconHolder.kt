/*
 * Holds an optional icon and prints it after a prefix decoded when the companion loads.
 * initStatics(true) only repeats that assignment.
 */
package app.graphql5

public data class IconHolder(
  public val icon: ImageHolder?,
) {
  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(icon)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    init {
      initStatics(false)
    }

    public fun initStatics(reinit: Boolean) {
      if (reinit) initStatics(false)
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }
  }
}
