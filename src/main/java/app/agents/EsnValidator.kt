package app.agents

import com.netflix.mediaclient.util.StringUtils

/** Checks an ESN the server names (e.g. the one to migrate to) before the agent uses it. */
object EsnValidator {
    @JvmStatic fun isValid(esn: String?): Boolean = !StringUtils.isBlank(esn) && esn!!.trim() == esn
}
