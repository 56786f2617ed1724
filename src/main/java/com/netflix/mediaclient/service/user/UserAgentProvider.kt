/*
 * Function object that finds the UserAgent on each call. It looks up the UserAgentImpl2 setting
 * name in the owner's locator registry and casts both the locator and the result.
 */
package com.netflix.mediaclient.service.user

import app.agent.AgentNames
import app.agent.AgentRegistry

internal class UserAgentProvider(private val owner: GameUserManagerImpl) : () -> UserAgent {
    override fun invoke(): UserAgent {
        val locator = owner.getLocator()
        val registry = locator as AgentRegistry
        val agent = registry.agents[userAgentName]
        return agent as UserAgent
    }

    companion object {
        /**
         * The key is computed once and shared by all instances.
         */
        private val userAgentName = AgentNames.setting(UserAgentImpl2::class.java.name)
    }
}
