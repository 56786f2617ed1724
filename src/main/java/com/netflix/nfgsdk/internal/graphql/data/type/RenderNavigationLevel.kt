/*
 * Gives Apollo one descriptor for the schema object type "OAuth2PKCEInitOutcome"; Accessor
 * delegates, so both routes return one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object RenderNavigationLevel {
  private val type: ObjectType = ObjectType.Builder("OAuth2PKCEInitOutcome").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = RenderNavigationLevel.objectType()
  }
}
