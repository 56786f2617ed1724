package com.netflix.games.social.b

/** The social CL logger the screens use by default. */
typealias set = SocialClImpl
