package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The state a sign-up flow has reached. The state's type name tells the step (e.g. SignInSucceeded).
 */
public data class SignupFlowState(
  public val __typename: String,
  public val state: State?,
) : Fragment.Data {
  public fun CompositeMetrics(): State? = state

  public data class State(
    public val __typename: String,
  ) {
    public fun getMetric(): String = __typename
  }
}
