/*
 * Wraps a non-null Status reported for an agent; the agent may be null, and when present only its
 * name getter is called, with the result not kept.
 */
package app.agent;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.NestedItem;

/**
 * Holds the Status reported for an agent.
 */
public final class AgentStatus {
  public final Status status;

  public AgentStatus(Status status, Agent agent) {
    // statusTag is read from the static field that initStrings assigns at class load.
    NestedItem.checkNotNull(status, statusTag);
    this.status = status;
    if (agent != null) {
      agent.getAgentName();
    }
  }

  static {
    AgentStatus.initStrings(false);
  }

  public static void initStrings(boolean bl) {
    if (bl) {
      AgentStatus.initStrings(false);
    }
    statusTag = AgentRegistry.decodeString("");
  }

  static String statusTag;
}
