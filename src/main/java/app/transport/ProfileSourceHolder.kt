package app.transport

import app.auth.GameSessionController
import app.auth.SessionTracker

/** What holds the profile source (the game-session agent) whose session the requests' events belong to. */
interface ProfileSourceHolder

/** The tracker of the session the wrapped agent runs, null before one starts; its id goes on the client's events. */
val ResourceWrapper.gameSession: SessionTracker?
    get() = (wrapped as GameSessionController).sessionTracker?.tracker
