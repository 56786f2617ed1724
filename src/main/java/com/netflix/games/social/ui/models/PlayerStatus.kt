/*
 * Three presence states a player row can show, with NA as the default.
 */
package com.netflix.games.social.ui.models

enum class PlayerStatus {
    Available, Away, NA
}
