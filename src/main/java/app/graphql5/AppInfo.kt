/*
 * Holds five nullable fields and a required packageName as an immutable value, with equality field
 * by field, a hash that matches it, and a text form built from label strings. The companion keeps
 * those labels in lateinit fields. Its init block fills them through initStrings when the class
 * loads, so toString on any instance reads fields that are already assigned. Reading a lateinit
 * field before it is assigned would throw UninitializedPropertyAccessException.
 */
package app.graphql5

import util.ToStringHelper

public class AppInfo(
  public val minMemoryGb: Int?,
  public val minSdkVersion: Int?,
  public val packageSizeInMb: Int?,
  public val numProcessors: Int?,
  public val packageName: String,
  public val appStoreUrl: String?,
) {
  /**
   * Compares the fields in declaration order and returns false at the first mismatch. Any field
   * added to the constructor has to be added both here and in hashCode, or equal objects could
   * hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AppInfo) {
      return false
    }
    if (minMemoryGb != other.minMemoryGb) {
      return false
    }
    if (minSdkVersion != other.minSdkVersion) {
      return false
    }
    if (packageSizeInMb != other.packageSizeInMb) {
      return false
    }
    if (numProcessors != other.numProcessors) {
      return false
    }
    if (packageName != other.packageName) {
      return false
    }
    if (appStoreUrl != other.appStoreUrl) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with the multiplier 31, and a null Int counts as 0
    // through Kotlin's Any?.hashCode(). For example, with the four Ints null, packageName hashing
    // to h and appStoreUrl null, the result is 31 * h. Int overflow wraps without error.
    var _result: Int = minMemoryGb.hashCode()
    _result = 31 * _result + minSdkVersion.hashCode()
    _result = 31 * _result + packageSizeInMb.hashCode()
    _result = 31 * _result + numProcessors.hashCode()
    _result = 31 * _result + packageName.hashCode()
    _result = 31 * _result + appStoreUrl.hashCode()
    return _result
  }

  /**
   * Appends the prefix, then each field after its label in declaration order. It then hands the
   * builder, appStoreUrl and ')' to ToStringHelper.appendAndClose to produce the text.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(
      TO_STRING_PREFIX).`append`(minMemoryGb).`append`(LABEL_MIN_SDK).`append`(minSdkVersion).`append`(LABEL_PACKAGE_SIZE).`append`(packageSizeInMb).`append`(LABEL_NUM_PROCESSORS).`append`(numProcessors).`append`(LABEL_PACKAGE_NAME).`append`(packageName).`append`(LABEL_APP_STORE_URL),
    appStoreUrl,
    ')')

  public companion object {
    private lateinit var LABEL_NUM_PROCESSORS: String

    private lateinit var LABEL_PACKAGE_NAME: String

    private lateinit var LABEL_APP_STORE_URL: String

    private lateinit var PACKAGE_NAME_PARAM_MSG: String

    private lateinit var TO_STRING_PREFIX: String

    private lateinit var LABEL_MIN_SDK: String

    private lateinit var LABEL_PACKAGE_SIZE: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      // With true, the nested call assigns every label first and the lines below assign them
      // again; with false each label is assigned once.
      if (b) {
        initStrings(false)
      }
      LABEL_NUM_PROCESSORS = StringDecoder.decode("")

      LABEL_PACKAGE_NAME = StringDecoder.decode("")

      LABEL_APP_STORE_URL = StringDecoder.decode("")

      PACKAGE_NAME_PARAM_MSG = StringDecoder.decode("")

      TO_STRING_PREFIX = StringDecoder.decode("")

      LABEL_MIN_SDK = StringDecoder.decode("")

      LABEL_PACKAGE_SIZE = StringDecoder.decode("")
    }
  }
}
