package quality

/** Gives the image requests the device's quality tier (graphql.client.PlaybackQualityHolder). */
interface PlaybackQualitySource
