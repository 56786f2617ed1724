package com.netflix.mediaclient.service.user

/**
 * The signed-in user's session as the account module keeps it (AuthStateHolder); the player access
 * checks and the profile gate are handed it.
 */
interface UserSessionHolder
