package app.agent.request

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The agent that owns the GraphQL client and the request queue; found through the agent registry. */
interface GraphQLComponent : NetworkStack {
    fun getGraphQLRepository(): GraphQLRepository
}
