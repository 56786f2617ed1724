package status

/** How a discovery request ended: with data, without, or failed in the network or in GraphQL. */
enum class ResultStatus {
    SUCCESS,
    NO_DATA,
    NETWORK_ERROR,
    GRAPHQL_ERROR,
}
