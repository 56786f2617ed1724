package navigation

/** Where a game chosen in the discovery page leads: the game (or its store page) by package, or its details page. */
sealed interface GameClickTarget

data class StoreDeepLink(val gamePackageName: String) : GameClickTarget

object GameDetailsTarget : GameClickTarget
