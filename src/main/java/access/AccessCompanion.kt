package access

import app.navigation.NavigationTracker

/** What the app component (app.config3.AppContainer) gives the screens: the tracker of the views shown. */
interface AccessCompanion {
    val navigationTracker: NavigationTracker?
}
