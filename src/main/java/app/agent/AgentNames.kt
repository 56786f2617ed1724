package app.agent

import com.netflix.mediaclient.service.Agent
import java.util.Properties

/**
 * The agents' names and dependencies, read from the setting platform-agents.properties
 * (keyed by agent class); the agents' own names are hidden strings.
 */
object AgentNames {
    private val settings: Properties by lazy {
        Properties().apply {
            AgentNames::class.java.getResourceAsStream("/platform-agents.properties")?.use { load(it) }
        }
    }

    /** Another value of the same setting (e.g. the connectivity service and its broadcast). */
    @JvmStatic
    fun setting(key: String): String = settings.getProperty(key, "")

    @JvmStatic
    fun nameOf(agent: Agent): String = settings.getProperty(agent.javaClass.name) ?: agent.agentName

    @JvmStatic
    fun dependenciesOf(agentClass: Class<*>): List<String> =
        settings.getProperty(agentClass.name + ".dependsOn").orEmpty()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
