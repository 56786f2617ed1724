/*
 * Holds a typename and an optional package name, and renders them between decoded prefix and
 * suffix strings that the companion fills when the class loads.
 */
package app.graphql5

data class PackageRef2(val __typename: String, val packageName: String?) {
  override fun toString(): String {
    val sb = StringBuilder(packagePrefix)
    sb.append(__typename)
    sb.append(packageSuffix)
    sb.append(packageName)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var typenameMessage: String

    lateinit var packagePrefix: String

    lateinit var packageSuffix: String

    init {
      initStrings(false)
    }

    fun initStrings(init: Boolean) {
      // With true, the nested call assigns all three fields, and then the lines below assign them
      // again.
      if (init) {
        initStrings(false)
      }
      typenameMessage = EncodedStringAdapter.decodeString("")
      packagePrefix = EncodedStringAdapter.decodeString("")
      packageSuffix = EncodedStringAdapter.decodeString("")
    }
  }
}
