package com.netflix.mediaclient.service.config

/** Where the birth-year gate may stand before the player goes on (the places the server config names). */
enum class PlayerGateLocation {
    PRIVACY_POLICY,
    SDK_HELP_PAGE,
    LEARN_MORE_PAGE,
    IN_GAME_MENU,
    SIGN_UP,
    SIGN_IN,
    RESET_PASSWORD,
    APP_OPEN,
}
