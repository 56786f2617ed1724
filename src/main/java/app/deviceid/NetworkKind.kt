package app.deviceid

/** The back end the app is pointed at, as the debug settings name it; kept by its index. */
enum class NetworkKind {
    DEFAULT,
    ALTERNATE,
    STAGING,
    TEST,
}
