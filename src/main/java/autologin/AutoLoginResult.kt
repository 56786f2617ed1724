package autologin

/** Outcome of fetching an auto-login token for the signed-in user (auth.token.TokenFetcher). */
enum class AutoLoginResult {
    SUCCESS,
    NO_TOKEN,
    NETWORK_ERROR,
    GRAPHQL_ERROR,
    FAILURE,
}
