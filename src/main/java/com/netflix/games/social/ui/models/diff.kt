package com.netflix.games.social.ui.models

/** The social lists' player model under the name its loaders use. */
typealias diff = SocialPlayer
