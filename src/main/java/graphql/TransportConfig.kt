package graphql

/** What the Apollo client factory is built from (app.apollo.ApolloRequest: the endpoint and the HTTP engine). */
interface TransportConfig
