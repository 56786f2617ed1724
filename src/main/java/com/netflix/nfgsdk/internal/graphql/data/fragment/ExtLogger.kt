/*
 * Holds a player fragment's fields as immutable value objects that Apollo returns as
 * Fragment.Data. These are a required id, an optional public identity wrapping an optional handle,
 * and an optional profile icon. ProfileIcon keeps the concrete __typename plus two optional
 * members, one with an icon url and one with an unavailable-error message, and nothing here stops
 * both from being null. Every class compares and hashes all of its constructor fields, so
 * instances built from equal values are equal and work as map or set keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public class ExtLogger(
  public val id: String,
  public val publicIdentity: PublicIdentity?,
  public val profileIcon: ProfileIcon?,
) : Fragment.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtLogger) return false

    if (id != other.id) return false
    if (publicIdentity != other.publicIdentity) return false
    if (profileIcon != other.profileIcon) return false

    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and null fields add 0. For example,
   * with both optional fields null the result is 31*31*id.hashCode(). It uses exactly the fields
   * that equals compares, so equal objects always hash alike.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + id.hashCode()
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (profileIcon?.hashCode() ?: 0)
    return result
  }

  /**
   * The text is labelled PlayerFields, not ExtLogger, and that label is what appears wherever an
   * instance is printed.
   */
  public override fun toString(): String = "PlayerFields(id=$id, publicIdentity=$publicIdentity, profileIcon=$profileIcon)"

  public class PublicIdentity(
    public val handle: Handle?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false

      if (handle != other.handle) return false

      return true
    }

    /**
     * A PublicIdentity with a null handle hashes to 0: the result starts at 0 and the null adds
     * nothing.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (handle?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "PublicIdentity(handle=$handle)"
  }

  public class ProfileIcon(
    public val __typename: String,
    public val onNGPPlayer_ProfileIcon: OnNGPPlayer_ProfileIcon?,
    public val onNGPPlayer_ProfileIconUnavailableError: OnNGPPlayer_ProfileIconUnavailableError?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileIcon) return false

      // The type name takes part in equality, so two icons that differ only in __typename are not
      // equal.
      if (__typename != other.__typename) return false
      if (onNGPPlayer_ProfileIcon != other.onNGPPlayer_ProfileIcon) return false
      if (onNGPPlayer_ProfileIconUnavailableError !=
          other.onNGPPlayer_ProfileIconUnavailableError) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // A non-null __typename always contributes, and each null variant member adds 0 after the
      // multiply.
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (onNGPPlayer_ProfileIcon?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayer_ProfileIconUnavailableError?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ProfileIcon(__typename=$__typename, onNGPPlayer_ProfileIcon=$onNGPPlayer_ProfileIcon, onNGPPlayer_ProfileIconUnavailableError=$onNGPPlayer_ProfileIconUnavailableError)"

    public companion object {
      public const val VERSION: Int = 8
    }
  }

  public class Handle(
    public val fullHandle: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      if (fullHandle != other.fullHandle) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // For example, Handle("a") hashes to 31*0 + 97 = 97, and Handle(null) hashes to 0.
      result = 31 * result + (fullHandle?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  public class OnNGPPlayer_ProfileIcon(
    public val url: Any,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ProfileIcon) return false

      // url is typed Any, so equality and hashing defer to the url object's own equals and
      // hashCode.
      if (url != other.url) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + url.hashCode()
      return result
    }

    public override fun toString(): String = "OnNGPPlayer_ProfileIcon(url=$url)"

    public companion object {
      public const val VERSION: Int = 8
    }
  }

  public class OnNGPPlayer_ProfileIconUnavailableError(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ProfileIconUnavailableError) return false

      // message is non-null, so it is compared and hashed directly without a null check.
      if (message != other.message) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + message.hashCode()
      return result
    }

    public override fun toString(): String = "OnNGPPlayer_ProfileIconUnavailableError(message=$message)"
  }
}
