/*
 * Defines the GraphQL union "LoginOutcome" from three member types fetched once, at first use of
 * LoggingSource; Accessors returns that same union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public object LoggingSource {
  public val loginOutcome: UnionType = UnionType("LoginOutcome", NetflixTraceCategory.type(),
      getErrorString.CompositeMetrics.putMetric(), BridgeMessage.signupRequiredType())

  public object Accessors {
    public val loginOutcome: UnionType
      get() = LoggingSource.loginOutcome
  }
}
