package app.player.access

/** What the access API holds of the player access manager. */
interface AccessManagerApi
