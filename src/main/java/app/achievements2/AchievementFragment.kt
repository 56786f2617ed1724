package app.achievements2

/** Where the achievements come from over the network: the GraphQL repository and the events' sink. */
interface AchievementFragment
