package request

/** How urgently a GraphQL request is sent; its name travels in the request's priority header. */
enum class RequestType {
    DEFAULT,
    BACKGROUND
}
