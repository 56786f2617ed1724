package app.agents

import com.netflix.mediaclient.service.Agent

/** The agent that holds the MSL session (MslAuthAgent); requests wait for it to be ready. */
interface AccessChecker : Agent
