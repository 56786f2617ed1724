package app.player.access

import com.netflix.mediaclient.service.user.AuthStateHolder

/** Once the player is through the access flow, the pre-play menus are not shown again this session. */
internal fun AuthStateHolder.markGatePassed() {
    initialized = true
}
