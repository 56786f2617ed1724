/*
 * Reads the account settings from the agent registered for AccountModule and runs the logout
 * workflow unless SSO is disabled. It then refreshes the account through AccountRefresher. The
 * companion's xorDecode produces every log tag and message, and all calls share one lazily built
 * key table.
 */
package app.session

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.AccountRefresher
import device.agent.AccountModule
import device.agent.DeviceAgent
import app.agent.AgentRegistry

class AccountCheckTask(agentRegistry: AgentRegistry) : BaseTask(agentRegistry) {
    init {
        Log.debug(
            LOG_TAG,
            INIT_MESSAGE
        )
    }

    override fun execute() {
        val TAG = xorDecode("")
        Log.debug(TAG, xorDecode(""))

        // The cast throws if the agent found for AccountModule is not a DeviceAgent.
        val settings = (agentRegistry.findAgent(AccountModule::class.java) as DeviceAgent)
            .configStore
            .value
            .getSettings()

        val sso = settings.ssoSettings()
        // Missing SSO settings count as SSO enabled, so the logout workflow still runs.
        val isSsoDisabled = sso?.getIsSsoDisabled() ?: false

        val TAG2 = xorDecode("")

        Log.debugFormat(
            TAG2, xorDecode(""),
            isSsoDisabled
        )
        if (!isSsoDisabled) {
            // The `!!` throws if the user agent has no logout workflow.
            userAgent().getLogoutWorkflow()!!.run()
        }
        val TAG3 = xorDecode("")

        Log.debug(TAG3, xorDecode(""))
        // The account refresh runs whether or not the logout step ran.
        AccountRefresher(userAgent()).refreshAccount(AchievementRepository(this), true)
    }

    companion object {
        private val LOG_TAG = xorDecode("")
        private val INIT_MESSAGE =
            xorDecode("")

        var decodeTable: CharArray? = null

        // Builds the shared key table on first use, then XORs each char with it
        fun xorDecode(s: String): String {
            if (decodeTable == null) {
                // The table has 32767 entries, so input strings must be no longer than that.
                decodeTable = CharArray(Short.MAX_VALUE.toInt())
                var x = 3

                for (i in decodeTable!!.indices) {
                    // The modulo keeps each table value in 0..62, and the sum stays positive
                    // because x and i are never negative.
                    x = (x + (x xor i) + 19) % 63
                    decodeTable!![i] = x.toChar()
                }
            }

            val result = CharArray(s.length)
            val chars = s.toCharArray()

            for (i in s.indices) {
                val b = chars[i]
                // Each char is XORed with the table entry at the same position, so decoding an
                // output again gives back the input.
                result[i] = (b.code xor decodeTable!![i].code).toChar()
            }
            return String(result)
        }
    }
}
