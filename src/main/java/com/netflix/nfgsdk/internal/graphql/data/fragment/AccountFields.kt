/*
 * Holds an account's owner id, an optional non-member flag, its profiles and an optional
 * membership status as immutable values, with equality, hashing and text built from every field.
 * Two instances are equal only when all four fields match, and the profiles lists are compared
 * element by element through Profile.equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountFields(
  val ownerGuid: String,
  val isNonMember: Boolean?,
  val profiles: List<Profile>,
  val membershipStatus: MembershipStatus?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFields) return false
    if (ownerGuid != other.ownerGuid) return false
    if (isNonMember != other.isNonMember) return false
    if (profiles != other.profiles) return false
    if (membershipStatus != other.membershipStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // Each field folds in as 31 * running + its hash, with null counting as 0, so equal objects
    // hash alike; a field added to equals must be added here too.
    var __result = ownerGuid.hashCode()
    __result = 31 * __result + (isNonMember?.hashCode() ?: 0)
    __result = 31 * __result + profiles.hashCode()
    __result = 31 * __result + (membershipStatus?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String {
    return "AccountFields(ownerGuid=$ownerGuid, isNonMember=$isNonMember, profiles=$profiles, " +
        "membershipStatus=$membershipStatus)"
  }

  /**
   * Pairs a __typename with a reinitForVppa value, and both must match for two profiles to be
   * equal.
   */
  class Profile(
    val __typename: String,
    val profileFields: reinitForVppa
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false
      if (__typename != other.__typename) return false
      if (profileFields != other.profileFields) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + profileFields.hashCode()
      return __result
    }

    override fun toString(): String {
      return "Profile(__typename=$__typename, profileFields=$profileFields)"
    }
  }
}
