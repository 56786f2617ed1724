/*
 * Holds a user fragment's required id and optional public identity, whose nullable handle in turn
 * carries a nullable full handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PublicUser(
  public val id: String,
  public val publicIdentity: PublicIdentity?,
) : Fragment.Data {
  public data class PublicIdentity(
    public val __typename: String,
    public val handle: Handle?,
  )

  public data class Handle(
    public val fullHandle: String?,
  )
}
