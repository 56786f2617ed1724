package app.http

/** The request body an MSL request hands its client when the answer carries no result object. */
enum class NoResultMarker {
    DEFAULT
}
