package com.netflix.mediaclient.service.user

/** Why a profile is being selected; an access check starts the session only for a profile without a PIN lock. */
enum class SwitchMode {
    DEFAULT,
    PROFILE_SWITCH,
    ACCESS_CHECK,
    PROFILE_RESTORE,
    SESSION_RESTORE,
}
